package core.qq.auth;

/**
 * Stand-in for the QQ SDK's sign-in listener (renamed in the decompiled code).
 */
public interface UiListener {
    void onComplete(Object response);
}
