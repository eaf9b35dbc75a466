// Stand-in for the vivo ad SDK (an ad service that can't be had here): reports a click on an ad widget
// with the widget's place and size on screen.
package com.vivo.ad.view;

import android.view.View;

class AdWidgetClick implements View.OnClickListener {
    private final OnAdWidgetClickListener listener;

    AdWidgetClick(OnAdWidgetClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        int[] location = new int[2];
        v.getLocationOnScreen(location);
        listener.onAdWidgetClick(v, location[0], location[1], v.getWidth(), v.getHeight(), false);
    }
}
