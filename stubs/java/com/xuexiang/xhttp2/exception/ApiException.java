package com.xuexiang.xhttp2.exception;

/**
 * Stand-in for XHttp2's request error: the server's Msg as the message and its Code as the code,
 * or a transport error with a code of its own (5000 and up).
 */
public class ApiException extends Exception {
    public static final int UNKNOWN = 5000;
    public static final int NETWORK = 5001;

    private final int code;

    public ApiException(String message, int code) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    /**
     * An ApiException stays as it is; any other error becomes one with its message.
     */
    public static ApiException of(Throwable e) {
        if (e instanceof ApiException) {
            return (ApiException) e;
        }
        if (e instanceof java.io.IOException) {
            return new ApiException("网络连接失败", NETWORK);
        }
        return new ApiException(e instanceof NullPointerException ? "空指针错误" : String.valueOf(e.getMessage()), UNKNOWN);
    }
}
