// Backend stand-in (tgserver): a small working replacement for the app's server, which can't be
// had. Not the real service. This is one parsed request, as the areas' routes see it.
package tgserver;

import com.google.gson.*;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.*;
import java.util.regex.*;

public final class Req {
    /** One part of a multipart/form-data body; filename is null for plain fields. */
    public static final class Part {
        public final String name, filename, contentType;
        public final byte[] bytes;

        Part(String name, String filename, String contentType, byte[] bytes) {
            this.name = name; this.filename = filename; this.contentType = contentType; this.bytes = bytes;
        }
        public String text() { return new String(bytes, StandardCharsets.UTF_8); }
    }

    public final String method, path, contentType;
    public final byte[] body;
    private final Map<String, String> params = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
    private final List<Part> parts = new ArrayList<>();
    private JsonObject req, json;

    /** method e.g. "GET", path as sent (decoded), rawQuery still URL-encoded or null, contentType may be null. */
    public Req(String method, String path, String rawQuery, String contentType, byte[] body) {
        this.method = method.toUpperCase(Locale.ROOT);
        this.path = path;
        this.contentType = contentType == null ? "" : contentType;
        this.body = body;
        decode(rawQuery);
        String type = this.contentType.toLowerCase(Locale.ROOT);
        if (type.startsWith("application/x-www-form-urlencoded")) decode(new String(body, StandardCharsets.UTF_8));
        if (type.startsWith("multipart/")) multipart();
    }

    Req(HttpExchange ex) throws IOException {
        this(ex.getRequestMethod(), ex.getRequestURI().getPath(), ex.getRequestURI().getRawQuery(),
                ex.getRequestHeaders().getFirst("Content-Type"), ex.getRequestBody().readAllBytes());
    }

    /** Query, urlencoded form or multipart field value; the name is matched ignoring case. */
    public String param(String name) { return params.get(name); }

    public int intParam(String name, int dflt) {
        try { return Integer.parseInt(param(name).trim()); } catch (RuntimeException e) { return dflt; }
    }

    /** param(name), else the same key (any case) in req(), else in jsonBody(). */
    public String any(String name) {
        String v = param(name);
        if (v == null) v = field(req(), name);
        return v != null ? v : field(jsonBody(), name);
    }

    /** The APIService "req" parameter as a JSON object; empty if absent or not an object. */
    public JsonObject req() { return req != null ? req : (req = object(param("req"))); }

    /** A JSON body (Retrofit @Body); empty if the body is not a JSON object. */
    public JsonObject jsonBody() { return json != null ? json : (json = object(new String(body, StandardCharsets.UTF_8))); }

    public List<Part> parts() { return parts; }

    /** A primitive member of o as text, the key matched ignoring case; null if none. */
    public static String field(JsonObject o, String name) {
        for (Map.Entry<String, JsonElement> e : o.entrySet())
            if (e.getKey().equalsIgnoreCase(name) && e.getValue().isJsonPrimitive()) return e.getValue().getAsString();
        return null;
    }

    private static JsonObject object(String s) {
        return s == null || !s.trim().startsWith("{") ? new JsonObject() : JsonParser.parseString(s).getAsJsonObject();
    }

    private void decode(String raw) {
        if (raw == null || raw.isEmpty()) return;
        for (String pair : raw.split("&")) {
            String[] kv = pair.split("=", 2);
            if (!pair.isEmpty()) params.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8), kv.length < 2 ? "" : URLDecoder.decode(kv[1], StandardCharsets.UTF_8));
        }
    }

    private static final Pattern BOUNDARY = Pattern.compile("(?i)boundary=\"?([^\";]+)\"?"),
            NAME = Pattern.compile("(?i)[; ]name=\"([^\"]*)\""), FILE = Pattern.compile("(?i)filename=\"([^\"]*)\""),
            TYPE = Pattern.compile("(?im)^content-type:\\s*(.+?)\\s*$");

    // bytes are read as ISO-8859-1 (one char per byte) so part contents come back unchanged
    private void multipart() {
        Matcher b = BOUNDARY.matcher(contentType);
        if (!b.find()) return;
        String all = new String(body, StandardCharsets.ISO_8859_1);
        for (String chunk : all.split(Pattern.quote("--" + b.group(1)))) {
            int h = chunk.indexOf("\r\n\r\n");
            if (h < 0) continue;
            String head = new String(chunk.substring(0, h).getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
            String content = chunk.substring(h + 4);
            if (content.endsWith("\r\n")) content = content.substring(0, content.length() - 2);
            Matcher n = NAME.matcher(head), f = FILE.matcher(head), t = TYPE.matcher(head);
            Part p = new Part(n.find() ? n.group(1) : "", f.find() ? f.group(1) : null, t.find() ? t.group(1) : null,
                    content.getBytes(StandardCharsets.ISO_8859_1));
            parts.add(p);
            if (p.filename == null) params.put(p.name, p.text());
        }
    }
}
