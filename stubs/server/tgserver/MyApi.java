// Backend stand-in (tgserver): a small working replacement for the app's server, which can't be
// had. Not the real service. This area: the "my" tab (feedback, student service, red packets,
// recommend, reread, profile, orders, upgrade check).
package tgserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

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
