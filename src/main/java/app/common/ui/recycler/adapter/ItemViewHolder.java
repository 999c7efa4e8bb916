package app.common.ui.recycler.adapter;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The row holder of BaseListAdapter: finds the row's views by id and sets them.
 */
public class ItemViewHolder extends RecyclerView.ViewHolder {

    public ItemViewHolder(View itemView) {
        super(itemView);
    }

    public View findView(int id) {
        return itemView.findViewById(id);
    }

    public View getView(int id) {
        return findView(id);
    }

    public void setText(int id, CharSequence text) {
        ((TextView) findView(id)).setText(text);
    }

    public void setVisibility(int id, int visibility) {
        findView(id).setVisibility(visibility);
    }

    public void setOnClickListener(int id, View.OnClickListener listener) {
        findView(id).setOnClickListener(listener);
    }

    public void setImageResource(int id, int resId) {
        ((ImageView) findView(id)).setImageResource(resId);
    }

    public void setChecked(int id, boolean checked) {
        ((CompoundButton) findView(id)).setChecked(checked);
    }

    /** The app list's confirm dialog "enables" the row's switch: it is checked. */
    public void setEnabled(int id, boolean enabled) {
        setChecked(id, enabled);
    }
}
