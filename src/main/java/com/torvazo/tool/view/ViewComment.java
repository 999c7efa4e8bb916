/*
 * Shows a paged comment list with a pull-to-refresh layout, a foldable notice and a send button,
 * all bound by ButterKnife in onCreate. loadComments sets the shared static CommentLoader.page,
 * sends the request through XHttpProxy and handles the outcome in a CommentCallback whose integer
 * result code picks the UI update. Each request handle goes into one CompositeDisposable, which
 * onDestroy disposes. The adapter and views must be bound in onCreate before any loadComments
 * result arrives, since the callback uses them directly.
 */
package com.torvazo.tool.view;

import app.tool.util.ToolUtils;
import app.ui.view.window.WindowStyler;
import com.xuexiang.xui.widget.statelayout.StateAnimationListener;
import com.xuexiang.xui.widget.statelayout.CustomStateOptions;
import app.main.module.data.AppConfig;
import app.http.rewrite.ApiService;
import app.http.rewrite.CommentLoadCallback;
import app.main.module.data.http.CommentLoader;
import app.ui.toast.util.device.CommonUtils;
import app.comment.ui.CloseCommentListener;
import app.comment.ui.CommentClickListener;
import app.comment.ui.RefreshCommentListener;
import app.main.module.comment.CommentLoadMoreListener;
import app.main.module.comment.CommentRefreshListener;
import app.comment.ui2.CommentListAdapter;
import com.xuexiang.xui.utils.WidgetUtils;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torvazo.tool.R;

import com.torvazo.tool.common.Json.CommentJson;
import com.torvazo.tool.common.Utils.QFolderTextView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.xuexiang.xhttp2.XHttpProxy;
import com.xuexiang.xpage.base.XPageActivity;
import com.xuexiang.xui.UIConfig;
import com.xuexiang.xui.widget.actionbar.TitleBar;
import com.xuexiang.xui.widget.statelayout.StatefulLayout;

import java.util.List;
import java.util.Objects;

public class ViewComment extends XPageActivity implements View.OnClickListener {

    @SuppressLint("NonConstantResourceId")
    @BindView(R.id.mLlStateful)
    public StatefulLayout mLlStateful;
    @SuppressLint("NonConstantResourceId")
    @BindView(R.id.mRecyclerView)
    public RecyclerView mRecyclerView;
    @SuppressLint("NonConstantResourceId")
    @BindView(R.id.mRefreshLayout)
    public SmartRefreshLayout mRefreshLayout;
    @SuppressLint("NonConstantResourceId")
    @BindView(R.id.mNotice)
    public QFolderTextView mNotice;
    @SuppressLint("NonConstantResourceId")
    @BindView(R.id.close)
    public TitleBar close;
    @SuppressLint("NonConstantResourceId")
    @BindView(R.id.mPostSend)
    public TextView mPostSend;

    /**
     * Created in onCreate and read by the loadComments callback, which either replaces its data or
     * appends to its items.
     */
    public CommentListAdapter commentAdapter;
    /**
     * Holds every request handle from loadComments so that onDestroy can dispose them all at once.
     */
    public final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WindowStyler.apply(this);
        setContentView(-1744043943);
        // Binding must come before any use of the annotated fields; until then they are null.
        ButterKnife.bind(this, getWindow().getDecorView());
        close.setTitle("留言反馈");
        close.leftText.setOnClickListener(new CloseCommentListener(this));
        WidgetUtils.initRecyclerView(mRecyclerView, 0);
        // The notice view is shown only when AppConfig.notice is non-empty; otherwise it is hidden
        // and left unconfigured.
        if (CommonUtils.isEmpty(AppConfig.notice))
            mNotice.setVisibility(View.GONE);
        else {
            mNotice.setVisibility(View.VISIBLE);
            mNotice.setText(AppConfig.notice);
            // Folds the notice to one line with an unfold label appended, instead of an ellipsis.
            mNotice.setForbidFold(false);
            mNotice.setFoldLine(1);
            mNotice.setEllipsize("");
            mNotice.setUnfoldText(" 展开");
            mNotice.setFoldColor(Color.parseColor("#FF6881"));
        }
        // The adapter is assigned to the field in the same step, so the loadComments callback can
        // reach it.
        mRecyclerView.setAdapter(commentAdapter = new CommentListAdapter(this));
        RefreshHeader header;
        mRefreshLayout.setOnRefreshListener(new CommentRefreshListener(this));
        // Load-more is on once its listener is set, unless it was turned off by hand.
        mRefreshLayout.setOnLoadMoreListener(new CommentLoadMoreListener(this));
        // Starts a refresh at once, which runs the refresh listener set above without a user pull.
        mRefreshLayout.autoRefresh();
        // The header class is loaded by name through reflection, so a missing class or constructor
        // only lands in the catch block instead of failing to compile.
        try {
            header = (RefreshHeader) Class.forName("com.scwang.smartrefresh.header.BezierCircleHeader")
                    .getConstructor(Context.class).newInstance(this);
        } catch (Exception e) {
            e.printStackTrace();
            header = null;
        }
        // If the header could not be built, the activity finishes.
        if (header == null) finish();
        mRefreshLayout.setRefreshHeader(header);
        mPostSend.setOnClickListener(new CommentClickListener(this, this));
    }

    @Override
    public void onPause() {
        super.onPause();
        ToolUtils.applyActivitySettings(this);
    }

    /**
     * Gives the result code and the parsed JSON to the switch in loadComments.
     */
    public interface CommentCallback {
        void onResult(int result, CommentJson json);
    }

    public final void loadComments(boolean refresh) {
        CommentLoader loader = new CommentLoader(new ViewComment.CommentCallback() {

            // Codes 0 and 3 use json data, code 1 shows the empty state and 2 marks no more data.
            // Any other code only finishes load-more, and finishRefresh runs after every case.
            public void onResult(int result, CommentJson json) {
                switch (result) {
                    case 0: {
                        // Code 0 replaces the whole list and clears any earlier no-more-data flag
                        // so paging can resume.
                        commentAdapter.setData(json.getData());
                        mRefreshLayout.resetNoMoreData();
                        // show the content view
                        // Nothing changes when content is null; otherwise it animates if
                        // animationEnabled is set, or swaps visibility directly.
                        if (mLlStateful.content != null) {
                            if (mLlStateful.animationEnabled) {
                                mLlStateful.stContainer.clearAnimation();
                                mLlStateful.content.clearAnimation();
                                // Each call raises animCounter, and the listener receives the
                                // value current at this start.
                                int counter = ++mLlStateful.animCounter;
                                // The animation starts only if stContainer is visible;
                                // otherwise this branch changes no visibility.
                                if (mLlStateful.stContainer.getVisibility() == View.VISIBLE) {
                                    mLlStateful.outAnimation.setAnimationListener(
                                            new StateAnimationListener(mLlStateful, counter));
                                    mLlStateful.stContainer.startAnimation(mLlStateful.outAnimation);
                                }
                            } else {
                                mLlStateful.stContainer.setVisibility(View.GONE);
                                mLlStateful.content.setVisibility(View.VISIBLE);
                            }
                        }
                        // enable load more
                        mRefreshLayout.setEnableLoadMore(true);
                        break;
                    }
                    case 1: {
                        // The empty message and image come from the global UIConfig state layout
                        // settings, and tapping the empty view uses RefreshCommentListener.
                        int messageRes = UIConfig.getInstance().getStateLayoutConfig().emptyMessageRes;
                        String message = mLlStateful.getContext().getString(messageRes);
                        mLlStateful.showCustom(new CustomStateOptions()
                                .message(message).image(UIConfig.getInstance().getStateLayoutConfig().emptyImageRes)
                                .clickListener(new RefreshCommentListener(ViewComment.this)));
                        break;
                    }
                    case 2: {
                        // finish loading with no more data
                        mRefreshLayout.finishLoadMoreWithNoMoreData();
                        break;
                    }
                    case 3: {
                        List<CommentJson.DataBean> list = json.getData();
                        // Throws if the adapter is null before anything is appended.
                        Objects.requireNonNull(commentAdapter);
                        // A null page adds nothing, but load-more is still finished by falling
                        // through.
                        if (list != null) {
                            commentAdapter.items.addAll(list);
                            commentAdapter.notifyDataSetChanged();
                        }
                    }
                    // falls through to finish loading
                    default:
                        mRefreshLayout.finishLoadMore();
                        break;
                }
                mRefreshLayout.finishRefresh();
            }
        });
        // page is static, so it is shared across instances. For example, a refresh sets it to 1
        // and two later load-mores request pages 2 and 3.
        if (refresh) {
            CommentLoader.page = 1;
        } else {
            CommentLoader.page++;
        }
        // The callback gets both the loader and the refresh flag, so it can route the response to
        // the loader's result codes.
        Disposable handle = XHttpProxy.proxy(ApiService.class)
                .getComments(CommentLoader.page)
                .subscribeWith(new CommentLoadCallback(loader, refresh));
        // Throws a NullPointerException with this message instead of adding null to the
        // disposables.
        Objects.requireNonNull(handle, "disposable is null");
        disposables.add(handle);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposes every request still held, so no further results reach this activity's views
        // after destroy.
        disposables.dispose();
    }

    @Override
    public void onClick(View v) {

    }
}
