package app.core.base.common;

/**
 * The user centre's state, as the last loadUserInfo gave it and its listeners changed it: whether
 * a QQ account is bound, and the points. The nickname is the session's (AppSession.nickname).
 */
public class UserState {
    public static boolean isQQ;
    public static int power;
}
