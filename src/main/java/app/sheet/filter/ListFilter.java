package app.sheet.filter;

import android.widget.Filter;

import app.common.ui.recycler.adapter.BaseListAdapter;

import java.util.List;

public abstract class ListFilter extends Filter
{

    public interface FilterTarget
    {

    }

    public String[] query;

    public FilterTarget target;

    /**
     * Null results leave the current items as they are. The target must be a BaseListAdapter or the
     * cast throws ClassCastException.
     */
    @Override
    public void publishResults(CharSequence constraint, FilterResults results)
    {
        if (results.values != null)
        {
            if (target != null)
            {
                List filtered = (List) results.values;
                BaseListAdapter adapter = (BaseListAdapter) target;
                // The list is assigned, not copied, before the change notification.
                adapter.items = filtered;
                adapter.notifyDataSetChanged();
            }
        }
    }

}
