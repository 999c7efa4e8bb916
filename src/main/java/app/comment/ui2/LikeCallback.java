/*
 * Handles the reply to a comment like request. On success it records the like on the comment and
 * restyles the adapter's shared like popup with a drawable. It shows the popup centred above the
 * clicked view and plays its animation. It then raises the like count and swaps the icon in the
 * row. On error it logs and shows a toast.
 */
package app.comment.ui2;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.torvazo.tool.R;
import com.torvazo.tool.common.Json.CommentJson;

import app.common.ui.recycler.adapter.ItemViewHolder;
import app.http.rewrite.ErrorLoggingObserver;
import app.ui.toast.util.device.ToastHelper;
import com.xuexiang.xhttp2.exception.ApiException;
import app.lib.ui.widget.popup.like.CommentLikePopup;

public class LikeCallback extends ErrorLoggingObserver<Boolean> {
    public final CommentJson.DataBean comment;
    public final CommentListAdapter adapter;
    public final View view;
    public final ItemViewHolder holder;

    @Override
    public void onSuccess(Boolean aBoolean) {
        comment.setLikeUser(comment.getUser());
        CommentLikePopup popup = adapter.likePopup;
        Drawable drawable = popup.textView.getContext().getDrawable(-1744306023);
        if (drawable == null) {
            throw new IllegalArgumentException("drawable cannot be null.");
        }
        popup.textView.setBackground(drawable);
        popup.textView.setText("");
        // The popup takes the drawable's size, with distance added to its height.
        popup.setWidth(drawable.getIntrinsicWidth());
        popup.setHeight(drawable.getIntrinsicHeight() + popup.distance);
        popup.duration = 400;
        popup.changed = true;
        // A popup that is already showing is not moved or re-animated; only the comment data and
        // the row are updated.
        if (!popup.isShowing()) {
            // centred above the clicked view
            int yOffset = -view.getHeight() - popup.getHeight();
            popup.showAsDropDown(view, view.getWidth() / 2 - popup.getWidth() / 2, yOffset);
            // rebuild the animation when missing or after the settings changed
            if (popup.animation == null || popup.changed) {
                popup.animation = popup.createAnimation();
                popup.changed = false;
            }
            popup.textView.startAnimation(popup.animation);
        }
        // The count is raised on the bean itself, so the row's text and any later rebinding show
        // the new value.
        comment.setLike(comment.getLike()+1);
        holder.setText(R.id.bilibili_item_like_number, comment.getLike()+"");
        holder.setImageResource(R.id.bilibili_item_like, -1744306023);

    }

    @Override
    public void onError(ApiException e) {
        super.onError(e);
        ToastHelper.show(e.getMessage());

    }

    public LikeCallback(CommentListAdapter adapter, CommentJson.DataBean comment, View view, ItemViewHolder holder) {
        this.adapter = adapter;
        this.comment = comment;
        this.view = view;
        this.holder = holder;
    }
}
