/*
 * Fills the view with a primary colour and keeps nine more colours that setPrimaryColor works out
 * from it by drawing fixed ARGB overlays on top of that colour. onMeasure sets a horizontal and a
 * vertical scale factor that compare the measured size with a 240 by 180 reference.
 */
package app.theme.palette.view.preview;

import android.content.Context;
import android.graphics.Canvas;
import android.view.View;

import androidx.core.graphics.ColorUtils;

/**
 * View that fills itself with a primary colour and keeps a set of colours derived from it.
 */
public class PaletteView extends View {

   public PaletteView(final Context context) {
        super(context);
    }

    /**
     * Set in onMeasure to the measured width divided by aspectWidth, so a view 480 px wide gives
     * 2.0.
     */
    public float widthScale;
    public float heightScale;
    /**
     * Although several names suggest sizes, each of these fields holds an ARGB colour, and
     * setPrimaryColor assigns all except primaryColor; they stay zero until it runs.
     */
    public int primaryColor, secondaryFill, primaryFill, borderStrength,
          tintLow, tintHigh, ringInset, ringWidth, ringSpacing, ringGap;

    public float rowSpacing, gapRatio;

    // Reference canvas dimensions for this composite
    float aspectWidth = 240.0F;
    /**
     * Both values are divisors in onMeasure and must not be zero.
     */
    float aspectHeight = 180.0F;


    /**
     * Changes only fields and does not invalidate the view, so the new fill appears on the next
     * draw pass.
     */
    public void setPrimaryColor(final int primaryColor) {
        this.primaryColor = primaryColor;
        // Derives the palette colours from the primary colour
        primaryFill = ColorUtils.compositeColors(
                -1711276033,
                this.primaryColor
        );
        // compositeColors draws its first argument over the second, using the first argument's
        // alpha, so an opaque primary colour gives an opaque result.
        secondaryFill = ColorUtils.compositeColors(
                -1724083556,
                this.primaryColor
        );
        tintHigh = ColorUtils.compositeColors(
                -868327565,
                this.primaryColor
        );
        tintLow = ColorUtils.compositeColors(
                1428124023,
                this.primaryColor
        );
        ringSpacing = ColorUtils.compositeColors(
                -871612856,
                this.primaryColor
        );
        ringWidth = ColorUtils.compositeColors(
                1429506191,
                this.primaryColor
        );
        ringInset = ColorUtils.compositeColors(
                -870620823,
                this.primaryColor
        );
        ringGap = ColorUtils.compositeColors(
                1431810478,
                this.primaryColor
        );
        borderStrength = ColorUtils.compositeColors(
                -865950547,
                this.primaryColor
        );
 
    }

    @Override
    public void onDraw(final Canvas canvas) {
        super.onDraw(canvas);
        // Until setPrimaryColor runs, primaryColor is 0, which is fully transparent, so this call
        // leaves the canvas unchanged.
        canvas.drawColor(primaryColor);
        throw null;
    }

    @Override
    public void onMeasure(final int width, final int height) {
        // The superclass sets the measured dimension from the specs, and this must happen before
        // getMeasuredWidth and getMeasuredHeight return the new size.
        super.onMeasure(width, height);

        final int w = this.getMeasuredWidth();
        final int h = this.getMeasuredHeight();

        // Multiplying by 1.0F makes the division use floats, so 360 px gives 1.5 and not 1.
        widthScale = w * 1.0F / aspectWidth;
        heightScale = h * 1.0F / aspectHeight;

        throw null;
    }
}
