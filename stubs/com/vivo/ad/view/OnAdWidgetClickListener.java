// Stand-in for the vivo ad SDK (an ad service that can't be had here): the click listener of the ad widgets.
package com.vivo.ad.view;

import android.view.View;

public interface OnAdWidgetClickListener {
    void onAdWidgetClick(View view, int x, int y, int width, int height, boolean inner);
}
