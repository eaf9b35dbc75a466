// Stand-in for the vivo ad SDK (an ad service that can't be had here): the listeners of the material downloads.
package com.vivo.mobilead.net;

import com.vivo.ad.model.ADItemData;
import com.vivo.ad.model.AdError;

public class RequestTaskUtil {

    public interface ADMaterialsLoadListener {
        void onSuccess(ADItemData itemData);

        void onFail(AdError errorInfo, long loadTime);
    }

    public interface ADMarkLogoLoadListener {
        void onSuccess();

        void onFail(AdError errorInfo);
    }
}
