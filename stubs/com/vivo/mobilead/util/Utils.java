// Stand-in for the vivo ad SDK (an ad service that can't be had here): view id generation.
package com.vivo.mobilead.util;

import android.view.View;

public class Utils {

    public static int getGenerateViewId() {
        return View.generateViewId();
    }
}
