package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;
import java.util.regex.Pattern;

import server.ApiServer.Refusal;
import server.ApiServer.User;

/**
 * Part of the replacement server (ApiServer), the stand-in for the app's backend.
 * The user centre's paths: the profile, the nickname, the QQ number, the QQ account, the QQ
 * channel (guild), the feature titles and the points exchange. The price table (points per 30
 * days of an app) and the feature titles come from catalog.json. No path gives points or levels:
 * an exchange spends points that the server object's user(name).power holds.
 */
final class UserCentreHandlers {
    static final Pattern NICKNAME = Pattern.compile("^[0-9a-zA-Z_\\u4e00-\\u9fa5]{2,16}$");
    static final Pattern QQ = Pattern.compile("^[1-9][0-9]{4,10}$");
    static final Pattern GUILD = Pattern.compile("^[0-9]{5,20}$");
    /** Level that an exchange gives (捐赠版), and the days that it adds. */
    static final int EXCHANGE_LEVEL = 2;
    static final long MONTH = 30 * 24 * 3600;

    private UserCentreHandlers() {
    }

    static void register(ApiServer server) {
        server.handle("tools/Api2/getUserInfo", call -> profile(server, call.user()));
        server.handle("tools/Api2/setNickName", call -> {
            User user = call.user();
            user.nickname = matching(call.param("nickname"), NICKNAME, "昵称由2-16位数字或字母、汉字、下划线组成");
            return true;
        });
        server.handle("tools/Api2/bindQQId", call -> {
            User user = call.user();
            user.qq = matching(call.param("qq"), QQ, "QQ号码ID格式不正确");
            return true;
        });
        server.handle("tools/Api2/bindGuild", call -> {
            User user = call.user();
            user.guild = matching(call.param("guild"), GUILD, "QQ频道ID格式不正确");
            return true;
        });
        server.handle("tools/Api2/bindQQAccount", call -> {
            User user = call.user();
            String token = call.param("access_token");
            if (token.isEmpty()) {
                throw new Refusal("QQ授权失败");
            }
            user.qqToken = token;
            return true;
        });
        server.handle("tools/Api2/unbindQQ", call -> {
            User user = call.user();
            if (user.qqToken == null) {
                throw new Refusal("未绑定QQ,无法解绑");
            }
            user.qqToken = null;
            return true;
        });
        server.handle("tools/Api2/getPowerMonth", call -> {
            call.user();
            JsonObject prices = new JsonObject();
            prices.add("data", server.catalog.get("price"));
            return prices;
        });
        server.handle("tools/Api2/getPowerEcg", call -> exchange(server, call.user(), call.param("app")));
    }

    static String matching(String value, Pattern pattern, String refusal) throws Refusal {
        if (!pattern.matcher(value).matches()) {
            throw new Refusal(refusal);
        }
        return value;
    }

    private static Object profile(ApiServer server, User user) {
        JsonObject info = new JsonObject();
        info.addProperty("user", user.user);
        info.addProperty("nickname", user.nickname);
        info.addProperty("power", user.power);
        info.addProperty("qq", user.qq);
        info.addProperty("isQQ", user.qqToken != null);
        info.addProperty("guild", user.guild);
        boolean svip = !user.apps.isEmpty();
        JsonArray apps = new JsonArray();
        for (Map.Entry<String, long[]> app : user.apps.entrySet()) {
            JsonObject entry = new JsonObject();
            entry.addProperty("app", app.getKey());
            entry.addProperty("level", app.getValue()[0]);
            entry.addProperty("exptime", app.getValue()[1]);
            apps.add(entry);
            svip &= app.getValue()[0] > 2 && app.getValue()[1] == 0;
        }
        info.addProperty("isSvip", svip);
        info.addProperty("isVip", user.level >= EXCHANGE_LEVEL);
        info.add("info", apps);
        info.add("price", server.catalog.get("price"));
        return info;
    }

    /** Spends one month's points of the app and adds 30 days from now or from the current end. */
    private static Object exchange(ApiServer server, User user, String app) throws Refusal {
        JsonObject price = null;
        for (JsonElement item : server.catalog.getAsJsonArray("price")) {
            if (item.getAsJsonObject().get("app").getAsString().equalsIgnoreCase(app)) {
                price = item.getAsJsonObject();
            }
        }
        if (price == null) {
            throw new Refusal("该应用不支持积分兑换");
        }
        String name = price.get("app").getAsString();
        int cost = price.get("powerMonth").getAsInt();
        synchronized (user) {
            if (user.power < cost) {
                throw new Refusal("积分不足,需要 " + cost + " 积分");
            }
            long[] membership = user.apps.getOrDefault(name, new long[]{0, 0});
            if (membership[0] > 2 && membership[1] == 0) {
                throw new Refusal("已是永久高级版,无需兑换");
            }
            user.power -= cost;
            long from = Math.max(ApiServer.now(), membership[1]);
            long[] extended = {Math.max(membership[0], EXCHANGE_LEVEL), from + MONTH};
            user.apps.put(name, extended);
            JsonObject answer = new JsonObject();
            answer.addProperty("app", name);
            answer.addProperty("level", extended[0]);
            answer.addProperty("exptime", extended[1]);
            answer.addProperty("power", user.power);
            return answer;
        }
    }
}
