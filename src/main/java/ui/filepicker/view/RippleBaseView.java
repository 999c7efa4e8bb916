package ui.filepicker.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.RippleDrawable;

/**
 * Holds shared drawing state and color helpers for ripple-style views. Colors are packed ARGB
 * ints.
 */
public abstract class RippleBaseView {
    public final float density;
    public final Paint paint;
    public final Context context;
    public final RectF rect;
    public final Drawable rippleDrawable;
    public ColorFilter ringSpacing;
    public int primaryFill;
    public int secondaryFill;
    public int tintLow;
    public int tintHigh;

    /**
     * Creates the base with the given primary and secondary colors.
     *
     * @param primaryFill   the primary color in ARGB format
     * @param secondaryFill the secondary color in ARGB format
     */
    public RippleBaseView(Context context, int primaryFill, int secondaryFill) {
        this.context = context;
        density = context.getResources().getDisplayMetrics().density;
        rect = new RectF();
        // The ripple color is black at alpha 0x40, with no content or mask drawable.
        rippleDrawable = new RippleDrawable(ColorStateList.valueOf(0x40000000), null, null);

        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.primaryFill = primaryFill;
        this.secondaryFill = secondaryFill;
    }

    /**
     * Linearly interpolates each channel between two colors.
     *
     * @param progress the amount of {@code ending} to blend with
     *                 {@code starting}, in the range [0...1]
     * @param srcColor the starting color in ARGB format
     * @param dstColor the ending color in ARGB format
     * @return the resulting color in ARGB format
     */
    public int blendColor(float progress, int srcColor, int dstColor) {
        final int a = Color.alpha(srcColor);
        final int r = Color.red(srcColor);
        final int g = Color.green(srcColor);
        final int b = Color.blue(srcColor);

        // Each channel moves from src toward dst and is truncated. For example, progress 0.5 from
        // alpha 0 to 255 gives 127.
        final int dA = (int) ((Color.alpha(dstColor) - a) * progress + a);
        final int dR = (int) ((Color.red(dstColor) - r) * progress + r);
        final int dG = (int) ((Color.green(dstColor) - g) * progress + g);
        final int dB = (int) ((Color.blue(dstColor) - b) * progress + b);

        return Color.argb(dA, dR, dG, dB);
    }

    /**
     * Multiplies the alpha channel of a color in ARGB format.
     *
     * @param alphaMod a multiplier for the alpha channel of the color in
     *                 the range [0...1]
     * @param color    the color in ARGB format to modify
     * @return the resulting color in ARGB format
     */
    public int scaleAlpha(float alphaMod, int color) {
        // The result is rounded, not truncated: alpha 255 times 0.3 is 76.5, which gives 77.
        final int alpha = Math.round(Color.alpha(color) * alphaMod);
        // The new alpha replaces the top byte and RGB is kept. alphaMod must stay in [0, 1], or
        // alpha can pass 255 and overflow the byte.
        return alpha << 24 | color & 0x00FFFFFF;
    }
}
