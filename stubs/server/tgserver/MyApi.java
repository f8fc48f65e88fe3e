// Backend stand-in (tgserver): a small working replacement for the app's server, which can't be
// had. Not the real service. This area: the "my" tab (feedback, student service, red packets,
// recommend, reread, profile, orders, upgrade check).
package tgserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;

final class MyApi {
    static void register(StubServer s) {
        // 意见反馈: 5-200 characters, type 1-3
        s.method("Android.Users.FeedBack", r -> {
            String text = r.any("Content"), type = r.any("TypeID");
            if (text == null || text.length() < 5 || text.length() > 200 || !type.matches("[123]"))
                return StubServer.obj("MsgCode", "002", "MsgContent", "反馈内容或类型有误");
            synchronized (s.data) {
                s.data.array("feedback").add(StubServer.obj("UserName", r.any("UserName"), "TypeID", type, "Content", text));
            }
            return StubServer.obj("MsgCode", "001", "MsgContent", "提交成功");
        });

        // 红包纪录: the user's packets of one type, paged
        s.get("/api/MyRedPacketList", r -> {
            int uid = r.intParam("userid", 0), type = r.intParam("type", 0);
            JsonArray all = new JsonArray();
            synchronized (s.data) {
                for (JsonElement e : s.data.array("redPackets")) {
                    JsonObject p = e.getAsJsonObject();
                    if (p.get("UserId").getAsInt() == uid && p.get("Type").getAsInt() == type) all.add(p);
                }
            }
            JsonObject out = ok(page(all, r.intParam("pageindex", 1), r.intParam("pagesize", 10)));
            out.addProperty("TotalCount", all.size());
            return out;
        });
        // 推荐有礼: packets the user may still take, and taking one
        s.get("/api/RedPacketCount", r -> {
            JsonObject u = s.data.userById(r.intParam("userId", 0));
            if (u == null) return StubServer.obj("MsgCode", "002", "ErrMsg", "用户不存在");
            synchronized (s.data) { return ok(u.has("RedPacketCount") ? u.get("RedPacketCount").getAsInt() : 0); }
        });
        s.get("/api/AddRedPacket", r -> {
            int uid = r.intParam("userid", 0);
            JsonObject u = s.data.userById(uid);
            synchronized (s.data) {
                int n = u != null && u.has("RedPacketCount") ? u.get("RedPacketCount").getAsInt() : 0;
                if (n <= 0) return StubServer.obj("MsgCode", "002", "ErrMsg", "暂无可领取的红包");
                u.addProperty("RedPacketCount", n - 1);
                s.data.array("redPackets").add(StubServer.obj("UserId", uid, "Type", 1, "Title", "推荐有礼红包",
                        "Money", s.data.object("config").get("RecommendMoney").getAsString(), "AddTime", LocalDate.now().toString()));
            }
            return StubServer.obj("MsgCode", "001", "ErrMsg", "领取成功");
        });
    }

    /** The items of one page (PageIndex from 1). */
    static JsonArray page(JsonArray all, int index, int size) {
        JsonArray out = new JsonArray();
        for (int i = (index - 1) * size; i >= 0 && i < all.size() && i < index * size; i++) out.add(all.get(i));
        return out;
    }

    static JsonObject ok(Object info) {
        return StubServer.obj("MsgCode", "001", "ErrMsg", "返回成功", "Info", info);
    }
}
