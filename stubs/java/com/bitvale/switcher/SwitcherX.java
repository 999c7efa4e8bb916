package com.bitvale.switcher;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import kotlin.jvm.functions.Function1;

/**
 * Stand-in for SwitcherX (com.bitvale:switcher, served by no registry): an on/off switch that
 * shows its state as a colour. A view with a click listener leaves the state to that listener;
 * otherwise a click turns it over and tells the checked-change listener. setChecked tells nobody.
 */
public class SwitcherX extends View {
    /** The state. */
    public boolean checked;
    public Function1 checkedChangeListener;

    public SwitcherX(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
        setChecked(false, false);
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked, boolean withAnimation) {
        this.checked = checked;
        setBackgroundColor(checked ? 0xFF4CAF50 : 0xFFBDBDBD);
    }

    public void setOnCheckedChangeListener(Function1 listener) {
        checkedChangeListener = listener;
    }

    @Override
    public boolean performClick() {
        if (hasOnClickListeners()) {
            return super.performClick();
        }
        setChecked(!checked, true);
        if (checkedChangeListener != null) {
            checkedChangeListener.invoke(checked);
        }
        return true;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        setMeasuredDimension((int) (48 * density), (int) (28 * density));
    }
}
