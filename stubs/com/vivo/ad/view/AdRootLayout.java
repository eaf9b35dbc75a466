// Stand-in for the vivo ad SDK (an ad service that can't be had here): the root layout of a banner ad.
package com.vivo.ad.view;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

public class AdRootLayout extends RelativeLayout {

    public AdRootLayout(Context context) {
        super(context);
    }

    public void setOnADWidgetClickListener(final OnAdWidgetClickListener listener) {
        setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int[] location = new int[2];
                v.getLocationOnScreen(location);
                listener.onAdWidgetClick(v, location[0], location[1], v.getWidth(), v.getHeight(), false);
            }
        });
    }
}
