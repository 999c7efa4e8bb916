package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.Map;

import server.ApiServer.Call;
import server.ApiServer.Refusal;

/**
 * Part of the replacement server (ApiServer), the stand-in for the app's backend.
 * The main page's paths, answered from the catalog: the adaptation data (adapted versions, the
 * newest update, the notices), the update history, the APK list and the APK files themselves,
 * each app's feature list and their titles, and the update whitelist, which the server keeps.
 * Paths in the catalog ("tools/Apk/...") are answered as addresses of this server.
 */
final class MainPageHandlers {
    private final ApiServer server;

    private MainPageHandlers(ApiServer server) {
        this.server = server;
    }

    static void register(ApiServer server) {
        MainPageHandlers main = new MainPageHandlers(server);
        server.handle("tools/Index/AppAdapter", call -> main.appInfo());
        server.handle("tools/Api2/fetch", call -> main.appInfo());
        server.handle("tools/Api2/fetchUpdateInfo", call -> list("data", main.absolute(server.catalog.getAsJsonArray("update"), "downurl")));
        server.handle("tools/Api2/getApkDown", call -> list("data", main.absolute(server.catalog.getAsJsonArray("apkDown"), "url")));
        server.handle("tools/Api2/getModuleData", main::moduleData);
        server.handle("tools/Api2/getSetting", call -> main.titles());
        server.handle("tools/Api2/enableUpdateWhitelist", call -> call.user().update = true);
        for (JsonElement apk : server.catalog.getAsJsonArray("apkDown")) {
            main.serveFile(apk.getAsJsonObject().get("url").getAsString());
        }
        for (JsonElement update : server.catalog.getAsJsonArray("update")) {
            main.serveFile(update.getAsJsonObject().get("downurl").getAsString());
        }
    }

    /** The adaptation data; "update" is the newest entry of the history. */
    JsonObject appInfo() {
        JsonObject info = new JsonObject();
        info.add("app", server.catalog.get("app"));
        info.add("msg", server.catalog.get("msg"));
        info.add("marqueText", server.catalog.get("marqueText"));
        JsonArray history = absolute(server.catalog.getAsJsonArray("update"), "downurl");
        if (history.size() > 0) {
            info.add("update", history.get(0));
        }
        return info;
    }

    /** The features of one app (its name ignoring case). */
    JsonObject moduleData(Call call) throws Refusal {
        for (Map.Entry<String, JsonElement> app : server.catalog.getAsJsonObject("features").entrySet()) {
            if (app.getKey().equalsIgnoreCase(call.param("app"))) {
                return list("data", app.getValue().getAsJsonArray());
            }
        }
        throw new Refusal("暂无该应用的功能列表");
    }

    /** Every app's feature titles, in the catalog's order. */
    JsonObject titles() {
        JsonArray titles = new JsonArray();
        for (Map.Entry<String, JsonElement> app : server.catalog.getAsJsonObject("features").entrySet()) {
            for (JsonElement feature : app.getValue().getAsJsonArray()) {
                JsonObject title = new JsonObject();
                title.addProperty("app", app.getKey());
                title.add("title", feature.getAsJsonObject().get("title"));
                titles.add(title);
            }
        }
        return list("data", titles);
    }

    /** A copy of the entries whose field, a path of this server, becomes its full address. */
    JsonArray absolute(JsonArray entries, String field) {
        JsonArray copy = entries.deepCopy();
        for (JsonElement entry : copy) {
            JsonObject object = entry.getAsJsonObject();
            object.addProperty(field, server.url() + object.get(field).getAsString());
        }
        return copy;
    }

    /** Serves a placeholder file at the path: the real APKs are not available. */
    void serveFile(String path) {
        server.file(path, ("placeholder for " + path).getBytes(StandardCharsets.UTF_8));
    }

    static JsonObject list(String name, JsonArray items) {
        JsonObject object = new JsonObject();
        object.add(name, items);
        return object;
    }
}
