/*
 * Sends a like for one comment when its thumb icon is tapped. The request runs only if the comment
 * has no liking user recorded. The result goes to a LikeCallback, which also gets the adapter, the
 * record, the tapped view and the row holder.
 */
package app.comment.ui2;

import android.view.View;

import com.torvazo.tool.common.Json.CommentJson;
import com.xuexiang.xhttp2.XHttpProxy;

import app.common.ui.recycler.adapter.ItemViewHolder;
import app.http.CommentApi;
import app.ui.toast.util.device.CommonUtils;
import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;

public final class LikeClickListener implements View.OnClickListener {
    public final CommentListAdapter adapter;
    public final CommentJson.DataBean bean;
    public final ItemViewHolder holder;

    @Override
    public final void onClick(View view) {
        // If a liking user is already recorded, the click does nothing, so the same user cannot
        // send a like twice.
        if(CommonUtils.isEmpty(bean.getLikeUser())){
            Observable<Boolean> request = XHttpProxy.proxy(CommentApi.class).likeComment(bean.getId());
            LikeCallback callback = new LikeCallback(adapter, bean, view, holder);
            request.subscribe(callback);
            new CompositeDisposable().add(callback);
        }
    }

    public LikeClickListener(CommentListAdapter commentAdapter, CommentJson.DataBean dataBean, ItemViewHolder viewHolder) {
        adapter = commentAdapter;
        bean = dataBean;
        holder = viewHolder;
    }
}
