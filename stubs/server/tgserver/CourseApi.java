// Backend stand-in (tgserver): a small working replacement for the app's server, which can't be
// had. Not the real service. This area: the course tab (subjects of interest, the classes of a
// subject, lesson lists, the listening record, the free-class detail).
package tgserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class CourseApi {
    static void register(StubServer s) {
        // LRGanXinQuCourse: the directories of exams that may be chosen
        s.method("NewApp.GetLikeClassList", r -> {
            synchronized (s.data) {
                return ok("ResultData", s.data.array("likeClassDirectories").deepCopy());
            }
        });
        // the user's chosen subject (Class = DirectoryID) becomes their LikeClass
        s.method("NewApp.SetUserLikeClass", r -> {
            synchronized (s.data) {
                JsonObject user = s.user(r), like = find(s.data.array("likeClassDirectories"), "ExamList", "DirectoryID", r.any("Class"));
                if (user == null) return fail("100", "登录失效,请重新登录");
                if (like == null) return fail("002", "没有这个分类");
                JsonArray list = new JsonArray();
                list.add(like.deepCopy());
                user.add("LikeClass", list);
                return ok();
            }
        });
        // LRChooseClass: the exams of a subject (SubjectId) with their class types, and the play site settings;
        // logged out is fine (the courses tab shows the locally chosen subject), an unknown key is not
        s.method("NewApp.GetChooseClass", r -> {
            synchronized (s.data) {
                if (s.keyUnknown(r)) return fail("100", "登录失效,请重新登录");
                JsonArray list = new JsonArray();
                for (JsonElement e : s.data.array("courseExams"))
                    if (same(e.getAsJsonObject(), "DirectoryId", r.any("SubjectId"))) list.add(e.deepCopy());
                JsonObject result = s.data.object("courseSite").deepCopy();
                result.add("ClassList", list);
                return ok("ExpendData", "0", "ResultData", result);
            }
        });
        // LRChooseClass.TopInfo: the user's hours of listening in the subject and the lesson heard last (none logged out)
        s.method("NewApp.GetChooseClassShiChang", r -> {
            synchronized (s.data) {
                JsonObject user = s.user(r);
                if (user == null) return s.keyUnknown(r) ? fail("100", "登录失效,请重新登录") : ok("ResultData", new JsonObject());
                int seconds = 0;
                JsonObject last = null;
                for (JsonObject rec : records(s, user, r.any("SubjectId"))) {
                    seconds += rec.get("Seconds").getAsInt();
                    last = rec;
                }
                if (last == null) return ok("ResultData", new JsonObject());
                JsonObject lesson = s.data.findBy("lessons", "LessonId", last.get("LessonId").getAsString());
                JsonObject top = StubServer.obj("TotalLearnHour", seconds / 3600, "LessonObj", StubServer.obj(
                        "LessonId", lesson.get("LessonId"), "LessonName", lesson.get("LessonName"),
                        "TsTopUrl", lesson.get("TsTopUrl"), "PlayPosition", last.get("PlayPosition")));
                return ok("ResultData", StubServer.obj("TopInfo", top));
            }
        });
        // LRBaseHttpObjectBean<LRCourse>: the lessons of an exam (sent as ClassType) and class type
        // (sent as SubjectId), a page of PageSize
        s.method("NewApp.GetClassLessonListNewOne", r -> {
            synchronized (s.data) {
                JsonObject user = s.user(r);
                if (user == null) return fail("100", "登录失效,请重新登录");
                JsonArray all = new JsonArray();
                for (JsonElement e : s.data.array("lessons")) {
                    JsonObject l = e.getAsJsonObject();
                    if (!same(l, "EExamId", r.any("ClassType")) || !same(l, "ClassType", r.any("SubjectId"))) continue;
                    l = l.deepCopy();
                    l.addProperty("PlayPosition", 0);
                    for (JsonObject rec : records(s, user, null))
                        if (rec.get("LessonId").equals(l.get("LessonId"))) l.add("PlayPosition", rec.get("PlayPosition"));
                    all.add(l);
                }
                return ok("ResultData", StubServer.obj("LessonList", page(all, r)));
            }
        });
        // LRLectureBean: the user's listening record in a subject (ExamId), a page of PageSize, as
        // one group under that ExamId
        s.method("NewApp.GetLearnRecord", r -> {
            synchronized (s.data) {
                JsonObject user = s.user(r);
                if (user == null) return fail("100", "登录失效,请重新登录");
                JsonArray heard = new JsonArray(), lessons = new JsonArray(), groups = new JsonArray();
                for (JsonObject rec : records(s, user, r.any("ExamId"))) heard.add(rec);
                for (JsonElement e : page(heard, r)) {
                    JsonObject rec = e.getAsJsonObject();
                    JsonObject lesson = s.data.findBy("lessons", "LessonId", rec.get("LessonId").getAsString());
                    lessons.add(StubServer.obj("LessonId", lesson.get("LessonId"), "LessonName", lesson.get("LessonName"),
                            "TSTopUrl", lesson.get("TsTopUrl"), "PlayPosition", rec.get("PlayPosition")));
                }
                if (lessons.size() > 0) groups.add(StubServer.obj("ExamId", parse(r.any("ExamId"), 0), "LessonList", lessons));
                return ok("LessonData", groups);
            }
        });
        // FreeClassDetailBean: a free class (ClassId) and its lessons, on the playback area's media
        // paths (MediaApi serves TSTopUrl/low.m3u8); logged out is fine, an unknown key is not
        s.method("NewApp.GetDianBoDetail", r -> {
            synchronized (s.data) {
                if (s.keyUnknown(r)) return fail("100", "登录失效,请重新登录");
                JsonObject c = s.data.findBy("freeClasses", "ClassId", r.any("ClassId"));
                if (c == null) return fail("002", "没有这个课程");
                JsonArray lessons = new JsonArray();
                for (JsonElement id : c.getAsJsonArray("LessonIds")) {
                    JsonObject m = s.data.findBy("mediaLessons", "LessonId", id.getAsString());
                    String hls = m.get("TSTopUrl").getAsString();
                    lessons.add(StubServer.obj("LessonId", id.getAsString(), "LessonName", m.get("LessonName"),
                            "LessonTeacher", c.get("ClassTeacher"), "TSTopUrl", hls,
                            "HighPath", hls + "/low.m3u8", "MidPath", hls + "/low.m3u8"));
                }
                return ok("ClassName", c.get("ClassName"), "ClassTeacher", c.get("ClassTeacher"), "LessonList", lessons);
            }
        });
        // BaseResult: feedback on a free class (Type, Content)
        s.method("NewApp.AddDianBoFeedBack", r -> {
            if (!s.authOk(r)) return StubServer.obj("MsgCode", "100", "MsgContent", "登录失效，请重新登录");
            String text = r.any("Content");
            if (text == null || text.trim().isEmpty()) return StubServer.obj("MsgCode", "002", "MsgContent", "反馈内容不能为空");
            synchronized (s.data) { s.data.array("freeClassFeedbacks").add(r.req()); }
            return StubServer.obj("MsgCode", "001", "MsgContent", "提交成功");
        });
        // Advertisement: the free-class detail's advert popup, shown when the seed's Switch is 1
        s.get("/api/AppADControl", r -> {
            synchronized (s.data) {
                return StubServer.obj("MsgCode", "001", "ErrMsg", "返回成功", "Info", s.data.object("appAdvert").deepCopy());
            }
        });
    }

    /** The user's listening records, oldest first; subjectId null for all subjects. */
    static java.util.List<JsonObject> records(StubServer s, JsonObject user, String subjectId) {
        java.util.List<JsonObject> out = new java.util.ArrayList<>();
        for (JsonElement e : s.data.array("learnRecords")) {
            JsonObject rec = e.getAsJsonObject();
            if (same(rec, "UserTableId", user.get("UserTableId").getAsString()) && (subjectId == null || same(rec, "SubjectId", subjectId)))
                out.add(rec);
        }
        return out;
    }

    /** The element of a nested list (listField) of any of the groups whose field equals value. */
    static JsonObject find(JsonArray groups, String listField, String field, String value) {
        for (JsonElement g : groups)
            for (JsonElement e : g.getAsJsonObject().getAsJsonArray(listField))
                if (same(e.getAsJsonObject(), field, value)) return e.getAsJsonObject();
        return null;
    }

    static boolean same(JsonObject o, String field, String value) {
        return value != null && o.has(field) && o.get(field).getAsString().equals(value.trim());
    }

    /** Page PageIndex (from 1) of PageSize items (default 10). */
    static JsonArray page(JsonArray all, Req r) {
        int size = Math.max(1, parse(r.any("PageSize"), 10)), from = (Math.max(1, parse(r.any("PageIndex"), 1)) - 1) * size;
        JsonArray out = new JsonArray();
        for (int i = from; i < Math.min(all.size(), from + size); i++) out.add(all.get(i).deepCopy());
        return out;
    }

    static int parse(String v, int dflt) {
        try { return Integer.parseInt(v.trim()); } catch (RuntimeException e) { return dflt; }
    }

    /** The NewApp answer: ErrCode/ErrMsg empty on success, then the given members. */
    static JsonObject ok(Object... more) {
        JsonObject o = StubServer.obj("ErrCode", "", "ErrMsg", "");
        JsonObject m = StubServer.obj(more);
        for (String k : m.keySet()) o.add(k, m.get(k));
        return o;
    }

    static JsonObject fail(String code, String msg) {
        return StubServer.obj("ErrCode", code, "ErrMsg", msg);
    }
}
