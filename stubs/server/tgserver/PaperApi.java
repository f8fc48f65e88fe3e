// Backend stand-in (tgserver): a small working replacement for the app's server, which can't be
// had. Not the real service. This area: past papers by province and stage tests (GET api/ProvinceSort,
// Android.SpecialExam.GetPaperList, Android.SpecialExam.JiaoJuan) and the papers' PDFs (GET api/PaperPdf).
package tgserver;

import com.google.gson.*;

import java.nio.charset.StandardCharsets;
import java.util.*;

final class PaperApi {
    static void register(StubServer s) {
        // OverYearsProvincesBean: each province with the number of its past papers (PaperType "2")
        s.get("/api/ProvinceSort", r -> {
            JsonArray info = new JsonArray();
            synchronized (s.data) {
                for (JsonElement e : s.data.array("provinces")) {
                    JsonObject p = e.getAsJsonObject().deepCopy();
                    int count = 0;
                    for (JsonElement q : s.data.array("provincePapers")) {
                        JsonObject paper = q.getAsJsonObject();
                        if (paper.get("PaperType").getAsString().equals("2") && paper.get("ProvinceSort").getAsInt() == p.get("ProvinceSort").getAsInt()) count++;
                    }
                    p.addProperty("CoverCount", count);
                    info.add(p);
                }
            }
            return StubServer.obj("MsgCode", "001", "ErrMsg", "返回成功", "Info", info);
        });

        // QuestionListBean: the user's papers of one type (and province, when not 0), or those practised (type "7"), paged; ExtData = total
        s.method("Android.SpecialExam.GetPaperList", r -> {
            JsonObject user = s.user(r);
            if (user == null) return StubServer.obj("MsgCode", "100", "MsgContent", "登录已失效，请重新登录");
            String type = r.any("PaperType");
            int province = intOf(r.any("ProvinceSort"), 0);
            int size = Math.max(1, intOf(r.any("PageSize"), 15)), page = Math.max(1, intOf(r.any("PageIndex"), 1));
            boolean vipUser = user.get("IsVIP").getAsInt() == 1;
            List<JsonObject> all = new ArrayList<>();
            synchronized (s.data) {
                for (JsonElement e : s.data.array("provincePapers")) {
                    JsonObject paper = e.getAsJsonObject();
                    int id = paper.get("PaperID").getAsInt();
                    // PaperType "7" is the learning record: every paper the user has practised
                    boolean practised = record(s, user, id) != null || reported(s, user, id);
                    if (type.equals("7") ? !practised : !paper.get("PaperType").getAsString().equals(type)) continue;
                    if (province != 0 && paper.get("ProvinceSort").getAsInt() != province) continue;
                    boolean free = paper.get("Vip").getAsInt() == 0;
                    // 0 免费 1 VIP可做 2 已做完待交卷 3 已交卷可重做 -1 VIP专享
                    int status = record(s, user, id) != null ? 2 : reported(s, user, id) ? 3 : free ? 0 : vipUser ? 1 : -1;
                    all.add(StubServer.obj("PaperID", id, "PaperName", paper.get("PaperName").getAsString(),
                            "OperateStatus", status, "IsVip", free || vipUser ? 1 : 0,
                            "DownUrl", System.getProperty("tg.server") + "api/PaperPdf?PaperID=" + id));
                }
            }
            List<JsonObject> pageItems = all.subList(Math.min(all.size(), (page - 1) * size), Math.min(all.size(), page * size));
            return StubServer.obj("MsgCode", "001", "MsgContent", "返回成功", "ExtData", String.valueOf(all.size()), "ListContainer", pageItems);
        });

        // TiKuResult: hands in the answers saved for the paper (question bank's scorer); ExtData = the report id
        s.method("Android.SpecialExam.JiaoJuan", r -> {
            JsonObject user = s.user(r);
            if (user == null) return StubServer.obj("MsgCode", "100", "MsgContent", "登录已失效，请重新登录");
            synchronized (s.data) {
                int id = intOf(r.any("PaperID"), 0);
                JsonObject rec = record(s, user, id), paper = s.data.findBy("tikuPapers", "PaperID", String.valueOf(id));
                if (rec == null || paper == null) return StubServer.obj("MsgCode", "002", "MsgContent", "没有待交的试卷");
                s.data.array("paperRecords").remove(rec);
                int report = TiKuApi.score(s, user, "paper", id, 0, paper.get("Title").getAsString(),
                        rec.get("TimeUse").getAsInt(), rec.getAsJsonArray("Answers"));
                return StubServer.obj("MsgCode", "001", "MsgContent", "交卷成功", "ExtData", String.valueOf(report));
            }
        });

        // a small PDF that names the paper
        s.get("/api/PaperPdf", r -> {
            JsonObject paper = s.data.findBy("provincePapers", "PaperID", r.param("PaperID"));
            if (paper == null) return StubServer.obj("MsgCode", "002", "ErrMsg", "试卷不存在");
            return new StubServer.Raw(pdf("Paper " + paper.get("PaperID").getAsInt()), "application/pdf");
        });
    }

    /** The user's answers saved for a paper and not yet handed in, or null. */
    static JsonObject record(StubServer s, JsonObject user, int paperId) {
        for (JsonElement e : s.data.array("paperRecords")) {
            JsonObject rec = e.getAsJsonObject();
            if (rec.get("UserTableId").getAsInt() == user.get("UserTableId").getAsInt() && rec.get("PaperID").getAsInt() == paperId) return rec;
        }
        return null;
    }

    private static boolean reported(StubServer s, JsonObject user, int paperId) {
        for (JsonElement e : s.data.array("tikuReports")) {
            JsonObject rep = e.getAsJsonObject();
            if (rep.get("UserTableId").getAsInt() == user.get("UserTableId").getAsInt() && rep.get("PaperID").getAsInt() == paperId) return true;
        }
        return false;
    }

    static int intOf(String v, int dflt) {
        try { return Integer.parseInt(v.trim()); } catch (RuntimeException e) { return dflt; }
    }

    /** A one-page PDF showing the text (ASCII). */
    static byte[] pdf(String text) {
        String content = "BT /F1 18 Tf 72 720 Td (" + text + ") Tj ET";
        String[] objs = {
                "<< /Type /Catalog /Pages 2 0 R >>",
                "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 612 792] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
                "<< /Length " + content.length() + " >>\nstream\n" + content + "\nendstream",
                "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>"};
        StringBuilder b = new StringBuilder("%PDF-1.4\n");
        int[] offsets = new int[objs.length];
        for (int i = 0; i < objs.length; i++) {
            offsets[i] = b.length();
            b.append(i + 1).append(" 0 obj\n").append(objs[i]).append("\nendobj\n");
        }
        int xref = b.length();
        b.append("xref\n0 ").append(objs.length + 1).append("\n0000000000 65535 f \n");
        for (int o : offsets) b.append(String.format("%010d 00000 n \n", o));
        b.append("trailer\n<< /Size ").append(objs.length + 1).append(" /Root 1 0 R >>\nstartxref\n").append(xref).append("\n%%EOF\n");
        return b.toString().getBytes(StandardCharsets.US_ASCII);
    }
}
