/*
 * Builds a centered dark dialog with a title, a clickable header, a close button and a
 * RecyclerView list. Menu entries are collected as NeDialogJson items through the add methods.
 * Call show after adding items: it hands the list to the adapter, shows the dialog, and sets the
 * dialog's width and content view. The row handlers created by DialogItemAdapter report back
 * through the ListDialogListener given here, and a submenu item carries another ListDialog.
 */
package app.dialog.ui.picker;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torvazo.tool.common.Json.NeDialogJson;

import app.common.ui.recycler.RecyclerUtils;
import app.dialog.ui.theme.style.ItemStyle;
import app.module.hook.config.MenuState;
import app.ui.main.picker.DismissListener;
import app.ui.toast.util.device.CommonUtils;

import java.util.ArrayList;
import java.util.List;

public class ListDialog {

    /**
     * Set to true by show.
     */
    public boolean shown;
    /**
     * Items are kept in the order they were added, and rows appear in that order once show passes
     * the list to the adapter.
     */
    public final List<NeDialogJson> items = new ArrayList<>();
    public final Context context;
    public final ListDialogListener listener;
    public final boolean showAlways;
    public final ItemStyle itemStyle;
    public final boolean dismissOnClick;
    public final String title;
    public View view;
    public LinearLayout header;
    public DialogItemAdapter adapter;
    public Dialog dialog;

    public ListDialog(Context context, boolean showAlways, ItemStyle itemStyle, boolean dismissOnClick, String title, ListDialogListener listener) {
        this.context = context;
        this.listener = listener;
        this.showAlways = showAlways;
        this.itemStyle = itemStyle;
        this.dismissOnClick = dismissOnClick;
        this.title = title;
        if (showAlways || !this.shown) {
            // The menu is marked open at construction rather than at show, so a ListDialog that is
            // built but never shown still sets this flag.
            MenuState.menuOpen = true;
            AlertDialog.Builder builder = new AlertDialog.Builder(context, AlertDialog.THEME_DEVICE_DEFAULT_DARK);
            // Any dismissal, whether from the close button or otherwise, runs DismissListener with
            // this ListDialog.
            builder.setOnDismissListener(new DismissListener(this));
            this.view = LayoutInflater.from(context).inflate(-1744043946, null);
            TextView titleTextView = (TextView) this.view.findViewById(2140668313);
            titleTextView.setText(title);
            LinearLayout listLayout = (LinearLayout) this.view.findViewById(2140668026);
            ImageView closeButton = (ImageView) this.view.findViewById(2140668051);
            LinearLayout dialogHeader = (LinearLayout) this.view.findViewById(2140668735);
            this.header = dialogHeader;
            // Header taps go straight to the caller. A nested dialog added through addSubmenuItem
            // has its header hidden when its row is bound.
            dialogHeader.setOnClickListener(v -> listener.onHeaderClick(v));
            // The list is a RecyclerView built in code and added to the inflated layout's
            // container, filling it in both directions.
            RecyclerView recyclerView = new RecyclerView(context, null);
            LinearLayout.LayoutParams recyclerViewLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
            recyclerView.setLayoutManager(new LinearLayoutManager(context));
            recyclerView.setLayoutParams(recyclerViewLayoutParams);
            RecyclerUtils.configure(recyclerView, 0);
            this.adapter = new DialogItemAdapter(context, listener, this, itemStyle, dismissOnClick);
            recyclerView.setAdapter(this.adapter);
            recyclerView.setNestedScrollingEnabled(false);
            listLayout.addView(recyclerView);
            // The dialog is created without a content view; show places the inflated view into the
            // window later.
            this.dialog = builder.create();
            this.dialog.getWindow().setGravity(Gravity.CENTER);
            closeButton.setOnClickListener(new DismissOnClickListener(this));
        }
    }

    /**
     * Requires the constructor to have created the dialog and adapter; calling it again redisplays
     * the dialog with the current items.
     */
    public void show() {
        this.shown = true;
        this.adapter.setItems(this.items);
        this.dialog.show();
        Window window = this.dialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // The dialog is 320 dp wide in pixels for this context, the same width the input dialog
        // uses, and its height wraps the content.
        params.width = CommonUtils.dipToPx(this.context, 320.0f);
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
        window.setContentView(this.view);
        window.setBackgroundDrawable(new BitmapDrawable());
        window.setGravity(Gravity.CENTER);
    }

    /**
     * Adds a type 1 row whose click goes to ActionItemClickListener; it has no value and no check
     * state.
     */
    public void addActionItem(int icon, String title, String key) {
        NeDialogJson json = new NeDialogJson();
        json.setTitle(title);
        json.setIcon(icon);
        json.setKey(key);
        json.setType(1);
        this.items.add(json);
    }

    /**
     * Adds a type 0 switch row whose close flag is chosen by the caller; addSwitchItem builds the
     * same row with close always set to true.
     */
    public void addCheckableItem(int icon, String title, String key, boolean checked, boolean closeOnCheck) {
        NeDialogJson json = new NeDialogJson();
        json.setTitle(title);
        json.setKey(key);
        json.setClose(closeOnCheck);
        json.setIcon(icon);
        json.setCheck(checked);
        json.setType(0);
        this.items.add(json);
    }

    public void addSwitchItem(int icon, String title, String key, boolean checked) {
        NeDialogJson json = new NeDialogJson();
        json.setTitle(title);
        json.setKey(key);
        json.setIcon(icon);
        json.setCheck(checked);
        json.setClose(true);
        json.setType(0);
        this.items.add(json);
    }

    /**
     * Adds a type 4 row: the value is shown in the row, filled into the input dialog, and replaced
     * when the input is confirmed.
     */
    public void addInputItem(int icon, String title, String key, String value) {
        NeDialogJson json = new NeDialogJson();
        json.setTitle(title);
        json.setIcon(icon);
        json.setValue(value);
        json.setKey(key);
        json.setType(4);
        this.items.add(json);
    }

    /**
     * Adds a type 2 row; dialog is the nested ListDialog and must not be null, because binding the
     * row reads its header.
     */
    public void addSubmenuItem(int icon, String title, ListDialog dialog, String key, String msg) {
        NeDialogJson json = new NeDialogJson();
        json.setTitle(title);
        json.setKey(key);
        json.setIcon(icon);
        json.setMsg(msg);
        json.setNeDialog(dialog);
        json.setType(2);
        this.items.add(json);
    }

    /**
     * Events report the item key passed to the add methods; onInputConfirm runs only after the
     * input dialog has been dismissed.
     */
    public interface ListDialogListener {
        void onItemCheckChanged(View view, String key, boolean checked);

        void onInputConfirm(String key, String value);

        void onItemClick(View view, String key);

        void onHeaderClick(View view);

        void onDismiss();
    }
}
