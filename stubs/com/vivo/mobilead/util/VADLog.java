// Stand-in for the vivo ad SDK (an ad service that can't be had here): the SDK's logger, on when VOpenLog.setEnableLog(true).
package com.vivo.mobilead.util;

import android.util.Log;

public class VADLog {

    public static void d(String tag, String msg) {
        if (VOpenLog.enableLog) {
            Log.d(tag, msg);
        }
    }

    public static void i(String tag, String msg) {
        if (VOpenLog.enableLog) {
            Log.i(tag, msg);
        }
    }
}
