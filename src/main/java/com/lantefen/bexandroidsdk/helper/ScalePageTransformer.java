package com.lantefen.bexandroidsdk.helper;

import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.viewpager.widget.ViewPager;

public class ScalePageTransformer implements ViewPager.PageTransformer {

    @Override
    public void transformPage(View page, float position) {
        float a = 1f;
        float b = 0.9f;
        float scale = Math.max(b, a - Math.abs(position));
        ViewCompat.setScaleX(page, scale);
        ViewCompat.setScaleY(page, scale);
        float c = 0.7f;
        float d = 1;
        float alpha = position < -d || position > d ? c : c + ((scale - b) / (a - b)) * (a - c);
        ViewCompat.setAlpha(page, alpha);
    }
}
