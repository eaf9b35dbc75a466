// Stand-in for the vivo ad SDK (an ad service that can't be had here): screen size and view positions.
package com.vivo.mobilead.util;

import android.content.res.Resources;
import android.view.View;

public class DeviceInfo {

    public static int getDeviceWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    public static int getDeviceHeight() {
        return Resources.getSystem().getDisplayMetrics().heightPixels;
    }

    // 视图在屏幕上的左上角
    public static int[] getLeftTop(View view) {
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        return location;
    }

    // 视图在屏幕上的右下角
    public static int[] getRightBottom(View view) {
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        return new int[]{location[0] + view.getWidth(), location[1] + view.getHeight()};
    }
}
