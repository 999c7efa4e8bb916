/*
 * A page transformer that shrinks pages, shifts them toward the centre and fades them as they move
 * away from the centre of the pager.
 */
package com.torvazo.tool.ui;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class ZoomOutPageTransformer implements ViewPager.PageTransformer {

    @Override
    public void transformPage(View view, float position) {
        int pageWidth = view.getWidth();
        int pageHeight = view.getHeight();

        // Pages more than one page-width away are made invisible and preset to the smallest scale.
        if (position < -1 || position > 1) {
            view.setAlpha(0);
            view.setScaleX(0.9f);
            view.setScaleY(0.9f);
        } else {
            // The scale falls with distance but never below 0.9; for example, position 0.05 gives
            // 0.95 and position 0.5 gives 0.9.
            float scaleFactor = Math.max(0.9f, 1 - Math.abs(position));
            float verticalMargin = pageHeight * (1 - scaleFactor) / 2;
            float horizontalMargin = pageWidth * (1 - scaleFactor) / 2;
            if (position < 0) {
                view.setTranslationX(horizontalMargin - verticalMargin / 2);
            } else {
                // Shifts the shrunken page back toward the centre; the sign flips with the side
                // the page is on.
                view.setTranslationX(-horizontalMargin + verticalMargin / 2);
            }

            view.setTranslationY(verticalMargin);
            view.setScaleX(scaleFactor);
            view.setScaleY(scaleFactor);

            // Maps scale 0.9 to 1 linearly onto alpha 0.8 to 1; for example, a scale of 0.95 gives
            // an alpha of 0.9.
            view.setAlpha((scaleFactor - 0.9f) / (1 - 0.9f) * (1 - 0.8f) + 0.8f);

        }
    }
}
