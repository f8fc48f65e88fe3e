// Backend stand-in (tgserver): a small working replacement for the app's server, which can't be
// had. Not the real service. This area: lesson media (mp4, HLS playlist + .ts segments, handout
// PDFs; tiny files made here at start), the expiry check GET XueXi/Learn.
package tgserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.time.LocalDate;

final class MediaApi {
    static final int SEGMENTS = 3;

    static void register(StubServer s) {
        // every lesson of the seed: its files under the paths the data names
        for (JsonElement e : s.data.array("mediaLessons")) {
            JsonObject l = e.getAsJsonObject();
            int id = l.get("LessonId").getAsInt();
            hls(s, id, Req.field(l, "TSTopUrl"));
            String mp4 = Req.field(l, "Mp4");
            if (mp4 != null && !mp4.isEmpty()) {
                byte[] bytes = mp4(id);
                s.get("/" + mp4, r -> new StubServer.Raw(bytes, "video/mp4"));
            }
            String pdf = Req.field(l, "JiangYiUrl");
            if (pdf != null && !pdf.isEmpty()) {
                byte[] bytes = ("%PDF-1.4\n% handout of lesson " + id + "\n%%EOF\n").getBytes(StandardCharsets.UTF_8);
                s.get("/" + pdf, r -> new StubServer.Raw(bytes, "application/pdf"));
            }
        }

        // the course tab's lessons and the open classes' replays (State 3, played from WebUrl)
        for (JsonElement e : s.data.array("lessons"))
            hls(s, e.getAsJsonObject().get("LessonId").getAsInt(), Req.field(e.getAsJsonObject(), "TsTopUrl"));
        for (JsonElement e : s.data.array("liveClasses")) {
            JsonObject c = e.getAsJsonObject();
            if (c.get("State").getAsInt() == 3) hls(s, c.get("LiveId").getAsInt(), Req.field(c, "WebUrl"));
        }

        // LearnRecordSigle: Expire unless the user bought the lesson's class, by an order that has not
        // ended or in one of their class packages
        s.get("/XueXi/Learn", r -> {
            JsonObject user = s.data.userById(r.intParam("userId", 0));
            if (user == null) return StubServer.obj("MsgCode", "100", "ErrMsg", "请重新登录");
            String classId = r.param("classId");
            boolean expire;
            synchronized (s.data) {
                expire = !MyClassApi.owns(s, user, classId);
                for (JsonElement e : s.data.array("mediaOrders")) {
                    JsonObject o = e.getAsJsonObject();
                    if (o.get("UserTableId").getAsString().equals(user.get("UserTableId").getAsString())
                            && o.get("ClassId").getAsString().equals(classId)
                            && !LocalDate.parse(o.get("EndTime").getAsString()).isBefore(LocalDate.now())) {
                        expire = false;
                    }
                }
            }
            return StubServer.obj("MsgCode", "001", "ErrMsg", "返回成功", "Info", StubServer.obj("Expire", expire));
        });
    }

    /** An HLS playlist hls/low.m3u8 of SEGMENTS segments hls/lowN.ts; nothing for an empty path. */
    private static void hls(StubServer s, int id, String hls) {
        if (hls == null || hls.isEmpty()) return;
        StringBuilder m3u8 = new StringBuilder("#EXTM3U\n#EXT-X-TARGETDURATION:10\n");
        for (int i = 0; i < SEGMENTS; i++) {
            byte[] ts = ts(id, i);
            m3u8.append("#EXTINF:10.0,\nlow").append(i).append(".ts\n");
            s.get("/" + hls + "/low" + i + ".ts", r -> new StubServer.Raw(ts, "video/mp2t"));
        }
        byte[] list = m3u8.append("#EXT-X-ENDLIST\n").toString().getBytes(StandardCharsets.UTF_8);
        s.get("/" + hls + "/low.m3u8", r -> new StubServer.Raw(list, "application/vnd.apple.mpegurl"));
    }

    /** A few MPEG-TS packets (sync byte 0x47, 188 bytes each). */
    static byte[] ts(int id, int index) {
        byte[] b = new byte[188 * 2];
        for (int p = 0; p < b.length; p += 188) {
            b[p] = 0x47;
            b[p + 1] = (byte) index;
            b[p + 2] = (byte) id;
        }
        return b;
    }

    /** An mp4 "ftyp" box and some padding. */
    static byte[] mp4(int id) {
        byte[] b = new byte[1024];
        byte[] head = {0, 0, 0, 24, 'f', 't', 'y', 'p', 'i', 's', 'o', 'm', 0, 0, 2, 0, 'i', 's', 'o', 'm', 'm', 'p', '4', '1'};
        System.arraycopy(head, 0, b, 0, head.length);
        b[b.length - 1] = (byte) id;
        return b;
    }
}
