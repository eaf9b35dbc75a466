// Stand-in for the vivo ad SDK (an ad service that can't be had here): the switch of the SDK's log.
package com.vivo.mobilead.util;

public class VOpenLog {
    static boolean enableLog = false;

    public static void setEnableLog(boolean enable) {
        enableLog = enable;
    }
}
