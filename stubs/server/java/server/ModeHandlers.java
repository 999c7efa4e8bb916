package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import server.ApiServer.Call;
import server.ApiServer.Refusal;
import server.ApiServer.User;

/**
 * Part of the replacement server (ApiServer), the stand-in for the app's backend.
 * The paths of the older account pages (tools/Request/...): register, the user's info, Telegram,
 * recharge codes (made by an admin, redeemed once), points for a term (an admin gives one to
 * another user), Alipay orders and feedback; and the adaptation data that Settings_All and the
 * update check read. An order stays unpaid unless a test calls {@link #markPaid}.
 */
public final class ModeHandlers {
    /** Exchange terms, as R.array.exchange lists them: days and points. */
    static final long[] EXCHANGE_DAYS = {30, 90, 365};
    static final int[] EXCHANGE_COST = {100, 280, 1000};
    /** Alipay plans, as Alipay's radio buttons list them: level, days (0: permanent), yuan. */
    static final int[][] PLANS = {{2, 30, 10}, {3, 0, 50}};

    /** An order: whose, which plan, paid (by a test only), its membership given. */
    public static final class Order {
        final String user;
        final int plan;
        volatile boolean paid;
        boolean applied;

        Order(String user, int plan) {
            this.user = user;
            this.plan = plan;
        }
    }

    private final ApiServer server;
    /** Recharge codes not yet redeemed, with their level. */
    private final Map<String, Integer> rechargeCodes = new ConcurrentHashMap<>();
    public final Map<String, Order> orders = new ConcurrentHashMap<>();
    /** Feedback received, one line each. */
    public final List<String> feedback = new CopyOnWriteArrayList<>();

    private ModeHandlers(ApiServer server) {
        this.server = server;
    }

    static ModeHandlers register(ApiServer server) {
        ModeHandlers mode = new ModeHandlers(server);
        server.handle("tools/Request/reg", mode::reg);
        server.handle("tools/Request/userInfo", call -> mode.userInfo(call.user()));
        server.handle("tools/Request/BindTelegram", call -> {
            User user = call.user();
            if (!call.param("tgid").matches("[0-9]{1,18}")) {
                throw new Refusal("TelegramId格式错误");
            }
            user.tgid = Long.parseLong(call.param("tgid"));
            return true;
        });
        server.handle("tools/Request/AddRecharge", mode::addRecharge);
        server.handle("tools/Request/Upgrade", mode::upgrade);
        server.handle("tools/Request/Exchange", mode::exchange);
        server.handle("tools/Request/Alipay", mode::order);
        server.handle("tools/Request/SelectOrderNo", mode::selectOrder);
        server.handle("tools/Request/Feedback", call -> {
            if (call.param("app").isEmpty() || call.param("fun").isEmpty() || call.param("problem").isEmpty()) {
                throw new Refusal("请填写完整的反馈");
            }
            mode.feedback.add(call.param("app") + " " + call.param("version") + " " + call.param("xp") + ": "
                    + call.param("fun") + " - " + call.param("problem"));
            return true;
        });
        return mode;
    }

    /** A test's call: the order is paid. */
    public void markPaid(String orderNo) {
        orders.get(orderNo).paid = true;
    }

    private Object reg(Call call) throws Refusal {
        String account = AccountHandlers.check(call, "user");
        String pass = AccountHandlers.check(call, "pass");
        String email = AccountHandlers.email(call);
        if (server.users.containsKey(account)) {
            throw new Refusal("帐号已存在");
        }
        if (server.users.values().stream().anyMatch(u -> email.equalsIgnoreCase(u.email))) {
            throw new Refusal("该邮箱已注册");
        }
        User referrer = server.users.get(call.param("recommend"));
        if (!call.param("recommend").isEmpty() && referrer == null) {
            throw new Refusal("推荐人不存在");
        }
        User user = new User();
        user.user = account;
        user.email = email;
        user.salt = ApiServer.random(16);
        user.passHash = ApiServer.hash(user.salt, pass);
        if (referrer != null) {
            user.recommend = referrer.user;
            referrer.recommendnum++;
        }
        server.users.put(account, user);
        JsonObject answer = new JsonObject();
        answer.addProperty("Code", 0);
        answer.addProperty("Msg", "注册成功,请登录");
        return answer;
    }

    private JsonObject userInfo(User user) {
        boolean expired = user.exptime != 0 && user.exptime <= ApiServer.now();
        JsonObject info = new JsonObject();
        info.addProperty("level", expired ? 0 : user.level);
        info.addProperty("power", user.power);
        info.addProperty("email", user.email);
        info.addProperty("regtime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(user.regtime * 1000)));
        info.addProperty("regip", "");
        info.addProperty("recommend", user.recommend);
        info.addProperty("useip", "");
        info.addProperty("recommendnum", user.recommendnum);
        info.addProperty("exptime", user.exptime);
        info.addProperty("tgid", user.tgid);
        return info;
    }

    private static User admin(Call call) throws Refusal {
        User user = call.user();
        if (!user.admin) {
            throw new Refusal("没有权限");
        }
        return user;
    }

    /** The user's level for days more (0: for good); the later end counts from now or the old end. */
    private static void extend(User user, int level, long days) {
        user.level = Math.max(user.level, level);
        user.exptime = days == 0 ? 0 : Math.max(ApiServer.now(), user.exptime) + days * 86400;
    }

    private Object addRecharge(Call call) throws Refusal {
        admin(call);
        if (!call.param("level").matches("[23]")) {
            throw new Refusal("等级错误,只能为2或3");
        }
        String code = ApiServer.random(32);
        rechargeCodes.put(code, Integer.parseInt(call.param("level")));
        JsonObject answer = new JsonObject();
        answer.addProperty("code", code);
        return answer;
    }

    private Object upgrade(Call call) throws Refusal {
        User user = call.user();
        Integer level = rechargeCodes.remove(call.param("code"));
        if (level == null) {
            throw new Refusal("充值码无效或已使用");
        }
        extend(user, level, 0);
        JsonObject answer = new JsonObject();
        answer.addProperty("level", user.level);
        return answer;
    }

    /** For oneself with points; with "user", an admin's gift to that user. */
    private Object exchange(Call call) throws Refusal {
        int type = call.param("type").matches("[0-2]") ? Integer.parseInt(call.param("type")) : -1;
        if (type < 0) {
            throw new Refusal("兑换类型错误");
        }
        User user;
        if (call.params.containsKey("user")) {
            admin(call);
            user = server.users.get(call.param("user"));
            if (user == null) {
                throw new Refusal("用户不存在");
            }
        } else {
            user = call.user();
            if (user.level >= 2 && user.exptime == 0) {
                throw new Refusal("您的帐号已是永久版,无需兑换");
            }
            if (user.power < EXCHANGE_COST[type]) {
                throw new Refusal("积分不足");
            }
            user.power -= EXCHANGE_COST[type];
        }
        extend(user, 2, EXCHANGE_DAYS[type]);
        JsonObject answer = new JsonObject();
        answer.addProperty("power", user.power);
        answer.addProperty("exptime", user.exptime);
        answer.addProperty("level", user.level);
        return answer;
    }

    private JsonObject order(Call call) throws Refusal {
        User user = call.user();
        if (!call.param("type").matches("[01]")) {
            throw new Refusal("充值类型错误");
        }
        String orderNo = ApiServer.random(20);
        orders.put(orderNo, new Order(user.user, Integer.parseInt(call.param("type"))));
        return orderJson(orderNo);
    }

    private JsonObject orderJson(String orderNo) {
        JsonObject answer = new JsonObject();
        answer.addProperty("order_no", orderNo);
        answer.addProperty("amount", PLANS[orders.get(orderNo).plan][2]);
        answer.addProperty("alipays", "alipays://platformapi/startapp?saId=10000007&qrcode=order%2F" + orderNo);
        return answer;
    }

    private synchronized Object selectOrder(Call call) throws Refusal {
        User user = call.user();
        Order order = orders.get(call.param("order_no"));
        if (order == null || !order.user.equals(user.user)) {
            throw new Refusal("订单不存在");
        }
        if (!order.paid) {
            throw new Refusal("订单未支付");
        }
        if (!order.applied) {
            order.applied = true;
            extend(user, PLANS[order.plan][0], PLANS[order.plan][1]);
        }
        return orderJson(call.param("order_no"));
    }
}
