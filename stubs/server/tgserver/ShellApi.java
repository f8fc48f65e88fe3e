// Backend stand-in (tgserver): a small working replacement for the app's server, which can't be
// had. Not the real service. This area: the home shell (MainActivity): the activity pop-up and its
// click count (api/Activity), the live tab's tags (api/pkTg).
package tgserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class ShellApi {
    static void register(StubServer s) {
        // ActivitiesResult: with ActivityId, counts a reaction (activityType) to that activity;
        // without, the newest enabled activity
        s.get("/api/Activity", r -> {
            synchronized (s.data) {
                String id = r.param("ActivityId");
                if (id != null) {
                    JsonObject a = s.data.findBy("shellActivities", "ActivityId", id);
                    if (a == null) return StubServer.obj("MsgCode", "002", "ErrMsg", "活动不存在");
                    String key = "Count" + r.intParam("activityType", 0);
                    a.addProperty(key, (a.has(key) ? a.get(key).getAsInt() : 0) + 1);
                    return StubServer.obj("MsgCode", "001", "ErrMsg", "返回成功", "Info", a);
                }
                JsonObject newest = null;
                for (JsonElement e : s.data.array("shellActivities")) {
                    JsonObject a = e.getAsJsonObject();
                    if (a.get("IsEnabled").getAsInt() == 1
                            && (newest == null || a.get("ActivityId").getAsInt() > newest.get("ActivityId").getAsInt()))
                        newest = a;
                }
                return newest == null ? StubServer.obj("MsgCode", "002", "ErrMsg", "暂无活动")
                        : StubServer.obj("MsgCode", "001", "ErrMsg", "返回成功", "Info", newest);
            }
        });
        // PkTagBean: the live tab's tags
        s.get("/api/pkTg", r -> {
            synchronized (s.data) {
                return StubServer.obj("MsgCode", "001", "ErrMsg", "返回成功", "Info", s.data.array("pkTags"));
            }
        });
    }
}
