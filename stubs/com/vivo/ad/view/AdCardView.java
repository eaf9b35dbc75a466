// Stand-in for the vivo ad SDK (an ad service that can't be had here): the ad mark ("广告") of a banner ad.
package com.vivo.ad.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.widget.TextView;

public class AdCardView extends TextView {

    public AdCardView(Context context) {
        super(context);
    }

    public void setBackgroundStyle(int color, float[] radii) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(color);
        drawable.setCornerRadii(radii);
        setBackground(drawable);
    }

    public void setTextStyle(int sizeDp, int color) {
        setTextSize(TypedValue.COMPLEX_UNIT_DIP, sizeDp);
        setTextColor(color);
    }

    public void setData(Bitmap logo, String adText, String tag) {
        setText(TextUtils.isEmpty(tag) ? adText : adText + " " + tag);
        if (logo != null) {
            setCompoundDrawablesWithIntrinsicBounds(new BitmapDrawable(getResources(), logo), null, null, null);
        }
    }
}
