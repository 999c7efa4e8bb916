package app.download.menu;

import android.content.Context;

import com.kongzue.dialogx.interfaces.OnMenuItemClickListener;

import java.util.ArrayList;

import app.ui.dialog.action.ActionListener;

/**
 * Click handler for the download list; items must stay index-aligned with the shown menu rows.
 */
public final class BytePayload implements OnMenuItemClickListener {
    public final Context context;
    public final ArrayList items;

    @Override
    public final boolean onClick(Object o, CharSequence sequence, int i) {
        Context context = this.context;
        ArrayList items = this.items;
        ActionListener action = ActionListener.create(context);
        action.appName = sequence.toString();
        // Index i is the clicked row, so items must be in the same order as the shown names.
        action.itemName = ((CharSequence) items.get(i)).toString();
        action.actionType = -1743978496;
        action.execute();
        return false;
    }

    public BytePayload(Context context, ArrayList items) {
        this.context = context;
        this.items = items;
    }
}
