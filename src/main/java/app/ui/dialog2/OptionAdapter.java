/*
 * Builds list rows for option items entirely in code, each with a title, a summary line and a
 * check box that cannot be clicked. The adapter keeps its own copy of the items. getView either
 * builds a new ViewHolder, whose root view carries the holder as its tag, or takes that holder
 * back from a recycled view. Each bind then sets the check box visibility, the title layout and
 * the text from one item.
 */
package app.ui.dialog2;

import app.ui.toast.util.device.CommonUtils;
import ui.filepicker.view.RippleViewDefault;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class OptionAdapter extends BaseAdapter {
    public final List<OptionItem> items;

    public OptionAdapter(List<OptionItem> items) {
        // Copies the given list, so later changes to the caller's list are not seen by the
        // adapter; a null list throws here.
        this.items = new ArrayList<>(items);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an id stays tied to a row only while the list is
        // unchanged.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A null convertView means no row can be reused, so a new holder is built; otherwise the
        // holder is read back from the tag set at the end of the ViewHolder constructor.
        if (convertView == null) {
            holder = new ViewHolder(parent.getContext());
            convertView = holder.root;
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Rebinding on every call keeps a recycled row from showing the previous item's title and
        // check state.
        holder.setValue(items.get(position));
        return convertView;
    }

    /**
     * Plain data for one row: the title text, whether the check box is shown and whether it is
     * ticked.
     */
    public static class OptionItem {
        public String title;
        public boolean selectable;
        public boolean checked;

        public OptionItem(String title) {
            this.title = title;
        }

        /**
         * The one-argument constructor leaves selectable
         * and checked false, which hides the checkbox.
         */
        public OptionItem(String title, boolean selectable, boolean checked) {
            this.title = title;
            this.selectable = selectable;
            this.checked = checked;
        }

    }

    /**
     * Inner rather than static, because setValue calls the adapter's getCount.
     */
    public class ViewHolder {
        public final LinearLayout root;
        public final TextView titleView;
        public final TextView summaryView;
        public final RippleViewDefault checkBox;

        public ViewHolder(Context context) {
            root = new LinearLayout(context);

            // Rows turn light grey while pressed and are transparent in every other state; the
            // empty state array must come last because the first matching state is the one used.
            StateListDrawable drawable = new StateListDrawable();
            drawable.addState(new int[]{android.R.attr.state_pressed}, new ColorDrawable(Color.parseColor("#E5E5E5")));
            drawable.addState(new int[]{}, new ColorDrawable(Color.TRANSPARENT));
            root.setBackground(drawable);
            root.setOrientation(LinearLayout.VERTICAL);

            final LinearLayout horizontalLayout = new LinearLayout(context);
            horizontalLayout.setOrientation(LinearLayout.HORIZONTAL);
            horizontalLayout.setWeightSum(1f);
            horizontalLayout.setGravity(Gravity.CENTER_VERTICAL);

            final LinearLayout contentLayout = new LinearLayout(context);
            contentLayout.setOrientation(LinearLayout.VERTICAL);

            // 5dp converted to pixels, used as the content's side padding and as the check box's
            // right margin.
            final int dpMargin = CommonUtils.dipToPx(context, 5);

            titleView = new TextView(context);
            titleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
            titleView.setTextColor(Color.BLACK);
            titleView.setPadding(0, 0, 0, 0);
            titleView.setGravity(Gravity.BOTTOM | Gravity.LEFT);

            summaryView = new TextView(context);
            summaryView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
            summaryView.setTextColor(Color.BLACK);
            // These later calls replace the colour and size set just above, so the summary shows
            // grey text at 12dp.
            summaryView.setTextColor(0xFF8A9899);
            summaryView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
            summaryView.setPadding(0, 0, 0, 0);
            summaryView.setGravity(Gravity.TOP | Gravity.LEFT);

            contentLayout.setPadding(dpMargin, CommonUtils.dipToPx(context, 4), dpMargin, CommonUtils.dipToPx(context, 4));
            contentLayout.addView(titleView);
            contentLayout.addView(summaryView);

            checkBox = new RippleViewDefault(context);
            checkBox.setBackgroundTintList(ColorStateList.valueOf(Color.LTGRAY));
            checkBox.setBackgroundTintMode(PorterDuff.Mode.SRC_OVER);
            // The check box takes no clicks or focus, so taps on the row reach the list's item
            // click handling instead.
            checkBox.setClickable(false);
            checkBox.setEnabled(false);
            checkBox.setAlpha(1f);
            checkBox.setFocusable(false);
            checkBox.setFocusableInTouchMode(false);

            // marginLeft, marginTop, marginRight, marginBottom
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.setMargins(0, 0, dpMargin, 0);

            // Zero width with weight 1 lets the text column fill whatever width the check box
            // leaves.
            horizontalLayout.addView(contentLayout, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
            horizontalLayout.addView(checkBox, layoutParams);
            horizontalLayout.setPadding(CommonUtils.dipToPx(context, 15), CommonUtils.dipToPx(context, 6), CommonUtils.dipToPx(context, 15), CommonUtils.dipToPx(context, 6));
            root.addView(horizontalLayout, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            // getView relies on this tag to recover the holder from a recycled row.
            root.setTag(this);
        }

        private void setValue(OptionItem item) {
            // A null item leaves the row showing whatever it held before.
            if (item == null) return;

            final int values = getCount();
            // Non-selectable items use GONE rather than INVISIBLE, so the text column takes the
            // freed width.
            if (item.selectable) {
                checkBox.setVisibility(View.VISIBLE);
            } else {
                checkBox.setVisibility(View.GONE);
            }

            if (CommonUtils.isEmpty(null)) {
                titleView.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
                summaryView.setVisibility(View.GONE);
            } else {
                titleView.setGravity(Gravity.BOTTOM | Gravity.LEFT);
                summaryView.setVisibility(View.VISIBLE);
            }

            // The checked state is applied even when the box is hidden.
            checkBox.setChecked(item.checked);
            titleView.setText(item.title);
            summaryView.setText(null);
        }

    }

}
