/*
 * Binds one comment record to a list row: the display name, a relative posting time, an optional
 * author card, the like icon and count, and the body text. Each bind attaches new click listeners
 * for the row's menu and for liking. Both listeners hold this adapter, which gives them its
 * context and the like popup that the constructor creates once per adapter.
 */
package app.comment.ui2;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.Html;
import android.view.View;

import com.torvazo.tool.R;
import com.torvazo.tool.common.Json.CommentJson;
import com.xuexiang.xui.widget.textview.ExpandableTextView;

import java.text.ParseException;
import java.text.SimpleDateFormat;

import app.common.ui.recycler.adapter.BaseListAdapter;
import app.common.ui.recycler.adapter.ItemViewHolder;
import app.lib.ui.widget.popup.like.CommentLikePopup;
import app.ui.main.comment.ui2.CommentMenuClickListener;
import app.ui.toast.util.device.CommonUtils;
import app.util.TimeDisplay;

public class CommentListAdapter extends BaseListAdapter {
    public Context context;
    public CommentLikePopup likePopup;

    public CommentListAdapter(Context context) {
        super(-1744043972);
        this.context = context;
        likePopup = new CommentLikePopup(context);
    }

    @SuppressLint("SimpleDateFormat")
    @Override
    public void convert(ItemViewHolder holder, @SuppressLint("RecyclerView") Object in, int position) {
        // Each item must be a CommentJson.DataBean; any other type fails this cast.
        CommentJson.DataBean data = (CommentJson.DataBean) in;
        //昵称为空时显示user，管理员用颜色区分
        CharSequence userName;
        if (CommonUtils.isEmpty(data.getNickname()))
            userName = data.getUser();
        else userName = data.getNickname();
        // When the admin flag is exactly 1, the name is wrapped in coloured HTML with a prefix;
        // any other value shows the plain name.
        holder.setText(R.id.bilibili_item_name,
                data.getIsAdminUser()==1?
                        Html.fromHtml("<font color='#2796E8'>管理员：</font>"+"<font color='#FF6881'>"+userName+"</font>", null, null)
                        :userName);

        //设置发布时间
        String dateString = data.getTime();
        // The stored time must match this pattern exactly, for example 2000-01-02 03:04:05, or
        // parsing fails.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // If parsing fails, time stays -1, and -1 / 1000 in long division is 0, so the row shows
        // whatever TimeDisplay gives for zero seconds.
        long time = -1L;
        try {
            time = (simpleDateFormat.parse(dateString)).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Milliseconds from parse are divided by 1000 because TimeDisplay.format is given seconds
        // here.
        holder.setText(R.id.bilibili_item_time, TimeDisplay.format(time / 1000));
        //data.getAdmin()为空时隐藏作者栏
        if(CommonUtils.isEmpty(data.getAdmin())){
            // Rows are reused, so the card is set visible or gone on every bind rather than only
            // hidden once.
            holder.setVisibility(R.id.bilibili_item_card_admin, View.GONE);
        }else {
            holder.setVisibility(R.id.bilibili_item_card_admin, View.VISIBLE);
            holder.setText(R.id.bilibili_item_author, Html.fromHtml("<b><font color='#01B0F1'>作者：</font></b>"+data.getAdmin(), null, null));
        }
//        显示是否点赞
        holder.setImageResource(R.id.bilibili_item_like, data.getIslike()<1 ? R.drawable.bilibili_ic_action_good : R.drawable.bilibili_ic_action_good_active);
        // The menu looks up the row's position when tapped, as a post or delete shifts rows.
        holder.setOnClickListener(R.id.bilibili_item_card, new CommentMenuClickListener(this, data, position));
        holder.setText(R.id.bilibili_item_like_number, String.valueOf(data.getLike()));
        // The listener gets the holder as well as the record so the like result can update this
        // row's views.
        holder.setOnClickListener(R.id.bilibili_item_like, new LikeClickListener(this, data, holder));
        holder.setText(R.id.bilibili_item_like_number, String.valueOf(data.getLike()));
        //设置评论内容，<br>换成换行
        ExpandableTextView reply = (ExpandableTextView) holder.getView(R.id.bilibili_item_tv_reply);
        // Stored bodies mark line breaks as "<br>", and each one becomes a real newline before
        // display.
        reply.setText(data.getContent().replace("<br>", "\n"));
    }
}
