/*
 * Binds each NeDialogJson item of a ListDialog to a list row. The item's type decides which of the
 * row's icon, value text, arrow and switch views are shown, and which click handler is attached.
 * Each handler is given the adapter itself, so it reaches the caller's listener, the owning
 * dialog, the context and the style through the adapter's public fields.
 */
package app.dialog.ui.picker;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Switch;

import com.torvazo.tool.common.Json.NeDialogJson;
import com.xuexiang.xui.R;

import app.common.ui.recycler.adapter.BaseListAdapter;
import app.common.ui.recycler.adapter.ItemViewHolder;
import app.dialog.ui.theme.style.ItemStyle;
import app.ui.main.manager.access.AccessManager;
import app.ui.main.picker.ChoiceDialogOpener;
import app.ui.main.picker.SubmenuClickListener;
import app.ui.main.picker.SwitchClickListener;

public class DialogItemAdapter extends BaseListAdapter {

    /**
     * The caller's callbacks; handlers such as InputConfirmListener report their results through
     * this field.
     */
    public final ListDialog.ListDialogListener listener;
    /**
     * The ListDialog that created this adapter and owns the item list.
     */
    public final ListDialog dialog;
    public final boolean dismissOnClick;
    public final ItemStyle style;
    /**
     * InputDialogOpener uses this context both to build its dialog and to convert that dialog's
     * width to pixels.
     */
    public final Context context;
    public AccessManager accessManager = new AccessManager();

    @SuppressLint("DefaultLocale")
    @Override
    public void bindItem(ItemViewHolder holder, Object item, final int position) {
        // Items must be NeDialogJson, which is what ListDialog.show supplies; anything else fails
        // here with a ClassCastException.
        NeDialogJson json = (NeDialogJson) item;
        holder.setText(R.id.title, json.getTitle());
        // An icon of 0 means no icon, so the icon view is removed from the layout instead of being
        // left empty. A recycled row shows it again for an item with an icon.
        if (json.getIcon() != 0) {
            holder.setVisibility(R.id.icon, View.VISIBLE);
            holder.getView(R.id.icon).setBackgroundResource(json.getIcon());
        } else {
            holder.setVisibility(R.id.icon, View.GONE);
        }
        // The value text is hidden on every bind and only types 3 and 4 show it again, so a
        // recycled row never keeps a stale value.
        holder.setVisibility(2140668322, View.GONE);
        // The arrow and the switch start shown, as in a new row; each type hides the one it lacks.
        holder.setVisibility(2140668476, View.VISIBLE);
        holder.setVisibility(R.id.switchBtn, View.VISIBLE);
        // Item types: 0 switch, 1 action, 2 nested dialog, 3 and 4 rows showing a value
        switch(json.getType()) {
            // The switch reflects the stored check state, and taps on the switch itself go to
            // SwitchClickListener.
            case 0:
                holder.setVisibility(2140668476, View.GONE);
                Switch switchView = (Switch) holder.findView(R.id.switchBtn);
                switchView.setChecked(json.isCheck());
                switchView.setOnClickListener(new SwitchClickListener(this, json, switchView));
                return;
            case 1:
                holder.setVisibility(R.id.switchBtn, View.GONE);
                // An action row hands the click on the whole row to ActionItemClickListener.
                holder.setOnClickListener(2140668314, new ActionItemClickListener(this, json));
                return;
            case 2:
                // getNeDialog returns the ListDialog passed to addSubmenuItem; it must be set for
                // every type 2 item or this line throws.
                LinearLayout header = json.getNeDialog().header;
                if (header != null) {
                    header.setVisibility(View.GONE);
                }
                holder.setVisibility(R.id.switchBtn, View.GONE);
                holder.setOnClickListener(2140668314, new SubmenuClickListener(this, json));
                return;
            case 3:
                // Types 3 and 4 differ only in their opener: 3 opens a choice dialog and also gets
                // the holder, while 4 opens an input dialog that edits the value.
                holder.setVisibility(2140668322, View.VISIBLE);
                holder.setText(2140668322, json.getValue());
                holder.setVisibility(R.id.switchBtn, View.GONE);
                holder.setOnClickListener(2140668314, new ChoiceDialogOpener(this, json, holder));
                return;
            case 4:
                holder.setVisibility(2140668322, View.VISIBLE);
                holder.setText(2140668322, json.getValue());
                holder.setVisibility(R.id.switchBtn, View.GONE);
                holder.setOnClickListener(2140668314, new InputDialogOpener(this, json));
                return;
            // Any other type leaves the arrow and the switch both visible and attaches no click
            // listener.
            default:
        }
    }

    public DialogItemAdapter(Context context, ListDialog.ListDialogListener listener, ListDialog containerDialog, ItemStyle style, boolean dismissOnClick) {
        super(-1744043944);
        this.context = context;
        this.dismissOnClick = dismissOnClick;
        this.listener = listener;
        this.dialog = containerDialog;
        this.style = style;
    }
}
