// Backend stand-in (tgserver): a small working replacement for the app's server, which can't be
// had. Not the real service. This area: my classes (the user's packages, pinning one, the classes
// of a package, a class's live, replay and recorded lessons, class notes api/classDoc).
package tgserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

final class MyClassApi {

    static void register(StubServer s) {
        // 课时行的老师头像 img/t1.png：一张 8x8 的 PNG
        s.get("/img/t1.png", r -> {
            java.io.ByteArrayOutputStream png = new java.io.ByteArrayOutputStream();
            javax.imageio.ImageIO.write(new java.awt.image.BufferedImage(8, 8, java.awt.image.BufferedImage.TYPE_INT_RGB), "png", png);
            return new StubServer.Raw(png.toByteArray(), "image/png");
        });
        // 我的课程：置顶的套餐在前
        s.method("NewApp.GetMyClassList", r -> withUser(s, r, u -> packages(s, u)));
        // 置顶/取消置顶（ObjectiveTop 1/0），返回新的列表
        s.method("NewApp.SetMyClassTop", r -> withUser(s, r, u -> {
            JsonObject p = s.data.findBy("myClassPackages", "PackageId", r.any("PackageId"));
            if (p == null || !p.get("UserTableId").getAsString().equals(u.get("UserTableId").getAsString()))
                return StubServer.obj("ErrCode", "1", "ErrMsg", "没有该课程");
            boolean top = "1".equals(r.any("ObjectiveTop"));
            if (top) for (JsonElement e : s.data.array("myClassPackages")) e.getAsJsonObject().addProperty("Top", 0);
            p.addProperty("Top", top ? 1 : 0);
            return packages(s, u);
        }));
        // 套餐下的班级：Type 2 直播 / 1 录播
        s.method("NewApp.GetMyClassDetail", r -> withUser(s, r, u -> {
            JsonObject p = s.data.findBy("myClassPackages", "PackageId", r.any("PackageId"));
            List<JsonObject> rows = new ArrayList<>();
            if (p != null && p.get("UserTableId").getAsString().equals(u.get("UserTableId").getAsString()))
                for (JsonElement id : p.getAsJsonArray("Classes")) {
                    JsonObject c = s.data.findBy("myClasses", "ClassId", id.getAsString());
                    if (c == null || !c.get("Type").getAsString().equals(r.any("Type"))) continue;
                    JsonArray imgs = new JsonArray();
                    for (JsonElement t : c.getAsJsonArray("Teachers")) imgs.add(StubServer.obj("ImgUrl", t.getAsString()));
                    rows.add(StubServer.obj("ClassId", c.get("ClassId").getAsString(), "ClassName", c.get("ClassName").getAsString(),
                            "ClassTypeName", c.get("ClassTypeName").getAsString(), "JiangYiCount", docs(s, c.get("ClassId").getAsString()).size(),
                            "TeacherNum", String.valueOf(imgs.size()), "TeacherImgs", imgs));
                }
            return page(r, rows);
        }));
        s.method("NewApp.GetLiveClassList", r -> withUser(s, r, u -> page(r, lessons(s, u, r.any("ClassId"), "2"))));
        s.method("NewApp.GetHuiFangList", r -> withUser(s, r, u -> page(r, lessons(s, u, r.any("ClassId"), "3"))));
        s.method("NewApp.GetLuBoList", r -> withUser(s, r, u -> page(r, lessons(s, u, r.any("ClassId"), "1"))));

        // 课堂笔记（讲义）：只给买了该班的用户
        s.get("/api/classDoc", r -> {
            JsonObject u = s.data.userById(r.intParam("userId", 0));
            if (u == null) return StubServer.obj("MsgCode", "100", "ErrMsg", "请重新登录");
            JsonArray info = new JsonArray();
            synchronized (s.data) {
                if (owns(s, u, r.param("classId"))) for (JsonObject d : docs(s, r.param("classId")))
                    info.add(StubServer.obj("JiangyiTitle", d.get("JiangyiTitle").getAsString(), "JiangyiUrl", d.get("JiangyiUrl").getAsString(),
                            "Extension", d.get("Extension").getAsString(), "YuMin", System.getProperty("tg.server")));
            }
            return StubServer.obj("MsgCode", "001", "ErrMsg", "", "Info", info);
        });
    }

    interface UserRoute { Object handle(JsonObject user) throws Exception; }

    private static Object withUser(StubServer s, Req r, UserRoute route) throws Exception {
        JsonObject u = s.user(r);
        if (u == null) return StubServer.obj("ErrCode", "100", "ErrMsg", "登录已失效，请重新登录");
        synchronized (s.data) { return route.handle(u); }
    }

    private static JsonObject packages(StubServer s, JsonObject u) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : s.data.array("myClassPackages")) {
            JsonObject p = e.getAsJsonObject();
            if (!p.get("UserTableId").getAsString().equals(u.get("UserTableId").getAsString())) continue;
            JsonObject row = StubServer.obj("PackageId", p.get("PackageId").getAsString(), "PackageName", p.get("PackageName").getAsString(),
                    "IsTop", p.get("Top").getAsInt(), "ClassNum", p.getAsJsonArray("Classes").size());
            if (p.get("Top").getAsInt() == 1) list.add(0, row); else list.add(row);
        }
        return StubServer.obj("ErrCode", "0", "ErrMsg", "", "ClassList", list);
    }

    static boolean owns(StubServer s, JsonObject u, String classId) {
        for (JsonElement e : s.data.array("myClassPackages")) {
            JsonObject p = e.getAsJsonObject();
            if (p.get("UserTableId").getAsString().equals(u.get("UserTableId").getAsString())
                    && p.getAsJsonArray("Classes").toString().contains("\"" + classId + "\"")) return true;
        }
        return false;
    }

    private static List<JsonObject> docs(StubServer s, String classId) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : s.data.array("classDocs"))
            if (e.getAsJsonObject().get("ClassId").getAsString().equals(classId)) list.add(e.getAsJsonObject());
        return list;
    }

    /** A class's lessons of one type (2 live, 3 replay, 1 recorded), with the media of their lesson files. */
    private static List<JsonObject> lessons(StubServer s, JsonObject u, String classId, String type) {
        List<JsonObject> rows = new ArrayList<>();
        if (!owns(s, u, classId)) return rows;
        String base = System.getProperty("tg.server");
        for (JsonElement e : s.data.array("myClassLessons")) {
            JsonObject l = e.getAsJsonObject();
            if (!l.get("ClassId").getAsString().equals(classId) || !l.get("Type").getAsString().equals(type)) continue;
            JsonObject row = StubServer.obj("ClassId", l.get("LessonId").getAsString(), "ClassName", l.get("Name").getAsString(),
                    "TeacherName", l.get("TeacherName").getAsString(), "TeacherImg", "img/t1.png");
            if (type.equals("2")) {
                String pdf = l.get("JiangYi").getAsString();
                row = merge(row, StubServer.obj("PlayTime", l.get("PlayTime").getAsString(), "EndTime", l.get("EndTime").getAsString(),
                        "Domain", "live.school-app.example", "Num", l.get("Num").getAsString(), "Code", "", "ServiceType", "webcast",
                        "JiangYiUrl", pdf.isEmpty() ? "" : base + pdf));
            } else {
                JsonObject m = l.has("Media") ? s.data.findBy("mediaLessons", "LessonId", l.get("Media").getAsString()) : null;
                String hls = m == null ? "" : Req.field(m, "TSTopUrl"), mp4 = m == null ? "" : Req.field(m, "Mp4");
                String pdf = m == null ? "" : Req.field(m, "JiangYiUrl");
                String path = !mp4.isEmpty() ? mp4 : hls.isEmpty() ? "" : hls + "/low.m3u8";
                row = merge(row, StubServer.obj("TSTopUrl", hls, "BoFangUrl", mp4.isEmpty() ? "" : base + mp4,
                        "HighPath", mp4.isEmpty() ? path : base + mp4, "MidPath", mp4.isEmpty() ? path : base + mp4,
                        "OnePointHalfPath", path, "TwoPath", path, "JiangYiUrl", pdf.isEmpty() ? "" : base + pdf));
            }
            rows.add(row);
        }
        return rows;
    }

    private static JsonObject merge(JsonObject a, JsonObject b) {
        for (String k : b.keySet()) a.add(k, b.get(k));
        return a;
    }

    private static JsonObject page(Req r, List<JsonObject> rows) {
        int index = Math.max(1, Integer.parseInt(r.any("PageIndex") == null ? "1" : r.any("PageIndex")));
        int size = Integer.parseInt(r.any("PageSize") == null ? "10" : r.any("PageSize"));
        int from = Math.min(rows.size(), (index - 1) * size);
        return StubServer.obj("ErrCode", "0", "ErrMsg", "", "TotalCount", String.valueOf(rows.size()),
                "ClassList", rows.subList(from, Math.min(rows.size(), from + size)));
    }
}
