// Stand-in for the vivo ad SDK (an ad service that can't be had here): the material request reporter (logs only).
package com.vivo.mobilead.util;

import com.vivo.ad.model.ADItemData;

public class ReportUtil {

    public static void reportMaterialRequest(String type, ADItemData item, int result) {
        VADLog.d("ReportUtil", "reportMaterialRequest type: " + type
                + " adId: " + (item == null ? null : item.getAdId()) + " result: " + result);
    }
}
