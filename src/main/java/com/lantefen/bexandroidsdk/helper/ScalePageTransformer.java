/*
 * ViewPager page transformer that shrinks and fades pages by their offset from the centre: the
 * centred page is full size and opaque, with a floor of scale 0.9 and alpha 0.7.
 */
package com.lantefen.bexandroidsdk.helper;

import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.viewpager.widget.ViewPager;

public class ScalePageTransformer implements ViewPager.PageTransformer {

    @Override
    public void transformPage(View page, float position) {
        float maxScale = 1f;
        float minScale = 0.9f;
        float scale = Math.max(minScale, maxScale - Math.abs(position));
        ViewCompat.setScaleX(page, scale);
        ViewCompat.setScaleY(page, scale);
        float minAlpha = 0.7f;
        // Alpha rises linearly with scale: position 0.05 gives scale 0.95 and alpha 0.7 + 0.5 ×
        // 0.3 = 0.85; from a tenth of a page off centre onward, both sit at their minimum.
        float alpha = position < -1 || position > 1 ? minAlpha : minAlpha + ((scale - minScale) / (maxScale - minScale)) * (maxScale - minAlpha);
        ViewCompat.setAlpha(page, alpha);
    }
}
