// Backend stand-in (tgserver): a small working replacement for the app's server, which can't be
// had. Not the real service. This area: the question bank (practice, submit and score, reports,
// explanations, collection, correction).
package tgserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

final class TiKuApi {
    private static final String[] TYPES = {"", "单选题", "多选题", "判断题"};

    static void register(StubServer s) {
        // 专项练习：章节的全部题目，开一份专项试卷
        s.method("Android.SpecialExam.GetSpecialGroupSubjects", r -> withUser(s, r, u -> {
            JsonObject chapter = s.data.findBy("tikuChapters", "ChapterID", r.any("ChapterID"));
            List<JsonObject> list = chapter == null ? new ArrayList<>() : subjects(s, chapter.getAsJsonArray("SbjIds"));
            if (!list.isEmpty()) s.data.array("tikuOpenPapers").add(openKey(u, chapter));
            return questions(list);
        }));
        // 继续专项：本章节还没做过的题
        s.method("Android.SpecialExam.GetContinueSpecialSubjects", r -> withUser(s, r, u -> {
            JsonObject chapter = s.data.findBy("tikuChapters", "ChapterID", r.any("ChapterID"));
            List<JsonObject> list = new ArrayList<>();
            if (chapter != null) for (JsonObject q : subjects(s, chapter.getAsJsonArray("SbjIds")))
                if (judged(s, u, q) == 0) list.add(q);
            return questions(list);
        }));
        // 智能刷题：所选考试下没做对的题，最多 10 道
        s.method("Android.SpecialExam.GetBrushProblem", r -> withUser(s, r, u -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonElement c : s.data.array("tikuChapters")) {
                if (!c.getAsJsonObject().get("ExamID").getAsString().equals(r.any("ExamID"))) continue;
                for (JsonObject q : subjects(s, c.getAsJsonObject().getAsJsonArray("SbjIds")))
                    if (judged(s, u, q) != 1 && list.size() < 10) list.add(q);
            }
            return questions(list);
        }));
        s.method("Android.SpecialExam.GetExamSubjects", r -> withUser(s, r, u -> {
            JsonObject paper = s.data.findBy("tikuPapers", "PaperID", r.any("PaperID"));
            return questions(paper == null ? new ArrayList<>() : subjects(s, paper.getAsJsonArray("SbjIds")));
        }));
        // 继续做题：试卷上次报告里没答的题
        s.method("Android.SpecialExam.GetContinueSubjects", r -> withUser(s, r, u -> {
            JsonObject paper = s.data.findBy("tikuPapers", "PaperID", r.any("PaperID"));
            JsonObject last = null;
            for (JsonElement e : s.data.array("tikuReports")) {
                JsonObject rep = e.getAsJsonObject();
                if (rep.get("UserTableId").equals(u.get("UserTableId")) && rep.get("PaperID").getAsString().equals(r.any("PaperID"))) last = rep;
            }
            List<JsonObject> list = new ArrayList<>();
            if (paper != null) for (JsonObject q : subjects(s, paper.getAsJsonArray("SbjIds")))
                if (last == null || !answeredIn(last, q)) list.add(q);
            return questions(list);
        }));
        s.method("Android.SpecialExam.AddSpecialExamPaperReport", r -> withUser(s, r, u -> addReport(s, r, u, "special")));
        s.method("Android.SpecialExam.AddExamPaperReport", r -> withUser(s, r, u -> addReport(s, r, u, "paper")));
        // 关闭专项试卷
        s.method("Android.SpecialExam.DelSpecialPaper", r -> withUser(s, r, u -> {
            JsonObject chapter = s.data.findBy("tikuChapters", "ChapterID", r.any("EpId"));
            boolean removed = chapter != null && s.data.array("tikuOpenPapers").remove(openKey(u, chapter));
            return removed ? result("001", "删除成功", null) : result("002", "试卷不存在", null);
        }));
        s.method("Android.SpecialExam.AddSpecialSubjectsCollection", r -> withUser(s, r, u -> {
            JsonObject q = subject(s, r.any("SbjId"));
            if (q == null) return result("002", "题目不存在", null);
            JsonArray col = s.data.array("tikuCollections");
            JsonObject item = StubServer.obj("UserTableId", u.get("UserTableId"), "SbjId", q.get("SbjId"));
            if (col.contains(item)) return result("002", "已收藏", null);
            col.add(item);
            return result("001", "收藏成功", null);
        }));
        s.method("Android.SpecialExam.InsertCorrection", r -> withUser(s, r, u -> {
            if (subject(s, r.any("SbjId")) == null) return result("002", "题目不存在", null);
            s.data.array("tikuCorrections").add(StubServer.obj("UserTableId", u.get("UserTableId"), "SbjId", r.any("SbjId"),
                    "Scope", r.any("Scope"), "Describe", r.any("Describe")));
            return result("001", "提交成功", null);
        }));
        // 专项练习目录：分组 → 章节，带题数与用户已做题数
        s.get("/api/SpecialGroupLevel", r -> {
            synchronized (s.data) {
                // IsWrong：错题目录，只列用户最近一次做错的题
                boolean wrong = r.param("IsWrong") != null;
                JsonObject u = wrong ? s.user(r) : s.data.userById(r.intParam("UserId", 0));
                if (wrong && u == null) return result("100", "登录已失效，请重新登录", null);
                JsonArray groups = new JsonArray();
                for (JsonElement g : s.data.array("tikuGroups")) {
                    JsonObject group = g.getAsJsonObject();
                    JsonArray children = new JsonArray();
                    int total = 0, done = 0;
                    for (JsonElement c : s.data.array("tikuChapters")) {
                        JsonObject ch = c.getAsJsonObject();
                        if (!ch.get("ParentID").equals(group.get("ID"))) continue;
                        int t = 0, d = 0;
                        for (JsonObject q : subjects(s, ch.getAsJsonArray("SbjIds"))) {
                            int j = u == null ? 0 : judged(s, u, q);
                            if (!wrong || j == 2) t++;
                            if (j != 0 && (!wrong || j == 2)) d++;
                        }
                        if (wrong && t == 0) continue;
                        total += t;
                        done += d;
                        children.add(StubServer.obj("ID", ch.get("ChapterID"), "Name", ch.get("Title"), "ExamID", ch.get("ExamID"),
                                "TotalNum", t, "DoneNum", d));
                    }
                    if (wrong && total == 0) continue;
                    groups.add(StubServer.obj("ID", group.get("ID"), "Name", group.get("Name"), "ExamID", group.get("ExamID"),
                            "TotalNum", total, "DoneNum", done, "LstChild", children));
                }
                return StubServer.obj("MsgCode", "001", "ErrMsg", "返回成功", "Info", groups);
            }
        });
        // 广告与弹窗：按栏目（DirectoryId）与位置（Tag）筛选
        s.get("/api/AppBanner", r -> banners(s, r.param("DirectoryId"), r.param("Tag") == null ? "tiku" : r.param("Tag")));
        s.get("/api/AppPopup", r -> banners(s, r.param("DirectoryId"), "popup"));
        s.get("/api/SpecialReport", r -> report(s, r));
        s.get("/api/Report", r -> report(s, r));
        // 解析：错题或全部
        for (String m : new String[]{"GetWrongSubjectsExplain", "GetAllSubjectsExplain", "GetSpecialWrongSubjectsExplain", "GetSpecialAllSubjectsExplain"}) {
            final boolean all = m.contains("All");
            s.method("Android.SpecialExam." + m, r -> withUser(s, r, u -> explain(s, r, u, all)));
        }
    }

    private static Object banners(StubServer s, String directoryId, String tag) {
        JsonArray list = new JsonArray();
        synchronized (s.data) {
            for (JsonElement e : s.data.array("appBanners")) {
                JsonObject b = e.getAsJsonObject();
                if (b.get("Tag").getAsString().equals(tag) && b.get("DirectoryId").getAsString().equals(directoryId)) list.add(b.deepCopy());
            }
        }
        return StubServer.obj("MsgCode", list.size() == 0 ? "002" : "001", "ErrMsg", "返回成功", "Info", list);
    }

    interface UserRoute { Object handle(JsonObject user) throws Exception; }

    static Object withUser(StubServer s, Req r, UserRoute route) throws Exception {
        JsonObject u = s.user(r);
        if (u == null) return result("100", "登录已失效，请重新登录", null);
        synchronized (s.data) { return route.handle(u); }
    }

    static JsonObject result(String code, String msg, Object ext) {
        return StubServer.obj("MsgCode", code, "MsgContent", msg, "ErrMsg", msg, "ExtData", ext);
    }

    private static JsonObject openKey(JsonObject u, JsonObject chapter) {
        return StubServer.obj("UserTableId", u.get("UserTableId"), "ChapterID", chapter.get("ChapterID"));
    }

    static JsonObject questions(List<JsonObject> list) {
        JsonArray arr = new JsonArray();
        for (JsonObject q : list) arr.add(q.deepCopy());
        JsonObject body = result(list.isEmpty() ? "002" : "001", list.isEmpty() ? "暂无题目" : "返回成功", null);
        body.addProperty("PageCount", list.isEmpty() ? 0 : 1);
        body.add("ListContainer", new JsonArray());
        body.getAsJsonArray("ListContainer").add(StubServer.obj("LstTExamSubjects", arr));
        return body;
    }

    static List<JsonObject> subjects(StubServer s, JsonArray ids) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement id : ids) {
            JsonObject q = s.data.findBy("tikuSubjects", "SbjId", id.getAsString());
            if (q != null) list.add(q);
        }
        return list;
    }

    // 题或小题
    static JsonObject subject(StubServer s, String id) {
        if (id == null) return null;
        for (JsonElement e : s.data.array("tikuSubjects")) {
            JsonObject q = e.getAsJsonObject();
            if (q.get("SbjId").getAsString().equals(id.trim())) return q;
            for (JsonObject sub : subs(q)) if (sub.get("SbjId").getAsString().equals(id.trim())) return sub;
        }
        return null;
    }

    static List<JsonObject> subs(JsonObject q) {
        List<JsonObject> list = new ArrayList<>();
        if (q.has("LstTExamSubjects")) for (JsonElement e : q.getAsJsonArray("LstTExamSubjects")) list.add(e.getAsJsonObject());
        return list;
    }

    // 作答的题：材料题看小题
    static List<JsonObject> answerable(JsonObject q) {
        List<JsonObject> list = subs(q);
        if (list.isEmpty()) list.add(q);
        return list;
    }

    private static boolean answeredIn(JsonObject report, JsonObject q) {
        for (JsonObject a : answerable(q)) {
            JsonObject ans = answer(report, a.get("SbjId").getAsInt());
            if (ans != null && ans.get("JudgeResult").getAsInt() != 0) return true;
        }
        return false;
    }

    static JsonObject answer(JsonObject report, int sbjId) {
        for (JsonElement e : report.getAsJsonArray("Answers"))
            if (e.getAsJsonObject().get("SbjId").getAsInt() == sbjId) return e.getAsJsonObject();
        return null;
    }

    // 用户最近一次作答的结果：0 没做，1 对，2 错
    static int judged(StubServer s, JsonObject u, JsonObject q) {
        int result = 0;
        for (JsonElement e : s.data.array("tikuReports")) {
            JsonObject rep = e.getAsJsonObject();
            if (!rep.get("UserTableId").equals(u.get("UserTableId"))) continue;
            for (JsonObject a : answerable(q)) {
                JsonObject ans = answer(rep, a.get("SbjId").getAsInt());
                if (ans != null && ans.get("JudgeResult").getAsInt() != 0) result = ans.get("JudgeResult").getAsInt();
            }
        }
        return result;
    }

    private static String norm(String answer) {
        return answer == null ? "" : answer.replace(" ", "").toUpperCase();
    }

    // 评分并保存报告，ExtData 为报告 ID
    static Object addReport(StubServer s, Req r, JsonObject u, String kind) {
        JsonElement list = r.req().get("LstTExamSubjects");
        JsonArray sent = list != null && list.isJsonArray() ? list.getAsJsonArray() : new JsonArray();
        if (sent.size() == 0) return result("002", "没有答题记录", null);
        JsonObject chapter = s.data.findBy("tikuChapters", "ChapterID", r.any("ChapterID"));
        JsonObject paper = s.data.findBy("tikuPapers", "PaperID", r.any("PaperID"));
        String title = chapter != null ? chapter.get("Title").getAsString() : paper != null ? paper.get("Title").getAsString() : r.any("EaName");
        int id = score(s, u, kind, num(r, "PaperID"), num(r, "ChapterID"), title, num(r, "TimeUse"), sent);
        if (chapter != null) s.data.array("tikuOpenPapers").remove(openKey(u, chapter));
        return result("001", "提交成功", String.valueOf(id));
    }

    // 评分并保存报告，返回报告 ID（模考、省考交卷也用）
    static int score(StubServer s, JsonObject u, String kind, int paperId, int chapterId, String title, int timeUse, JsonArray sent) {
        JsonArray answers = new JsonArray();
        int right = 0;
        for (JsonElement e : sent) {
            JsonObject a = e.getAsJsonObject();
            JsonObject q = subject(s, a.get("SbjId").getAsString());
            if (q == null) continue;
            String reply = a.has("ReplyAnswer") ? norm(a.get("ReplyAnswer").getAsString()) : "";
            int judge = reply.isEmpty() ? 0 : reply.equals(norm(q.get("RightAnswer").getAsString())) ? 1 : 2;
            if (judge == 1) right++;
            answers.add(StubServer.obj("SbjId", q.get("SbjId"), "ReplyAnswer", reply, "JudgeResult", judge,
                    "TimeUse", a.has("TimeUse") ? a.get("TimeUse").getAsInt() : 0));
        }
        int id = s.data.nextId("tikuReports");
        s.data.array("tikuReports").add(StubServer.obj("ReportID", id, "UserTableId", u.get("UserTableId"), "Kind", kind,
                "PaperID", paperId, "ChapterID", chapterId, "Title", title,
                "TimeUse", timeUse, "RightNum", right,
                "CorrectRate", answers.size() == 0 ? 0 : right * 100 / answers.size(), "Answers", answers));
        return id;
    }

    private static int num(Req r, String name) {
        try { return Integer.parseInt(r.any(name).trim()); } catch (RuntimeException e) { return 0; }
    }

    private static JsonObject findReport(StubServer s, JsonObject u, String id) {
        JsonObject rep = s.data.findBy("tikuReports", "ReportID", id);
        return rep != null && rep.get("UserTableId").equals(u.get("UserTableId")) ? rep : null;
    }

    // TestReportBean：得分、答题卡、分组、分析
    private static Object report(StubServer s, Req r) throws Exception {
        return withUser(s, r, u -> {
            JsonObject rep = findReport(s, u, r.param("ReportID"));
            if (rep == null) return StubServer.obj("MsgCode", "002", "ErrMsg", "报告不存在");
            JsonArray sheet = new JsonArray();
            int[] count = new int[3];
            JsonArray groups = new JsonArray();
            JsonObject group = StubServer.obj("GroupName", rep.get("Title"), "TotalNum", 0, "RightNum", 0, "LstChild", new JsonArray());
            groups.add(group);
            JsonObject[] byType = new JsonObject[TYPES.length];
            for (JsonElement e : rep.getAsJsonArray("Answers")) {
                JsonObject a = e.getAsJsonObject();
                int judge = a.get("JudgeResult").getAsInt();
                count[judge]++;
                sheet.add(StubServer.obj("DefineNO", String.valueOf(sheet.size() + 1), "JudgeResult", judge));
                JsonObject q = subject(s, a.get("SbjId").getAsString());
                int type = q == null ? 1 : q.get("SbjType").getAsInt();
                if (type >= TYPES.length) type = 1;
                if (byType[type] == null) {
                    byType[type] = StubServer.obj("GroupName", TYPES[type], "TotalNum", 0, "RightNum", 0, "LstChild", new JsonArray());
                    group.getAsJsonArray("LstChild").add(byType[type]);
                }
                for (JsonObject g : new JsonObject[]{group, byType[type]}) {
                    g.addProperty("TotalNum", g.get("TotalNum").getAsInt() + 1);
                    if (judge == 1) g.addProperty("RightNum", g.get("RightNum").getAsInt() + 1);
                }
            }
            int time = rep.get("TimeUse").getAsInt();
            String useTime = String.format("%02d:%02d", time / 60, time % 60);
            JsonArray analysis = new JsonArray();
            analysis.add("共" + sheet.size() + "题，答对" + count[1] + "题，答错" + count[2] + "题，未答" + count[0] + "题");
            analysis.add("用时 " + useTime);
            JsonObject info = StubServer.obj("PaperID", rep.get("PaperID"), "Title", rep.get("Title"), "TotalUseTime", useTime,
                    "RightNum", rep.get("RightNum"), "CorrectRate", rep.get("CorrectRate"), "LstAnalysis", analysis,
                    "LstTExamSubjects", sheet, "LstTSpecialExamGroup", groups);
            JsonArray infos = new JsonArray();
            infos.add(info);
            return StubServer.obj("MsgCode", "001", "ErrMsg", "返回成功", "Info", infos);
        });
    }

    // TiKuJiXiBean：报告里的题（或错题）带作答与解析
    private static Object explain(StubServer s, Req r, JsonObject u, boolean all) {
        JsonObject rep = findReport(s, u, r.any("ReportID"));
        if (rep == null) return result("002", "报告不存在", null);
        JsonArray list = new JsonArray();
        List<Integer> done = new ArrayList<>();
        for (JsonElement e : rep.getAsJsonArray("Answers")) {
            JsonObject q = subject(s, e.getAsJsonObject().get("SbjId").getAsString());
            JsonObject top = q;
            for (JsonElement t : s.data.array("tikuSubjects"))
                if (subs(t.getAsJsonObject()).contains(q)) top = t.getAsJsonObject();
            if (top == null || done.contains(top.get("SbjId").getAsInt())) continue;
            boolean wrong = false;
            for (JsonObject a : answerable(top)) {
                JsonObject ans = answer(rep, a.get("SbjId").getAsInt());
                wrong |= ans == null || ans.get("JudgeResult").getAsInt() != 1;
            }
            if (!all && !wrong) continue;
            done.add(top.get("SbjId").getAsInt());
            JsonObject item = top.deepCopy();
            fill(item, rep);
            if (item.has("LstTExamSubjects")) for (JsonElement sub : item.getAsJsonArray("LstTExamSubjects")) {
                JsonObject so = sub.getAsJsonObject();
                fill(so, rep);
                if (so.has("LstExplain")) so.add("LstSubExplainBean", so.remove("LstExplain"));
            }
            list.add(item);
        }
        JsonObject body = result(list.size() == 0 ? "002" : "001", list.size() == 0 ? "没有错题" : "返回成功", null);
        body.add("ListContainer", list);
        return body;
    }

    private static void fill(JsonObject q, JsonObject rep) {
        JsonObject ans = answer(rep, q.get("SbjId").getAsInt());
        q.addProperty("ReplyAnswer", ans == null ? "" : ans.get("ReplyAnswer").getAsString());
        q.addProperty("UseTime", ans == null ? "0" : ans.get("TimeUse").getAsString());
    }
}
