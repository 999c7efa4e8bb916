package app.core.base.common;

/**
 * The user centre's state, as the last loadUserInfo gave it and its listeners changed it: whether
 * a QQ account is bound, the points, the nickname.
 */
public class UserState {
    public static boolean isQQ;
    public static int power;
    public static String nickname;
}
