// Stand-in for the vivo ad SDK (an ad service that can't be had here): view and package helpers.
package com.vivo.mobilead.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.view.View;

public class CommonHelper {

    public static boolean isViewVisible(Context context, View view) {
        return view != null && view.isShown();
    }

    public static boolean isAppInstalled(Context context, String pkg) {
        try {
            context.getPackageManager().getPackageInfo(pkg, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
