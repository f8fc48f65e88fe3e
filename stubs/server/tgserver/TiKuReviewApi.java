// Backend stand-in (tgserver): a small working replacement for the app's server, which can't be
// had. Not the real service. This area: reviewing the question bank (search, daily error-prone,
// wrong questions, collection, data report, learning record); it reads what TiKuApi stored.
package tgserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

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
