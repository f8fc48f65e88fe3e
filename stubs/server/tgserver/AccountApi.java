// Backend stand-in (tgserver): a small working replacement for the app's server, which can't be
// had. Not the real service. This area: the account — login, register by SMS code, find password,
// the subject list (LanMu) and the user's agreements (api/XieYi).
package tgserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.security.SecureRandom;

final class AccountApi {
    private static final SecureRandom RANDOM = new SecureRandom();

    static void register(StubServer s) {
        Data d = s.data;
        // TGLogin: UserName + PassWord of a registered user
        s.method("Android.Auth.Login", r -> {
            synchronized (d) {
                JsonObject u = d.findBy("users", "UserName", r.any("UserName"));
                if (u == null || !u.get("Password").getAsString().equals(r.any("PassWord")))
                    return fail("用户名或密码错误");
                int id = u.get("UserTableId").getAsInt();
                boolean unsigned = false;
                for (JsonElement e : d.array("agreements")) {
                    JsonObject a = e.getAsJsonObject();
                    unsigned |= a.get("UserTableId").getAsInt() == id && a.get("Signed").getAsInt() == 0;
                }
                // the subjects (DirectoryID of likeClassDirectories) of the user's class packages and orders
                JsonArray bought = new JsonArray();
                for (String records : new String[]{"myClassPackages", "mediaOrders"})
                    for (JsonElement e : d.array(records)) {
                        JsonObject o = e.getAsJsonObject();
                        JsonObject subject = CourseApi.find(d.array("likeClassDirectories"), "ExamList", "DirectoryID", Req.field(o, "DirectoryID"));
                        if (o.get("UserTableId").getAsInt() == id && subject != null && !bought.contains(subject)) bought.add(subject.deepCopy());
                    }
                return StubServer.obj("MsgCode", "001", "ErrMsg", "登录成功", "UserTableId", String.valueOf(id),
                        "AuthKey", u.get("UserAuthKey").getAsString(), "NicName", u.get("NickName").getAsString(),
                        "IsVIP", u.get("IsVIP").getAsString(), "ImgUrl", u.get("ImgUrl").getAsString(),
                        "LikeClass", u.has("LikeClass") ? u.get("LikeClass").deepCopy() : new JsonArray(), "UserClassList", bought, "IsQianDingXieYi", unsigned ? 1 : 0);
            }
        });
        // TGSMSCode: a register code for a phone not yet registered
        s.method("Android.Auth.YanZhengMa", r -> {
            String phone = r.any("UserName");
            synchronized (d) {
                if (d.findBy("users", "UserName", phone) != null) return fail("该手机号已注册");
                return sendCode(d, phone);
            }
        });
        // TGSMSCode: a code for a registered phone (find password)
        s.method("Android.Auth.FindPassword", r -> {
            String phone = r.any("UserName");
            synchronized (d) {
                if (d.findBy("users", "UserName", phone) == null) return fail("该手机号未注册");
                return sendCode(d, phone);
            }
        });
        // TGSMSCode: checks the code last sent to the phone; a right code lets the phone register
        s.method("Android.Auth.JiaoYanMa", r -> {
            String phone = r.any("UserName"), code = r.any("Code");
            synchronized (d) {
                JsonElement sent = phone == null ? null : d.object("smsCodes").get(phone);
                if (sent == null || !sent.getAsString().equals(code)) return fail("验证码错误");
                d.object("smsCodes").remove(phone);
                d.object("verifiedPhones").addProperty(phone, true);
                return StubServer.obj("MsgCode", "001", "ErrMsg", "验证成功");
            }
        });
        // TGSMSCode: creates the user of a checked phone with its password and interest
        s.method("Android.Auth.Register", r -> {
            String phone = r.any("UserName"), password = r.any("PassWord");
            synchronized (d) {
                if (phone == null || !d.object("verifiedPhones").has(phone)) return fail("请先验证手机号");
                if (d.findBy("users", "UserName", phone) != null) return fail("该手机号已注册");
                if (password == null || password.length() < 6 || password.length() > 16) return fail("请输入6-16位中英文字符");
                int id = d.nextId("users");
                d.array("users").add(StubServer.obj("UserTableId", id, "UserName", phone, "Password", password,
                        "NickName", phone, "UserAuthKey", "key-" + id, "IsVIP", 0, "ImgUrl", "", "DirectoryID", r.any("DirectoryID")));
                d.object("verifiedPhones").remove(phone);
                return StubServer.obj("MsgCode", "001", "ErrMsg", "注册成功");
            }
        });
        // LanMuData: the subjects to choose an interest from
        s.method("Android.Users.GetLanMu", r -> {
            synchronized (d) {
                return StubServer.obj("MsgCode", "001", "ErrMsg", "返回成功", "LanMuList", d.array("lanmu").deepCopy());
            }
        });
        // MyAgreementResult: the user's agreements, type 0 to sign, 1 signed
        s.get("/api/XieYi", r -> {
            int user = r.intParam("userID", 0), type = r.intParam("type", 0);
            JsonArray info = new JsonArray();
            synchronized (d) {
                for (JsonElement e : d.array("agreements")) {
                    JsonObject a = e.getAsJsonObject();
                    if (a.get("UserTableId").getAsInt() == user && a.get("Signed").getAsInt() == type) info.add(a.deepCopy());
                }
            }
            return StubServer.obj("MsgCode", "001", "ErrMsg", "返回成功", "Info", info);
        });
        // the SMS a phone received (stands for the phone's inbox)
        s.get("/stub/sms", r -> {
            synchronized (d) {
                JsonElement code = d.object("smsOutbox").get(String.valueOf(r.param("phone")));
                return StubServer.obj("Phone", r.param("phone"), "Code", code == null ? null : code.getAsString());
            }
        });
    }

    private static JsonObject sendCode(Data d, String phone) {
        if (phone == null || !phone.matches("1\\d{10}")) return fail("请输入正确的手机号");
        String code = String.format("%06d", RANDOM.nextInt(1_000_000));
        d.object("smsCodes").addProperty(phone, code);
        d.object("smsOutbox").addProperty(phone, code);
        return StubServer.obj("MsgCode", "001", "ErrMsg", "验证码已发送");
    }

    private static JsonObject fail(String msg) {
        return StubServer.obj("MsgCode", "002", "ErrMsg", msg);
    }
}
