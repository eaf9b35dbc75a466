// Stand-in for the vivo ad SDK (an ad service that can't be had here): the image view of a banner ad.
package com.vivo.ad.view;

import android.content.Context;
import android.widget.ImageView;

public class AdImageView extends ImageView {

    public AdImageView(Context context) {
        super(context);
    }

    public void setOnADWidgetClickListener(OnAdWidgetClickListener listener) {
        setOnClickListener(new AdWidgetClick(listener));
    }
}
