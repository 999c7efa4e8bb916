package me.ibrahimsn.lib;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.Menu;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;

/**
 * Stand-in for SmoothBottomBar: one tab for each item of the menu given in app:menu; the active
 * tab is highlighted and a tap selects it.
 */
public class SmoothBottomBar extends LinearLayout {

    public interface OnItemSelectedListener {
        boolean onItemSelect(int position);
    }

    public OnItemSelectedListener onItemSelectedListener;
    public int itemActiveIndex;

    /**
     * Unlike the library, which draws its items on a canvas with an animated indicator, this lays
     * out one plain TextView tab for each menu item.
     */
    public SmoothBottomBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.SmoothBottomBar);
        int menuRes = array.getResourceId(R.styleable.SmoothBottomBar_menu, 0);
        array.recycle();
        if (menuRes != 0) {
            Menu menu = new PopupMenu(context, this).getMenu();
            new android.view.MenuInflater(context).inflate(menuRes, menu);
            for (int i = 0; i < menu.size(); i++) {
                final int position = i;
                TextView tab = new TextView(context);
                tab.setText(menu.getItem(i).getTitle());
                tab.setGravity(Gravity.CENTER);
                tab.setOnClickListener(v -> {
                    setItemActiveIndex(position);
                    if (onItemSelectedListener != null) {
                        onItemSelectedListener.onItemSelect(position);
                    }
                });
                addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
            }
        }
        setItemActiveIndex(0);
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.onItemSelectedListener = listener;
    }

    public void setItemActiveIndex(int index) {
        this.itemActiveIndex = index;
        for (int i = 0; i < getChildCount(); i++) {
            ((TextView) getChildAt(i)).setTextColor(i == index ? Color.WHITE : 0xB3FFFFFF);
        }
    }
}
