// Backend stand-in (tgserver): a small working replacement for the app's server, which can't be
// had. Not the real service. This area: reviewing the question bank (search, daily error-prone,
// wrong questions, collection, data report, learning record); it reads what TiKuApi stored.
package tgserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

final class TiKuReviewApi {

    static void register(StubServer s) {
        // 搜索：题干（或小题题干）含关键字的题，分页
        s.get("/api/SearchResult", r -> {
            String text = r.param("text") == null ? "" : r.param("text").trim();
            if (text.isEmpty()) return TiKuApi.result("002", "请输入搜索内容", null);
            JsonArray found = new JsonArray();
            synchronized (s.data) {
                for (JsonElement e : s.data.array("tikuSubjects")) {
                    JsonObject q = e.getAsJsonObject();
                    boolean hit = q.get("SbjContent").getAsString().contains(text);
                    for (JsonObject sub : TiKuApi.subs(q)) hit |= sub.get("SbjContent").getAsString().contains(text);
                    if (hit) found.add(q.deepCopy());
                }
            }
            return page(found, r.intParam("pageindex", 1), r.intParam("pageSize", 20));
        });
        // 每日易错题（仅VIP）：所有报告里答错次数最多的题，最多 10 道
        s.get("/api/DayWrongExercise", r -> TiKuApi.withUser(s, r, u -> {
            if (u.get("IsVIP").getAsInt() != 1) return TiKuApi.result("003", "仅限VIP用户使用", null);
            List<JsonObject> list = new ArrayList<>();
            List<Integer> counts = new ArrayList<>();
            for (JsonElement e : s.data.array("tikuSubjects")) {
                int wrong = 0;
                for (JsonElement rep : s.data.array("tikuReports"))
                    for (JsonObject a : TiKuApi.answerable(e.getAsJsonObject())) {
                        JsonObject ans = TiKuApi.answer(rep.getAsJsonObject(), a.get("SbjId").getAsInt());
                        if (ans != null && ans.get("JudgeResult").getAsInt() == 2) wrong++;
                    }
                int i = 0;
                while (i < counts.size() && counts.get(i) >= wrong) i++;
                if (wrong > 0 && i < 10) { list.add(i, e.getAsJsonObject()); counts.add(i, wrong); }
            }
            if (list.isEmpty()) return TiKuApi.result("002", "未生成错题", null);
            return TiKuApi.questions(list.size() > 10 ? list.subList(0, 10) : list);
        }));
        // 错题重做：本章节里用户最近一次做错的题，分页
        s.method("Android.SpecialExam.GetWrongExerciseSubjects", r -> TiKuApi.withUser(s, r, u -> {
            JsonObject chapter = s.data.findBy("tikuChapters", "ChapterID", r.any("ChapterID"));
            JsonArray wrong = new JsonArray();
            if (chapter != null) for (JsonObject q : TiKuApi.subjects(s, chapter.getAsJsonArray("SbjIds")))
                if (TiKuApi.judged(s, u, q) == 2) wrong.add(q.deepCopy());
            if (wrong.size() == 0) return TiKuApi.result("002", "没有错题", null);
            int index = Math.max(1, num(r.any("PageIndex"), 1));
            return page(wrong, index, 20);
        }));
        // 重做的答案评分后存为一份报告，做对的题就不再是错题
        s.method("Android.SpecialExam.UpdateSpecialReportWrExc", r -> TiKuApi.withUser(s, r, u -> TiKuApi.addReport(s, r, u, "wrong")));
        // 收藏目录：有收藏题的章节，按分组
        s.get("/api/SpecialExamSubjects", r -> TiKuApi.withUser(s, r, u -> {
            JsonArray groups = new JsonArray();
            for (JsonElement g : s.data.array("tikuGroups")) {
                JsonObject group = g.getAsJsonObject();
                JsonArray children = new JsonArray();
                int total = 0;
                for (JsonElement c : s.data.array("tikuChapters")) {
                    JsonObject ch = c.getAsJsonObject();
                    int n = collected(s, u, ch).size();
                    if (n == 0 || !ch.get("ParentID").equals(group.get("ID"))) continue;
                    total += n;
                    children.add(StubServer.obj("ID", ch.get("ChapterID"), "Name", ch.get("Title"), "ExamID", ch.get("ExamID"), "TotalNum", n, "DoneNum", n));
                }
                if (total > 0) groups.add(StubServer.obj("ID", group.get("ID"), "Name", group.get("Name"), "ExamID", group.get("ExamID"),
                        "TotalNum", total, "DoneNum", total, "LstChild", children));
            }
            return StubServer.obj("MsgCode", "001", "ErrMsg", "返回成功", "Info", groups);
        }));
        // 章节里收藏的题（TiKuJiXiBean）
        s.method("Android.SpecialExam.GetCollectionSubjects", r -> TiKuApi.withUser(s, r, u -> {
            JsonObject chapter = s.data.findBy("tikuChapters", "ChapterID", r.any("ChapterID"));
            JsonArray list = new JsonArray();
            if (chapter != null) for (JsonObject q : collected(s, u, chapter)) {
                JsonObject item = q.deepCopy();
                item.addProperty("ReplyAnswer", "");
                for (JsonObject sub : TiKuApi.subs(item)) if (sub.has("LstExplain")) sub.add("LstSubExplainBean", sub.remove("LstExplain"));
                list.add(item);
            }
            JsonObject body = TiKuApi.result(list.size() == 0 ? "002" : "001", list.size() == 0 ? "暂无收藏" : "返回成功", null);
            body.add("ListContainer", list);
            return body;
        }));
        // 个人做题数据：全部报告的作答合计
        s.method("Android.SpecialExam.GetTiKuSelfInfo", r -> TiKuApi.withUser(s, r, u -> {
            int done = 0, right = 0, time = 0;
            for (JsonElement e : s.data.array("tikuReports")) {
                JsonObject rep = e.getAsJsonObject();
                if (!rep.get("UserTableId").equals(u.get("UserTableId"))) continue;
                time += rep.get("TimeUse").getAsInt();
                for (JsonElement a : rep.getAsJsonArray("Answers")) {
                    int judge = a.getAsJsonObject().get("JudgeResult").getAsInt();
                    if (judge != 0) done++;
                    if (judge == 1) right++;
                }
            }
            JsonObject body = TiKuApi.result("001", "返回成功", null);
            body.add("Info", StubServer.obj("DoneNum", done, "RightNum", right, "CorrectRate", done == 0 ? 0 : right * 100 / done, "UseTime", time));
            return body;
        }));
        // 数据报告：各章节（SpecialParentID 为 0 时全部）的做题数据；带 IsGetInfo 时为该章节每题的最近作答
        s.get("/api/Question", r -> {
            JsonObject u = s.data.userById(r.intParam("UserId", 0));
            if (u == null) return StubServer.obj("MsgCode", "100", "ErrMsg", "登录已失效，请重新登录");
            JsonArray info = new JsonArray();
            synchronized (s.data) {
                String parent = r.param("SpecialParentID");
                if (r.param("IsGetInfo") != null) {
                    JsonObject chapter = s.data.findBy("tikuChapters", "ChapterID", parent);
                    if (chapter != null) for (JsonObject q : TiKuApi.subjects(s, chapter.getAsJsonArray("SbjIds")))
                        info.add(StubServer.obj("SbjId", q.get("SbjId"), "SbjContent", q.get("SbjContent"), "JudgeResult", TiKuApi.judged(s, u, q)));
                } else for (JsonElement e : s.data.array("tikuChapters")) {
                    JsonObject c = e.getAsJsonObject();
                    if (!"0".equals(parent) && !c.get("ParentID").getAsString().equals(parent)) continue;
                    int done = 0, right = 0;
                    for (JsonObject q : TiKuApi.subjects(s, c.getAsJsonArray("SbjIds"))) {
                        int judge = TiKuApi.judged(s, u, q);
                        if (judge != 0) done++;
                        if (judge == 1) right++;
                    }
                    info.add(StubServer.obj("SpecialID", c.get("ChapterID"), "Title", c.get("Title"), "TotalNum", c.getAsJsonArray("SbjIds").size(),
                            "DoneNum", done, "RightNum", right, "CorrectRate", done == 0 ? 0 : right * 100 / done));
                }
            }
            if (info.size() == 0) return StubServer.obj("MsgCode", "002", "ErrMsg", "暂无数据");
            return StubServer.obj("MsgCode", "001", "ErrMsg", "返回成功", "Info", info);
        });
    }

    // 章节里用户收藏的题（收藏小题算其材料题）
    private static List<JsonObject> collected(StubServer s, JsonObject u, JsonObject chapter) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject q : TiKuApi.subjects(s, chapter.getAsJsonArray("SbjIds")))
            for (JsonObject a : TiKuApi.answerable(q)) {
                boolean hit = s.data.array("tikuCollections").contains(StubServer.obj("UserTableId", u.get("UserTableId"), "SbjId", q.get("SbjId")))
                        || s.data.array("tikuCollections").contains(StubServer.obj("UserTableId", u.get("UserTableId"), "SbjId", a.get("SbjId")));
                if (hit && !list.contains(q)) list.add(q);
            }
        return list;
    }

    private static int num(String v, int dflt) {
        try { return Integer.parseInt(v.trim()); } catch (RuntimeException e) { return dflt; }
    }

    // TiKuKaoShiBean 的一页，PageCount 为总页数
    private static JsonObject page(JsonArray all, int index, int size) {
        JsonArray rows = new JsonArray();
        for (int i = (index - 1) * size; i >= 0 && i < all.size() && i < index * size; i++) rows.add(all.get(i));
        JsonObject body = TiKuApi.result("001", "返回成功", null);
        body.addProperty("PageCount", (all.size() + size - 1) / size);
        body.add("ListContainer", new JsonArray());
        body.getAsJsonArray("ListContainer").add(StubServer.obj("LstTExamSubjects", rows));
        return body;
    }
}
