// Stand-in for the vivo ad SDK (an ad service that can't be had here): the native express ad's view.
// A solid-colour placeholder with a close control; it reports shown once on screen, clicked and closed.
package com.vivo.mobilead.unified.nativead;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.vivo.mobilead.unified.base.callback.MediaListener;
import com.vivo.mobilead.util.DensityUtils;

/**
 * A green block with a close mark stands in for the ad and no video plays, so the media listener
 * is never called, whereas the SDK's view renders the served material.
 */
public class VivoNativeExpressView extends FrameLayout {
    private UnifiedVivoNativeExpressAdListener listener;
    private MediaListener mediaListener;

    public VivoNativeExpressView(Context context, int widthDp, UnifiedVivoNativeExpressAdListener adListener) {
        super(context);
        this.listener = adListener;
        setBackgroundColor(Color.parseColor("#2E7D32"));
        setMinimumWidth(DensityUtils.dp2px(context, widthDp));
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onAdClick(VivoNativeExpressView.this);
                }
            }
        });
        TextView close = new TextView(context);
        close.setText("×");
        close.setTextSize(24);
        close.setPadding(24, 0, 24, 0);
        close.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onAdClose(VivoNativeExpressView.this);
                }
            }
        });
        addView(close, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (listener != null) {
            listener.onAdShow(this);
        }
    }

    public void setMediaListener(MediaListener mediaListener) {
        this.mediaListener = mediaListener;
    }

    public void destroy() {
        listener = null;
        removeAllViews();
    }
}
