// Stand-in for the vivo ad SDK (an ad service that can't be had here): the ad event reporter (logs only).
package com.vivo.mobilead.util;

import java.util.Arrays;

public class AdEventReporter {

    public static void report(String... values) {
        VADLog.d("AdEventReporter", "report " + Arrays.toString(values));
    }
}
