// Backend stand-in (tgserver): a small working replacement for the app's server, which can't be
// had. Not the real service. This is its core: start/stop, routing and the reply encoding.
package tgserver;

import com.google.gson.*;
import com.sun.net.httpserver.*;

import java.io.*;
import java.lang.management.ManagementFactory;
import java.net.*;
import java.nio.charset.StandardCharsets;
import java.util.*;
import java.util.concurrent.*;
import javax.management.*;

/** Answers TGApi paths ("GET /api/config") and TGAPIService methods (/api/APIService.aspx/?method=M);
 *  each area of the app has its own class whose register(StubServer) adds its routes (registerAreas). */
public final class StubServer {
    /** A handler. Its result is sent as JSON, or as is when it is a byte[] or a Raw. */
    @FunctionalInterface
    public interface Route { Object handle(Req req) throws Exception; }

    /** Bytes sent with their own content type (PDF, mp4, m3u8...). */
    public static final class Raw {
        public final byte[] bytes;
        public final String type;
        public Raw(byte[] bytes, String type) { this.bytes = bytes; this.type = type; }
    }

    /** Stop/restart as a JVM-wide MBean: a copy of this class from another class loader reaches the running server. */
    public interface ControlMBean { void stop(); void restart() throws Exception; }

    public static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static final String CONTROL = "tgserver:type=StubServer";
    static StubServer current; // the server this copy of the class started

    public final Data data;
    private final Map<String, Route> routes = new HashMap<>(), methods = new HashMap<>();
    private final ExecutorService pool = Executors.newCachedThreadPool(StubServer::daemon);
    private HttpServer http;
    private int port;

    private StubServer(Data data) {
        this.data = data;
        registerAreas();
    }

    // one line per area
    private void registerAreas() {
        ConfigApi.register(this);
        TiKuApi.register(this);
        PaperApi.register(this);
        MockApi.register(this);
        MyApi.register(this);
        CourseApi.register(this);
        LiveApi.register(this);
        AccountApi.register(this);
        UserLearnApi.register(this);
        MyClassApi.register(this);
        MediaApi.register(this);
        ShellApi.register(this);
        TiKuReviewApi.register(this);
    }

    public void get(String path, Route route) { add(routes, "GET " + norm(path), route); }
    public void post(String path, Route route) { add(routes, "POST " + norm(path), route); }
    /** A TGAPIService method, by its "method" value; answers GET and POST alike. */
    public void method(String name, Route route) { add(methods, name, route); }

    /** A JsonObject from alternating keys and values (values through Gson; null values are left out of the reply). */
    public static JsonObject obj(Object... keyValues) {
        if (keyValues.length % 2 != 0) throw new IllegalArgumentException("odd number of keys and values");
        JsonObject o = new JsonObject();
        for (int i = 0; i < keyValues.length; i += 2) o.add(String.valueOf(keyValues[i]), GSON.toJsonTree(keyValues[i + 1]));
        return o;
    }

    /** The user whose UserAuthKey (or AuthKey) the request carries, in params, req or JSON body; null if none. */
    public JsonObject user(Req r) {
        String key = r.any("UserAuthKey");
        return data.userByAuthKey(key != null ? key : r.any("AuthKey"));
    }

    /** False when the auth key is missing or unknown; the route then answers MsgCode "100". */
    public boolean authOk(Req r) { return user(r) != null; }

    /** True when the request carries a UserAuthKey that no user has (logged out, the app sends none or ""). */
    public boolean keyUnknown(Req r) {
        String key = r.any("UserAuthKey");
        return key != null && !key.isEmpty() && !authOk(r);
    }

    /** Starts the server once per JVM (the tg.server property marks it) and returns its URL. */
    public static synchronized String ensureStarted() {
        String url = System.getProperty("tg.server");
        if (url != null) return url;
        try { return start(Data.load(null), 0); } catch (Exception e) { throw new IllegalStateException("tgserver did not start", e); }
    }

    /** Closes the port (the app then sees the server down); the state is kept. */
    public static synchronized void stop() { control("stop"); }
    /** Listens again on the same port with the same state. */
    public static synchronized void restart() { control("restart"); }

    public static void main(String[] args) throws Exception {
        System.out.println(start(Data.load(args.length > 1 ? args[1] : null), args.length > 0 ? Integer.parseInt(args[0]) : 8808));
        Thread.currentThread().join();
    }

    private static String start(Data data, int port) throws Exception {
        StubServer s = new StubServer(data);
        s.port = port;
        s.up();
        current = s;
        String url = "http://127.0.0.1:" + s.port + "/";
        System.setProperty("tg.server", url);
        MBeanServer mbs = ManagementFactory.getPlatformMBeanServer();
        ObjectName name = new ObjectName(CONTROL);
        if (mbs.isRegistered(name)) mbs.unregisterMBean(name);
        mbs.registerMBean(new StandardMBean(new ControlMBean() {
            public void stop() { s.down(); }
            public void restart() throws Exception { s.up(); }
        }, ControlMBean.class), name);
        return url;
    }

    private static void control(String op) {
        try { ManagementFactory.getPlatformMBeanServer().invoke(new ObjectName(CONTROL), op, null, null); }
        catch (Exception e) { throw new IllegalStateException("tgserver " + op + " failed (none started in this JVM?)", e); }
    }

    private synchronized void up() throws Exception {
        if (http != null) return;
        for (int i = 0; http == null; i++) {
            try {
                http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
            } catch (BindException e) { // the old socket may linger just after stop()
                if (i >= 20) throw e;
                Thread.sleep(100);
            }
        }
        port = http.getAddress().getPort();
        http.createContext("/", this::serve);
        http.setExecutor(pool);
        Thread t = daemon(http::start); // then the dispatcher thread is a daemon too and never keeps a JVM alive
        t.start();
        t.join();
    }

    private synchronized void down() {
        if (http != null) http.stop(0);
        http = null;
    }

    private static Thread daemon(Runnable r) {
        Thread t = new Thread(r, "tgserver");
        t.setDaemon(true);
        return t;
    }

    private static String norm(String path) {
        String p = path.toLowerCase(Locale.ROOT);
        if (!p.startsWith("/")) p = "/" + p;
        while (p.length() > 1 && p.endsWith("/")) p = p.substring(0, p.length() - 1);
        return p;
    }

    private static void add(Map<String, Route> map, String key, Route route) {
        if (map.put(key, route) != null) throw new IllegalStateException("registered twice: " + key);
    }

    private void serve(HttpExchange ex) throws IOException {
        int status = 200;
        Object out;
        try {
            Req r = new Req(ex);
            String p = norm(r.path);
            Route route = p.equals("/api/apiservice.aspx") ? methods.get(r.param("method")) : routes.get(r.method + " " + p);
            if (route == null) status = 404;
            out = route != null ? route.handle(r) : obj("error", "no route", "path", r.method + " " + r.path, "method", r.param("method"));
        } catch (Exception e) {
            e.printStackTrace();
            status = 500;
            out = obj("error", String.valueOf(e));
        }
        if (out instanceof byte[]) out = new Raw((byte[]) out, "application/octet-stream");
        Raw raw = out instanceof Raw ? (Raw) out : new Raw(GSON.toJson(out).getBytes(StandardCharsets.UTF_8), "application/json; charset=utf-8");
        ex.getResponseHeaders().set("Content-Type", raw.type);
        ex.sendResponseHeaders(status, raw.bytes.length == 0 ? -1 : raw.bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(raw.bytes);
        }
    }
}
