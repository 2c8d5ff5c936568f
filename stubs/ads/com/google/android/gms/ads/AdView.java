/*
 * Stand-in for the Google Mobile Ads banner, which no registry here serves and which is an ad
 * service, not rebuilt: a banner-sized placeholder that shows where the ad goes and loads nothing.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {
    private static final int BANNER_HEIGHT_DP = 50;

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.rgb(255, 224, 130));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Always 50dp tall; the real banner takes its height from its set ad size.
        int height = (int) (BANNER_HEIGHT_DP * getResources().getDisplayMetrics().density);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), height);
    }

    /** Takes the request and shows no ad: the placeholder stays. */
    public void loadAd(AdRequest request) {
    }
}
