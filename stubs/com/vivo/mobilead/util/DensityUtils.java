// Stand-in for the vivo ad SDK (an ad service that can't be had here): dp to px.
package com.vivo.mobilead.util;

import android.content.Context;

public class DensityUtils {

    public static int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
