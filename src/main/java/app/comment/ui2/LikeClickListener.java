package app.comment.ui2;

import android.view.View;

import com.torvazo.tool.common.Json.CommentJson;
import com.xuexiang.xhttp2.XHttpProxy;

import app.adapter.RecyclerViewHolder;
import app.http.CommentApi;
import app.util.AppUtils;
import reactive.core.Source;
import reactive.core.internal.observers.SubscriberSink;

/**
 * Sends a like for one comment. The holder is kept so the callback can update that row.
 */
public final class LikeClickListener implements View.OnClickListener {
    public final CommentItemBinder binder;
    public final CommentJson.DataBean bean;
    public final RecyclerViewHolder holder;

    @Override
    public final void onClick(View view) {
        // A request is sent only when likeUser is empty; otherwise the click does nothing.
        if(AppUtils.isEmpty(bean.getLikeUser())){
            Source request = XHttpProxy.proxy(CommentApi.class).likeComment(bean.getId());
            LikeCallback callback = new LikeCallback(binder, bean, view, holder);
            request.subscribe(callback);
            try {
                new SubscriberSink<>().attach(callback);
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    public LikeClickListener(CommentItemBinder commentItemBinder, CommentJson.DataBean dataBean, RecyclerViewHolder viewHolder) {
        binder = commentItemBinder;
        bean = dataBean;
        holder = viewHolder;
    }
}
