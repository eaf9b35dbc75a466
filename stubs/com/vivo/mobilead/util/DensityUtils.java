// Stand-in for the vivo ad SDK (an ad service that can't be had here): dp to px.
package com.vivo.mobilead.util;

import android.content.Context;
import android.content.res.Resources;

public class DensityUtils {

    public static int dp2px(Context context, float dp) {
        Resources resources = context != null ? context.getResources() : Resources.getSystem();
        return (int) (dp * resources.getDisplayMetrics().density + 0.5f);
    }
}
