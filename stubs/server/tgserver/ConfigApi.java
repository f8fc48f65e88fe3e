// Backend stand-in (tgserver): a small working replacement for the app's server, which can't be
// had. Not the real service. This area: the global config, GET api/config (TGApi.getConfig).
package tgserver;

import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;

final class ConfigApi {
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    static void register(StubServer s) {
        // TgConfigBean: the seed's config object as Info, plus the server's clock
        s.get("/api/config", r -> {
            JsonObject info;
            synchronized (s.data) { info = s.data.object("config").deepCopy(); }
            info.addProperty("ServerTime", LocalDateTime.now().format(TIME));
            return StubServer.obj("MsgCode", "001", "ErrMsg", "返回成功", "Info", info);
        });
    }
}
