// Backend stand-in (tgserver): a small working replacement for the app's server, which can't be
// had. Not the real service. This area: live classes (list by day, my live classes, booking),
// the live room's config and information collection, the nickname (api/Users), live feedback.
package tgserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Serves the live-class endpoints (day lists, booking, room config, lead capture, nickname, live
 * feedback) on the stub server. Bookings are rows of UserTableId and LiveId in liveBookings, and
 * the booking helper finds them. Both the class list and Appointment work out a class's status
 * from those rows, so a booking made through Appointment shows in the next list. The booking
 * helper is only called inside synchronized (s.data), as are most reads and writes of the shared
 * data.
 */
final class LiveApi {
    static void register(StubServer s) {
        // OpenClassResult / MyClassResult: classes grouped by LiveDate, Statue from the user's bookings
        s.get("/api/LiveClassList", r -> {
            // With no UserId the id is 0, so only a booking stored for user 0 counts as booked.
            int uid = r.intParam("UserId", 0);
            boolean mine = r.intParam("IsMyClass", 0) == 1;
            List<JsonObject> rows = new ArrayList<>();
            synchronized (s.data) {
                for (JsonElement e : s.data.array("liveClasses")) {
                    JsonObject c = e.getAsJsonObject();
                    boolean booked = booking(s, uid, c.get("LiveId").getAsInt()) != null;
                    if (mine && !booked) continue;
                    JsonObject row = c.deepCopy();
                    // State is taken off the copy only, so the seed keeps the State that
                    // Appointment and MediaApi read. A nonzero State passes through as Statue.
                    // State 0 becomes 2 when booked and 4 when not.
                    int state = row.remove("State").getAsInt();
                    row.addProperty("Statue", state != 0 ? state : booked ? 2 : 4);
                    rows.add(row);
                }
            }
            int size = r.intParam("PageSize", 0), index = Math.max(1, r.intParam("PageIndex", 1));
            // Paging runs after the IsMyClass filter and before grouping, so one day can be split
            // across pages. With 5 rows and PageSize 2, PageIndex 3 gives subList(4,5), one row,
            // and PageIndex 4 gives subList(5,5), empty. A PageSize of 0 or none returns every
            // row.
            if (size > 0) rows = rows.subList(Math.min(rows.size(), (index - 1) * size), Math.min(rows.size(), index * size));
            // LinkedHashMap keeps the days in the order each date first appears in liveClasses.
            // Rows of the same date merge into one group even when they are not next to each
            // other.
            Map<String, JsonArray> days = new LinkedHashMap<>();
            for (JsonObject row : rows) days.computeIfAbsent(row.get("LiveDate").getAsString(), k -> new JsonArray()).add(row);
            JsonArray info = new JsonArray();
            days.forEach((day, list) -> info.add(StubServer.obj("LiveDate", day, "LiveLists", list)));
            return StubServer.obj("MsgCode", "001", "ErrMsg", "返回成功", "Info", info);
        });

        // OpenAppointmentBean: Type "1" books, "0" cancels an upcoming class; Info.Statue is the row's new status
        s.post("/api/Appointment", r -> {
            JsonObject user = s.user(r);
            // The user found for the request must have the same UserTableId as the one sent in the
            // body, else the reply is 100.
            if (user == null || !user.get("UserTableId").getAsString().equals(r.any("UserTableId")))
                return StubServer.obj("MsgCode", "100", "ErrMsg", "登录失效，请重新登录");
            // LiveId must be integer text for parseInt.
            int uid = user.get("UserTableId").getAsInt(), liveId = Integer.parseInt(r.any("LiveId"));
            synchronized (s.data) {
                JsonObject c = s.data.findBy("liveClasses", "LiveId", String.valueOf(liveId));
                // Only State 0 classes can be booked or cancelled, the same classes the list shows
                // as 2 or 4.
                if (c == null || c.get("State").getAsInt() != 0)
                    return StubServer.obj("MsgCode", "002", "ErrMsg", "该课程不能预约");
                JsonObject b = booking(s, uid, liveId);
                // Booking twice leaves one row, because a row is added only when none exists. Any
                // Type other than "1" cancels, and cancelling with no row changes nothing.
                if ("1".equals(r.any("Type"))) {
                    if (b == null) s.data.array("liveBookings").add(StubServer.obj("UserTableId", uid, "LiveId", liveId));
                } else if (b != null) {
                    s.data.array("liveBookings").remove(b);
                }
                // The status is read back from the data after the change, using the list's rule: 2
                // when booked, 4 when not.
                int statue = booking(s, uid, liveId) != null ? 2 : 4;
                return StubServer.obj("MsgCode", "001", "ErrMsg", "返回成功", "Info", StubServer.obj("Statue", statue));
            }
        });

        // MultipleResult: the live room's config
        s.get("/api/LiveClassMultiple", r -> {
            synchronized (s.data) {
                return StubServer.obj("MsgCode", "001", "ErrMsg", "返回成功", "Info", s.data.object("liveRoom").deepCopy());
            }
        });

        // BaseResultNew: a name and phone left in the information collection (no login needed)
        s.post("/api/LiveRoom", r -> {
            if (s.keyUnknown(r))
                return StubServer.obj("MsgCode", "100", "ErrMsg", "登录失效，请重新登录");
            String phone = r.any("Phone");
            // The phone must be 11 digits starting with 1, the same pattern sendCode uses. For
            // example, 13800000000 passes and +8613800000000 fails. Nothing is stored on
            // rejection.
            if (phone == null || !phone.matches("1\\d{10}")) return StubServer.obj("MsgCode", "002", "ErrMsg", "手机号不正确");
            synchronized (s.data) {
                // LiveId and UserName are stored as sent and may be null.
                s.data.array("liveLeads").add(StubServer.obj("LiveId", r.any("LiveId"), "UserName", r.any("UserName"), "Phone", phone));
            }
            return StubServer.obj("MsgCode", "001", "ErrMsg", "提交成功");
        });

        // PostNickNameBean: stores the user's nickname
        s.post("/api/Users", r -> {
            JsonObject user = s.user(r);
            if (user == null) return StubServer.obj("MsgCode", "100", "ErrMsg", "登录失效，请重新登录");
            String nick = r.any("NickName");
            if (nick == null || nick.trim().isEmpty()) return StubServer.obj("MsgCode", "002", "ErrMsg", "昵称不能为空");
            // The user object is live in the data, so a later Login returns the trimmed name as
            // NicName.
            synchronized (s.data) { user.addProperty("NickName", nick.trim()); }
            return StubServer.obj("MsgCode", "001", "ErrMsg", "修改成功");
        });

        // BaseResult: feedback on a live class
        s.method("NewApp.AddLiveFeedBack", r -> {
            if (!s.authOk(r)) return StubServer.obj("MsgCode", "100", "MsgContent", "登录失效，请重新登录");
            // The whole request is stored as given, without the empty-content check that
            // NewApp.AddDianBoFeedBack makes.
            synchronized (s.data) { s.data.array("liveFeedbacks").add(r.req()); }
            return StubServer.obj("MsgCode", "001", "MsgContent", "提交成功");
        });

        // LeyuProbeConfig: the online service is configured
        s.method("NewApp.GetLeyuProbeConfig", r -> StubServer.obj("MsgCode", "001", "ErrMsg", "返回成功"));
    }

    /**
     * Returns the first row matching both ids, or null.
     */
    private static JsonObject booking(StubServer s, int uid, int liveId) {
        for (JsonElement e : s.data.array("liveBookings")) {
            JsonObject b = e.getAsJsonObject();
            if (b.get("UserTableId").getAsInt() == uid && b.get("LiveId").getAsInt() == liveId) return b;
        }
        return null;
    }
}
