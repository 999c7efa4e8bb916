package ui.filepicker.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.RectF;
import android.graphics.drawable.LayerDrawable;
import android.view.VelocityTracker;
import android.view.ViewConfiguration;

public class FileItemView extends RippleBaseView {
    public int minFlingVelocity;
    public int touchSlop;
    public int dimColor;
    public int accentColor;
    public float heightRatio;
    public float gapRatio;
    public LayerDrawable ringDrawable;

    public int ringState = 0;
    @SuppressLint("Recycle")
    public VelocityTracker velocityTracker = VelocityTracker.obtain();
    public RectF ringBounds = new RectF();
    public RectF clipBounds = new RectF();

    /**
     * Creates the view state with the given primary color; the secondary
     * color is replaced by a fixed light grey.
     *
     * @param primaryFill   the primary color in ARGB format
     * @param secondaryFill the secondary color passed to the base
     */
    public FileItemView(Context context, int primaryFill, int secondaryFill) {
        super(context, primaryFill, secondaryFill);
        // A factor of 1 leaves the color unchanged.
        this.primaryFill = scaleAlpha(1f, primaryFill);
        // This overrides the secondary color given to the base.
        this.secondaryFill = 0xffececec;
        // Both derived colors use 30% of the source alpha, so an opaque color gets alpha 77.
        dimColor = scaleAlpha(0.3f, this.primaryFill);
        accentColor = scaleAlpha(0.3f, 0xff141414);
        ViewConfiguration config = ViewConfiguration.get(context);
        // Slop and fling values come already scaled for the screen density.
        touchSlop = config.getScaledTouchSlop();
        minFlingVelocity = config.getScaledMinimumFlingVelocity();
    }
}
