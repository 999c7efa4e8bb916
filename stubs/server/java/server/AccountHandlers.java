package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Pattern;

import server.ApiServer.Call;
import server.ApiServer.Refusal;
import server.ApiServer.Token;
import server.ApiServer.User;

/**
 * Part of the replacement server (ApiServer), the stand-in for the app's backend.
 * The account paths: sign in (password; a QQ token only for an account bound to it), sign out,
 * the e-mail codes, register, recover, change the password. The same checks as the app's own:
 * account and password 6-16 letters or digits, a 6-character code, the e-mail form.
 */
final class AccountHandlers {
    static final Pattern ACCOUNT = Pattern.compile("^[0-9a-zA-Z]{6,16}$");
    static final Pattern EMAIL = Pattern.compile("^([0-9A-Za-z]+([\\.\\-_]*[0-9a-zA-Z]+)*@(([0-9a-zA-Z]+[\\-_]*[0-9a-zA-Z]+\\.)+[a-zA-Z0-9]{2,6}))$");
    /** Seconds between two codes to one address, and the life of a code and of a token. */
    static final long RESEND = 60, CODE_LIFE = 600, TOKEN_LIFE = 30 * 24 * 3600;

    /** A code sent: to whom, for which purpose and account, and when. */
    static final class EmailCode {
        final String code;
        final String user;
        final long sent;

        EmailCode(String code, String user, long sent) {
            this.code = code;
            this.user = user;
            this.sent = sent;
        }
    }

    private final ApiServer server;
    /** "reg:" or "forget:" and the address. */
    private final Map<String, EmailCode> codes = new ConcurrentHashMap<>();

    private AccountHandlers(ApiServer server) {
        this.server = server;
    }

    static void register(ApiServer server) {
        AccountHandlers account = new AccountHandlers(server);
        server.handle("tools/Api2/login", account::login);
        server.handle("tools/Request/login", account::login);
        server.handle("tools/Api2/logout", call -> {
            call.user();
            return server.tokens.remove(call.param("token")) != null;
        });
        server.handle("tools/Api2/sendRegCode", call -> account.sendCode("reg", check(call, "user"), email(call)));
        server.handle("tools/Api2/sendForgetCode", call -> account.sendCode("forget", "", email(call)));
        server.handle("tools/Request/RegSend", call -> account.sendCode("1".equals(call.param("type")) ? "forget" : "reg", "", email(call)));
        server.handle("tools/Api2/register", account::register);
        server.handle("tools/Api2/forgetUser", account::forget);
        server.handle("tools/Api2/changePass", call -> {
            User user = call.user();
            account.setPass(user, check(call, "pass"));
            return true;
        });
    }

    static String check(Call call, String name) throws Refusal {
        String value = call.param(name);
        if (!ACCOUNT.matcher(value).matches()) {
            throw new Refusal(("pass".equals(name) ? "密码" : "帐号") + "格式错误,6-16位数字或者字母");
        }
        return value;
    }

    static String email(Call call) throws Refusal {
        String email = call.param("email");
        if (!EMAIL.matcher(email).matches()) {
            throw new Refusal("邮箱格式错误");
        }
        return email;
    }

    private Object login(Call call) throws Refusal {
        User user;
        if ("2".equals(call.param("type"))) {
            String qqToken = call.param("access_token");
            user = server.users.values().stream().filter(u -> !qqToken.isEmpty() && qqToken.equals(u.qqToken)).findFirst().orElse(null);
            if (user == null) {
                throw new Refusal("该QQ未绑定帐号,请先用帐号密码登录后绑定");
            }
        } else {
            user = server.users.get(check(call, "user"));
            String pass = check(call, "pass");
            if (user == null || !user.passHash.equals(ApiServer.hash(user.salt, pass))) {
                throw new Refusal("帐号或密码错误");
            }
        }
        String token = ApiServer.random(32);
        server.tokens.put(token, new Token(user.user, ApiServer.now() + TOKEN_LIFE));
        JsonObject info = new JsonObject();
        info.addProperty("token", token);
        info.addProperty("user", user.user);
        info.addProperty("nickname", user.nickname);
        info.addProperty("level", user.level);
        info.addProperty("power", user.power);
        info.addProperty("isAdmin", user.admin);
        info.addProperty("update", user.update);
        JsonArray apps = new JsonArray();
        for (Map.Entry<String, long[]> app : user.apps.entrySet()) {
            JsonObject entry = new JsonObject();
            boolean expired = app.getValue()[1] != 0 && app.getValue()[1] <= ApiServer.now();
            entry.addProperty("app", app.getKey());
            entry.addProperty("level", expired ? 0 : app.getValue()[0]);
            entry.addProperty("exptime", app.getValue()[1]);
            apps.add(entry);
        }
        info.add("userInfo", apps);
        info.add("data", server.catalog.has("data") ? server.catalog.get("data") : new JsonArray());
        info.add("ToastMain", new JsonArray());
        return info;
    }

    private Object sendCode(String purpose, String account, String email) throws Refusal {
        boolean known = server.users.values().stream().anyMatch(u -> email.equalsIgnoreCase(u.email));
        if ("reg".equals(purpose) && (known || server.users.containsKey(account))) {
            throw new Refusal(known ? "该邮箱已注册" : "帐号已存在");
        }
        if ("forget".equals(purpose) && !known) {
            throw new Refusal("该邮箱未注册");
        }
        EmailCode last = codes.get(purpose + ":" + email);
        long wait = last == null ? 0 : last.sent + RESEND - ApiServer.now();
        if (wait > 0) {
            throw new Refusal("发送过于频繁,请 " + wait + " 秒后重试!");
        }
        String code = String.format("%06d", (int) (Math.random() * 1000000));
        codes.put(purpose + ":" + email, new EmailCode(code, account, ApiServer.now()));
        server.mail(email, "您的验证码是 " + code + ",10分钟内有效");
        JsonObject sent = new JsonObject();
        sent.addProperty("time", RESEND);
        return sent;
    }

    /** The code sent for this purpose to this address, used up once it matches. */
    private EmailCode useCode(String purpose, String email, String code) throws Refusal {
        if (code.length() != 6) {
            throw new Refusal("邮箱验证码格式错误");
        }
        EmailCode sent = codes.get(purpose + ":" + email);
        if (sent == null || !sent.code.equals(code) || sent.sent + CODE_LIFE <= ApiServer.now()) {
            throw new Refusal("验证码错误或已过期");
        }
        codes.remove(purpose + ":" + email);
        return sent;
    }

    private Object register(Call call) throws Refusal {
        String account = check(call, "user");
        String pass = check(call, "pass");
        String email = email(call);
        if (!useCode("reg", email, call.param("code")).user.equals(account)) {
            throw new Refusal("帐号与发送验证码时不一致");
        }
        if (server.users.containsKey(account)) {
            throw new Refusal("帐号已存在");
        }
        User user = new User();
        user.user = account;
        user.email = email;
        setPass(user, pass);
        server.users.put(account, user);
        JsonObject answer = new JsonObject();
        answer.addProperty("msg", "帐号 " + account + " 已注册,请登录");
        return answer;
    }

    private Object forget(Call call) throws Refusal {
        String email = email(call);
        useCode("forget", email, call.param("code"));
        for (User user : server.users.values()) {
            if (email.equalsIgnoreCase(user.email)) {
                String pass = ApiServer.random(10);
                setPass(user, pass);
                server.tokens.values().removeIf(token -> token.user.equals(user.user));
                server.mail(email, "帐号 " + user.user + " 的新密码是 " + pass + ",请登录后修改");
            }
        }
        return true;
    }

    /** A changed password leaves the tokens to the app's logout; a recovered one revokes them (forget). */
    private void setPass(User user, String pass) {
        user.salt = ApiServer.random(16);
        user.passHash = ApiServer.hash(user.salt, pass);
    }
}
