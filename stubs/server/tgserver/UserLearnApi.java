// Backend stand-in (tgserver): a small working replacement for the app's server, which can't be
// had. Not the real service. This area: play records, POST api/UserLearn (UserLearnRequest).
package tgserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class UserLearnApi {
    static void register(StubServer s) {
        // keeps each record with the user (0 when sent without an auth key); an unknown key answers "100"
        s.post("/api/UserLearn", r -> {
            JsonObject body = r.jsonBody();
            String key = Req.field(body, "UserAuthKey");
            JsonObject user = s.user(r);
            if (key != null && user == null) return StubServer.obj("MsgCode", "100", "ErrMsg", "您的账号已在其他设备登录");
            int id = user == null ? 0 : user.get("UserTableId").getAsInt();
            synchronized (s.data) {
                if (body.has("List") && body.get("List").isJsonArray()) {
                    for (JsonElement e : body.getAsJsonArray("List")) {
                        JsonObject rec = e.getAsJsonObject().deepCopy();
                        rec.addProperty("UserTableId", id);
                        s.data.array("userLearn").add(rec);
                    }
                }
            }
            return StubServer.obj("MsgCode", "001", "ErrMsg", "上传成功");
        });
    }
}
