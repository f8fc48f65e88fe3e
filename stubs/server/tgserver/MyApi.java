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
        // 版本检查: "true" and the download URL when the seed's latest edition is newer than the app's
        s.method("Android.Users.AppEdition", r -> {
            JsonObject c = s.data.object("config");
            boolean newer = compare(c.get("LatestEdition").getAsString(), r.any("Edition")) > 0;
            return StubServer.obj("MsgCode", "001", "Result", String.valueOf(newer), "IsUpdate", newer ? 1 : 0,
                    "DownloadUrl", newer ? c.get("DownloadUrl").getAsString() : "");
        });
        // 我的订单: the user's orders; an unpaid one ("0") may be cancelled ("1")
        s.method("Android.Users.OrderList", r -> {
            JsonObject u = s.user(r);
            if (u == null) return StubServer.obj("MsgCode", "100", "ErrMsg", "登录已失效，请重新登录");
            JsonArray out = new JsonArray();
            synchronized (s.data) {
                for (JsonElement e : s.data.array("userOrders"))
                    if (e.getAsJsonObject().get("UserTableId").equals(u.get("UserTableId"))) out.add(e);
            }
            return StubServer.obj("MsgCode", "001", "ErrMsg", "返回成功", "OrderList", out);
        });
        s.method("Android.Users.CancelOrder", r -> {
            JsonObject u = s.user(r);
            if (u == null) return StubServer.obj("MsgCode", "100", "MsgContent", "登录已失效，请重新登录");
            synchronized (s.data) {
                JsonObject o = s.data.findBy("userOrders", "OrderId", r.any("OrderId"));
                if (o == null || !o.get("UserTableId").equals(u.get("UserTableId")) || !"0".equals(o.get("State").getAsString()))
                    return StubServer.obj("MsgCode", "001", "Result", "false", "MsgContent", "订单不能取消");
                o.addProperty("State", "1");
            }
            return StubServer.obj("MsgCode", "001", "Result", "true", "MsgContent", "订单已取消");
        });
        // 个人中心: a picture upload (opType 0 the avatar, 1 an exam result) and the user's level by score
        s.post("/api/Upload", r -> {
            JsonObject u = s.data.userById(r.intParam("UserId", 0));
            if (u == null) return StubServer.obj("MsgCode", "100", "ErrMsg", "登录已失效，请重新登录");
            Req.Part file = null;
            for (Req.Part p : r.parts()) if (p.filename != null && p.bytes.length > 0) file = p;
            if (file == null) return StubServer.obj("MsgCode", "002", "ErrMsg", "没有图片");
            String url = System.getProperty("tg.server", "/") + "upload/" + s.data.nextId("uploads") + "-" + file.filename;
            if (r.intParam("opType", -1) == 0) synchronized (s.data) { u.addProperty("ImgUrl", url); }
            return StubServer.obj("MsgCode", "001", "ErrMsg", "上传成功", "Info", url);
        });
        s.get("/api/UserLevel", r -> {
            JsonObject u = s.data.userById(r.intParam("UserId", 0));
            if (u == null) return StubServer.obj("MsgCode", "100", "ErrMsg", "登录已失效，请重新登录");
            int score = u.has("Score") ? u.get("Score").getAsInt() : 0;
            String name = "";
            for (JsonElement e : s.data.array("userLevels"))
                if (score >= e.getAsJsonObject().get("Min").getAsInt()) name = e.getAsJsonObject().get("Name").getAsString();
            return ok(StubServer.obj("LevelName", name, "Score", score));
        });
        // 重读申请: the user's applications, the classes that may be reread, "I know" on a checked one, a new one
        s.get("/api/ApplyReread", r -> {
            boolean pending = false;
            synchronized (s.data) {
                for (JsonElement e : s.data.array("rereads")) {
                    JsonObject a = e.getAsJsonObject();
                    pending |= a.get("UserId").getAsInt() == r.intParam("userID", 0) && a.get("State").getAsInt() == 0;
                }
            }
            return ok(StubServer.obj("CanApply", !pending, "Notice", pending ? "您有一个申请正在审核中" : "每门课程可申请重读一次，需上传考试成绩"));
        });
        s.get("/api/ReApplyRead", r -> {
            JsonArray out = new JsonArray();
            synchronized (s.data) {
                if (r.param("reApplyReadID") != null) {
                    JsonObject a = s.data.findBy("rereads", "ReApplyReadID", r.param("reApplyReadID"));
                    if (a == null || a.get("State").getAsInt() == 0) return StubServer.obj("MsgCode", "002", "ErrMsg", "申请尚未审核");
                    a.addProperty("IsKnow", true);
                    return StubServer.obj("MsgCode", "001", "ErrMsg", "返回成功");
                }
                boolean list = r.param("UserTableId") != null;
                int uid = list ? r.intParam("UserTableId", 0) : r.intParam("userID", 0);
                for (JsonElement e : s.data.array(list ? "rereads" : "rereadClasses"))
                    if (e.getAsJsonObject().get("UserId").getAsInt() == uid) out.add(e);
            }
            return ok(out);
        });
        s.post("/api/ReApplyRead", r -> {
            JsonObject b = r.jsonBody();
            int uid = b.get("UserId").getAsInt();
            String reason = b.has("Reason") ? b.get("Reason").getAsString() : "";
            synchronized (s.data) {
                JsonObject c = null;
                for (JsonElement e : s.data.array("rereadClasses"))
                    if (e.getAsJsonObject().get("UserId").getAsInt() == uid && e.getAsJsonObject().get("ClassId").equals(b.get("ClassId"))) c = e.getAsJsonObject();
                if (c == null) return StubServer.obj("MsgCode", "002", "ErrMsg", "该课程不能申请重读");
                if (reason.length() < 5 || !b.has("ImgUrl")) return StubServer.obj("MsgCode", "002", "ErrMsg", "请填写原因并上传成绩图片");
                for (JsonElement e : s.data.array("rereads")) {
                    JsonObject a = e.getAsJsonObject();
                    if (a.get("UserId").getAsInt() == uid && a.get("State").getAsInt() == 0) return StubServer.obj("MsgCode", "002", "ErrMsg", "您有一个申请正在审核中");
                }
                s.data.array("rereads").add(StubServer.obj("ReApplyReadID", s.data.nextId("rereads"), "UserId", uid, "ClassId", c.get("ClassId"),
                        "ClassName", c.get("ClassName"), "Reason", reason, "ImgUrl", b.get("ImgUrl"), "State", 0, "StateName", "审核中", "IsKnow", false));
            }
            return StubServer.obj("MsgCode", "001", "ErrMsg", "申请已提交");
        });
        // 学员服务: questions to the teachers (problems), their types and the course directory
        s.get("/api/problemNotice", r -> {
            boolean any = false;
            synchronized (s.data) {
                for (JsonObject p : problemsOf(s, r.intParam("userId", 0))) any |= p.get("IsNew").getAsBoolean();
            }
            return StubServer.obj("MsgCode", "001", "Info", String.valueOf(any));
        });
        s.get("/api/problemList", r -> {
            JsonArray out = new JsonArray();
            synchronized (s.data) {
                for (JsonObject p : problemsOf(s, r.intParam("userid", 0))) {
                    JsonObject type = s.data.findBy("problemTypes", "Id", p.get("ProblemTypeId").getAsString());
                    out.add(StubServer.obj("ProblemId", p.get("ProblemId"), "Content", p.get("Content"), "AddTime", p.get("AddTime"),
                            "IsNew", p.get("IsNew"), "ProblemTypeName", type == null ? "" : type.get("Name")));
                }
            }
            return ok(out);
        });
        s.get("/api/problemDetail", r -> {
            synchronized (s.data) {
                JsonObject p = s.data.findBy("problems", "ProblemId", r.param("problemId"));
                if (p == null) return StubServer.obj("MsgCode", "002", "ErrMsg", "问题不存在");
                p.addProperty("IsNew", false); // the answers are read now
                return ok(p.get("Entries"));
            }
        });
        s.get("/api/problemClassify", r -> ok(s.data.array("problemTypes")));
        s.get("/api/CommonExamDirectory", r -> {
            JsonArray out = new JsonArray();
            synchronized (s.data) {
                for (JsonElement e : s.data.array("directories")) {
                    JsonObject d = e.getAsJsonObject();
                    if (d.get("Level").getAsInt() == r.intParam("level", 1) && d.get("ParentId").getAsInt() == r.intParam("parentId", 0)) out.add(d);
                }
            }
            return ok(out);
        });
        // the images of a question: kept by name, answered as their comma-joined paths
        s.post("/api/uploadFiles", r -> {
            StringBuilder paths = new StringBuilder();
            for (Req.Part part : r.parts()) {
                if (part.filename == null || part.bytes.length == 0) continue;
                int n = s.data.nextId("uploads");
                paths.append(paths.length() > 0 ? "," : "").append("upload/").append(n).append("-").append(part.filename);
            }
            if (paths.length() == 0) return StubServer.obj("MsgCode", "002", "ErrMsg", "没有图片");
            return StubServer.obj("MsgCode", "001", "Info", paths.toString());
        });
        // a new question (course, type, 5-500 characters) or a follow-up to the user's own question
        s.post("/api/sumbmitProblem", r -> {
            JsonObject b = r.jsonBody();
            int uid = b.get("UserId").getAsInt(), pid = b.get("ProblemId").getAsInt();
            String text = b.has("Content") ? b.get("Content").getAsString() : "";
            if (s.data.userById(uid) == null) return StubServer.obj("MsgCode", "100", "ErrMsg", "请重新登录");
            if (text.length() < 5 || text.length() > 500) return StubServer.obj("MsgCode", "002", "ErrMsg", "请输入5-500字以内的问题");
            JsonObject entry = StubServer.obj("Type", 1, "Content", text, "Attachment", b.get("Attachment"), "AddTime", LocalDate.now().toString());
            synchronized (s.data) {
                if (pid > 0) {
                    JsonObject p = s.data.findBy("problems", "ProblemId", String.valueOf(pid));
                    if (p == null || p.get("UserId").getAsInt() != uid) return StubServer.obj("MsgCode", "002", "ErrMsg", "问题不存在");
                    p.getAsJsonArray("Entries").add(entry);
                    return StubServer.obj("MsgCode", "001", "ErrMsg", "提交成功");
                }
                JsonObject three = s.data.findBy("directories", "Id", b.get("ThreeDirectoryId").getAsString());
                JsonObject two = s.data.findBy("directories", "Id", b.get("TwoDirectoryId").getAsString());
                if (three == null || two == null || three.get("ParentId").getAsInt() != two.get("Id").getAsInt()
                        || two.get("ParentId").getAsInt() != b.get("OneDirectoryId").getAsInt())
                    return StubServer.obj("MsgCode", "002", "ErrMsg", "请选择所属课程");
                if (s.data.findBy("problemTypes", "Id", b.get("ProblemTypeId").getAsString()) == null)
                    return StubServer.obj("MsgCode", "002", "ErrMsg", "请选择问题分类");
                JsonArray entries = new JsonArray();
                entries.add(entry);
                s.data.array("problems").add(StubServer.obj("ProblemId", s.data.nextId("problems"), "UserId", uid,
                        "ProblemTypeId", b.get("ProblemTypeId"), "Content", text, "AddTime", LocalDate.now().toString(), "IsNew", false, "Entries", entries));
            }
            return StubServer.obj("MsgCode", "001", "ErrMsg", "提交成功");
        });
        // 班主任 of the user
        s.get("/api/banzhuren", r -> {
            JsonObject u = s.data.userById(r.intParam("userid", 0));
            if (u == null || !u.has("ClassAdviser")) return StubServer.obj("MsgCode", "002", "ErrMsg", "暂无班主任");
            return ok(u.get("ClassAdviser"));
        });
    }

    static java.util.List<JsonObject> problemsOf(StubServer s, int uid) {
        java.util.List<JsonObject> out = new java.util.ArrayList<>();
        for (JsonElement e : s.data.array("problems"))
            if (e.getAsJsonObject().get("UserId").getAsInt() == uid) out.add(e.getAsJsonObject());
        return out;
    }

    /** Dotted versions compared part by part; a missing version is the oldest. */
    static int compare(String a, String b) {
        if (b == null) return 1;
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int d = Integer.compare(i < x.length ? Integer.parseInt(x[i]) : 0, i < y.length ? Integer.parseInt(y[i]) : 0);
            if (d != 0) return d;
        }
        return 0;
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
