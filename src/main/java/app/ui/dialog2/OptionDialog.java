/*
 * Builds a dialog body that holds a transparent 2dp spacer above a padded ListView of option items
 * with no dividers. The constructor copies the options and creates the adapter, but the adapter is
 * set on the list only when the view is attached to a window. Item clicks go to whatever listener
 * is passed on to the ListView.
 */
package app.ui.dialog2;

import app.ui.toast.util.device.CommonUtils;
import app.ui.dialog2.OptionAdapter.OptionItem;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

public class OptionDialog extends ButtonDialogView {
    public ListView listView;
    public List<OptionItem> options = new ArrayList<>();
    public OptionAdapter adapter;

    public OptionDialog(Context context, List<OptionItem> options) {
        super(context);

        final LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);

        final View dividerView = new View(context);
        dividerView.setBackgroundColor(Color.TRANSPARENT);
        final int padLeftRight = CommonUtils.dipToPx(context, 0);
        final int padSize = CommonUtils.dipToPx(context, 12);

        listView = new ListView(context);
        // Zero divider height together with a transparent divider drawable leaves no visible gap
        // or line between rows.
        listView.setDividerHeight(0);
        listView.setPadding(padLeftRight, padSize, padLeftRight, padSize);
        listView.setDivider(new ColorDrawable(Color.TRANSPARENT));

        // The options are copied twice, here and again in OptionAdapter, so editing this list
        // afterwards does not change the rows shown.
        this.options.addAll(options);
        adapter = new OptionAdapter(this.options);

        layout.addView(dividerView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                CommonUtils.dipToPx(context, 2f)));
        layout.addView(listView);

        this.addView(layout);
    }

    @Override
    public String getDialogTitle() {
        return "NE+  2.0821.01";
    }

    /**
     * 获取适配器
     *
     * @return {@link OptionAdapter}
     */
    public OptionAdapter getOptionAdapter() {
        return adapter;
    }

    /**
     * 获取对话框边缘外边距
     *
     * @return 边缘外边距（单位：像素）
     */
    @Override
    public int getInsetMargin() {
        // 26dp converted to pixels for the current display.
        return CommonUtils.dipToPx(getContext(), 26);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Until this runs the list has no adapter and shows no rows.
        listView.setAdapter(adapter);
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        listView.setOnItemClickListener(listener);
    }
}
