// Stand-in for the vivo ad SDK (an ad service that can't be had here): the ad mark ("广告") of a banner ad.
package com.vivo.ad.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

import com.vivo.mobilead.util.DensityUtils;

public class AdCardView extends TextView {

    public AdCardView(Context context) {
        super(context);
        int padding = DensityUtils.dp2px(context, 3f);
        setPadding(padding, 0, padding, 0);
        setGravity(Gravity.CENTER_VERTICAL);
        setIncludeFontPadding(false);
        setCompoundDrawablePadding(padding);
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
        String text = adText == null ? "" : adText;
        if (!TextUtils.isEmpty(tag)) {
            text = text.isEmpty() ? tag : text + " " + tag;
        }
        setText(text);
        if (logo != null && logo.getHeight() > 0) {
            // logo 高度与文字一致
            BitmapDrawable drawable = new BitmapDrawable(getResources(), logo);
            int height = Math.max(1, (int) getTextSize());
            int width = Math.max(1, logo.getWidth() * height / logo.getHeight());
            drawable.setBounds(0, 0, width, height);
            setCompoundDrawables(drawable, null, null, null);
        } else {
            setCompoundDrawables(null, null, null, null);
        }
    }
}
