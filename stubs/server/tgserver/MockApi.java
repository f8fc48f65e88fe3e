// Backend stand-in (tgserver): a small working replacement for the app's server, which can't be
// had. Not the real service. This area: mock exams (GET api/mockexam for the paper, the sign-up and
// the questions; POST api/mockexam to hand in; GET api/MockPage for the user's mock exams). A mock
// exam's state follows its sign-up/exam window and the user's sign-up, start and report.
package tgserver;

import com.google.gson.*;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;

final class MockApi {
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");

    static void register(StubServer s) {
        s.get("/api/mockexam", r -> {
            synchronized (s.data) {
                if (r.param("NickName") != null) return signUp(s, r);
                if (r.param("UserAuthKey") != null) return questions(s, r);
                return paper(s, r);
            }
        });
        s.post("/api/mockexam", r -> {
            synchronized (s.data) { return handIn(s, r); }
        });
        // MockPageResult: the mock exams the user signed up for
        s.get("/api/MockPage", r -> {
            synchronized (s.data) {
                JsonObject user = s.data.userById(r.intParam("UserId", 0));
                if (user == null) return StubServer.obj("MsgCode", "100", "ErrMsg", "登录已失效，请重新登录");
                JsonArray info = new JsonArray();
                for (JsonElement e : s.data.array("mockExams")) {
                    JsonObject mock = e.getAsJsonObject(), sign = signUpOf(s, user, mock);
                    if (sign == null) continue;
                    info.add(StubServer.obj("PaperId", mock.get("PaperId").getAsInt(), "ExamTitle", mock.get("ExamTitle").getAsString(),
                            "StrTime", strTime(mock), "Enroll", 1, "MockState", state(mock, sign),
                            "ReportId", sign.has("ReportId") ? sign.get("ReportId").getAsString() : null));
                }
                return StubServer.obj("MsgCode", "001", "ErrMsg", "返回成功", "Info", info);
            }
        });
    }

    // MockBean: the paper (PaperId 0 = the current one) with the user's state
    private static Object paper(StubServer s, Req r) {
        JsonObject mock = mock(s, r.intParam("PaperId", 0));
        if (mock == null) return StubServer.obj("MsgCode", "001", "ErrMsg", "暂无模考");
        JsonObject user = s.data.userById(r.intParam("UserId", 0));
        JsonObject sign = user == null ? null : signUpOf(s, user, mock);
        JsonObject message = StubServer.obj("PaperId", mock.get("PaperId").getAsInt(), "ExamTitle", mock.get("ExamTitle").getAsString(),
                "ExaminationNotes", mock.get("ExaminationNotes").getAsString(), "EnrolmentNum", mock.get("EnrolmentNum").getAsInt() + signUps(s, mock),
                "PackageIdStr", mock.get("PackageIdStr").getAsString(), "PackageTitle", mock.get("PackageTitle").getAsString());
        JsonArray messages = new JsonArray();
        messages.add(message);
        JsonObject info = StubServer.obj("StrTimeTitle", "万人模考", "StrTime", strTime(mock), "ImgUrl", mock.get("ImgUrl").getAsString(),
                "Enroll", sign != null ? 1 : 0, "MockState", state(mock, sign), "NowTime", (int) (System.currentTimeMillis() / 1000),
                "MockMessage", messages);
        return StubServer.obj("MsgCode", "001", "ErrMsg", "返回成功", "Info", info);
    }

    // MockSingUpResult: signs the user up while sign-up is open; an existing sign-up answers its state
    private static Object signUp(StubServer s, Req r) {
        JsonObject user = s.user(r);
        if (user == null) return StubServer.obj("MsgCode", "100", "ErrMsg", "登录已失效，请重新登录");
        JsonObject mock = mock(s, r.intParam("PaperId", -1));
        if (mock == null) return StubServer.obj("MsgCode", "002", "ErrMsg", "模考不存在");
        JsonObject sign = signUpOf(s, user, mock);
        if (sign == null) {
            int st = state(mock, null);
            if (st != 1 && st != 2) return StubServer.obj("MsgCode", "002", "ErrMsg", "不在报名时间内");
            sign = StubServer.obj("UserTableId", user.get("UserTableId").getAsInt(), "PaperId", mock.get("PaperId").getAsInt(),
                    "NickName", r.param("NickName"), "Started", false);
            s.data.array("mockSignUps").add(sign);
        }
        return StubServer.obj("MsgCode", "001", "ErrMsg", "报名成功", "Info", StubServer.obj("MockState", state(mock, sign),
                "ReportId", sign.has("ReportId") ? sign.get("ReportId").getAsString() : null));
    }

    // TiKuKaoShiBean: the paper's questions (from the question bank) for a signed-up user while the exam is on
    private static Object questions(StubServer s, Req r) {
        JsonObject user = s.user(r);
        if (user == null) return StubServer.obj("MsgCode", "100", "MsgContent", "登录已失效，请重新登录");
        JsonObject mock = mock(s, r.intParam("PaperId", -1));
        JsonObject sign = mock == null ? null : signUpOf(s, user, mock);
        int st = sign == null ? -1 : state(mock, sign);
        if (st != 2 && st != 3) return StubServer.obj("MsgCode", "002", "MsgContent", sign == null ? "请先报名" : "不在考试时间内");
        sign.addProperty("Started", true);
        JsonArray list = new JsonArray();
        for (JsonElement id : mock.getAsJsonArray("SbjIds")) {
            JsonObject q = s.data.findBy("tikuSubjects", "SbjId", id.getAsString());
            if (q != null) list.add(q.deepCopy());
        }
        JsonArray container = new JsonArray();
        container.add(StubServer.obj("LstTExamSubjects", list));
        return StubServer.obj("MsgCode", "001", "MsgContent", "返回成功", "PageCount", list.size(), "ListContainer", container);
    }

    // BaseResult: scores the handed-in answers once (question bank's scorer and reports); Result = the report id
    private static Object handIn(StubServer s, Req r) {
        JsonObject body = r.jsonBody(), user = s.user(r);
        if (user == null) return StubServer.obj("MsgCode", "100", "MsgContent", "登录已失效，请重新登录");
        JsonObject mock = mock(s, PaperApi.intOf(Req.field(body, "PaperId"), -1));
        JsonObject sign = mock == null ? null : signUpOf(s, user, mock);
        int st = sign == null ? -1 : state(mock, sign);
        if (st != 2 && st != 3) return StubServer.obj("MsgCode", "002", "MsgContent", sign == null ? "请先报名" : "不能交卷");
        JsonArray answers = body.has("LstTExamSubjects") ? body.getAsJsonArray("LstTExamSubjects") : new JsonArray();
        String reportId = String.valueOf(TiKuApi.score(s, user, "mock", mock.get("PaperId").getAsInt(), 0,
                mock.get("ExamTitle").getAsString(), PaperApi.intOf(Req.field(body, "FinishTime"), 0), answers));
        sign.addProperty("ReportId", reportId);
        return StubServer.obj("MsgCode", "001", "MsgContent", "交卷成功", "Result", reportId);
    }

    private static JsonObject mock(StubServer s, int paperId) {
        JsonArray all = s.data.array("mockExams");
        if (paperId != 0) return s.data.findBy("mockExams", "PaperId", String.valueOf(paperId));
        for (JsonElement e : all) if (state(e.getAsJsonObject(), null) < 5) return e.getAsJsonObject();
        return all.size() == 0 ? null : all.get(all.size() - 1).getAsJsonObject();
    }

    private static JsonObject signUpOf(StubServer s, JsonObject user, JsonObject mock) {
        for (JsonElement e : s.data.array("mockSignUps")) {
            JsonObject o = e.getAsJsonObject();
            if (o.get("UserTableId").getAsInt() == user.get("UserTableId").getAsInt() && o.get("PaperId").getAsInt() == mock.get("PaperId").getAsInt()) return o;
        }
        return null;
    }

    private static int signUps(StubServer s, JsonObject mock) {
        int n = 0;
        for (JsonElement e : s.data.array("mockSignUps")) if (e.getAsJsonObject().get("PaperId").getAsInt() == mock.get("PaperId").getAsInt()) n++;
        return n;
    }

    /** 0 sign-up not open, 1 sign-up open, 2 exam on, 3 exam on and started, 4 handed in, 5 exam over. */
    private static int state(JsonObject mock, JsonObject sign) {
        if (sign != null && sign.has("ReportId")) return 4;
        LocalDateTime now = LocalDateTime.now();
        if (now.isBefore(at(mock, "SignUpStart"))) return 0;
        if (now.isBefore(at(mock, "ExamStart"))) return 1;
        if (now.isBefore(at(mock, "ExamEnd"))) return sign != null && sign.get("Started").getAsBoolean() ? 3 : 2;
        return 5;
    }

    private static LocalDateTime at(JsonObject mock, String field) {
        return LocalDateTime.parse(mock.get(field).getAsString(), TIME);
    }

    private static String strTime(JsonObject mock) {
        return "考试时间：" + mock.get("ExamStart").getAsString() + " 至 " + mock.get("ExamEnd").getAsString();
    }
}
