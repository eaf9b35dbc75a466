// Stand-in for the vivo ad SDK (an ad service that can't be had here): the root layout of a banner ad.
package com.vivo.ad.view;

import android.content.Context;
import android.widget.RelativeLayout;

public class AdRootLayout extends RelativeLayout {

    public AdRootLayout(Context context) {
        super(context);
    }

    public void setOnADWidgetClickListener(OnAdWidgetClickListener listener) {
        setOnClickListener(new AdWidgetClick(listener));
    }
}
