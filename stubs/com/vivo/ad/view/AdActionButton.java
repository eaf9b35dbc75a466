// Stand-in for the vivo ad SDK (an ad service that can't be had here): the action button of a banner ad.
package com.vivo.ad.view;

import android.content.Context;
import android.widget.TextView;

public class AdActionButton extends TextView {

    public AdActionButton(Context context) {
        super(context);
    }

    public void setOnADWidgetClickListener(OnAdWidgetClickListener listener) {
        setOnClickListener(new AdWidgetClick(listener));
    }
}
