package app.http;

import com.xuexiang.xhttp2.annotation.NetMethod;

import io.reactivex.Observable;

/**
 * The server's calls on one comment, made through XHttpProxy.proxy(CommentApi.class).
 */
public interface CommentApi {

    @NetMethod(url = "tools/Api2/replyComment", parameterNames = {"id", "content"})
    Observable<Boolean> replyComment(int id, String content);

    @NetMethod(url = "tools/Api2/likeComment", parameterNames = {"id"})
    Observable<Boolean> likeComment(int id);

    @NetMethod(url = "tools/Api2/deleteComment", parameterNames = {"id"})
    Observable<Boolean> deleteComment(int id);
}
