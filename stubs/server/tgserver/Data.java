// Backend stand-in (tgserver): a small working replacement for the app's server, which can't be
// had. Not the real service. This is its in-memory state, seeded from stub-data.json.
package tgserver;

import com.google.gson.*;

import java.io.*;
import java.nio.charset.StandardCharsets;

/** The whole state: one JsonObject seeded from stub-data.json. Areas change it under synchronized (data);
 *  objects returned are live, so deepCopy what a reply hands out if it may change meanwhile. */
public final class Data {
    public final JsonObject root;

    public Data(JsonObject root) { this.root = root; }

    /** Seed from the given file, else the class path resource /stub-data.json, else stubs/server/stub-data.json. */
    public static Data load(String file) throws IOException {
        InputStream in = file != null ? new FileInputStream(file) : Data.class.getResourceAsStream("/stub-data.json");
        if (in == null) in = new FileInputStream("stubs/server/stub-data.json");
        try (Reader rd = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            return new Data(JsonParser.parseReader(rd).getAsJsonObject());
        }
    }

    /** Top-level array, created empty if missing. */
    public JsonArray array(String name) { return top(name, new JsonArray()); }

    /** Top-level object, created empty if missing. */
    public JsonObject object(String name) { return top(name, new JsonObject()); }

    @SuppressWarnings("unchecked")
    private synchronized <T extends JsonElement> T top(String name, T empty) {
        JsonElement e = root.get(name);
        if (e == null || e.getClass() != empty.getClass()) root.add(name, e = empty);
        return (T) e;
    }

    /** First element of the array whose field, as text, equals value (1001 matches "1001"); null if none. */
    public synchronized JsonObject findBy(String arrayName, String field, String value) {
        if (value == null) return null;
        for (JsonElement e : array(arrayName)) {
            JsonElement f = e.isJsonObject() ? e.getAsJsonObject().get(field) : null;
            if (f != null && f.isJsonPrimitive() && f.getAsString().equals(value)) return e.getAsJsonObject();
        }
        return null;
    }

    /** counters.NAME holds the last id handed out (seed it above the seeded ids); a missing one starts at 1. */
    public synchronized int nextId(String counterName) {
        JsonObject c = object("counters");
        int n = c.has(counterName) ? c.get(counterName).getAsInt() + 1 : 1;
        c.addProperty(counterName, n);
        return n;
    }

    public JsonObject userById(int id) { return findBy("users", "UserTableId", String.valueOf(id)); }
    public JsonObject userByAuthKey(String key) { return key == null || key.isEmpty() ? null : findBy("users", "UserAuthKey", key); }
}
