package com.tencent.tauth;

/**
 * Stand-in for the QQ SDK's sign-in listener.
 */
public interface IUiListener {
    void onComplete(Object response);
}
