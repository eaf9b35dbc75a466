// Stand-in for the vivo ad SDK (an ad service that can't be had here): its entry point, initialized with the media id.
package com.vivo.mobilead.manager;

import android.app.Application;
import android.util.Log;

public class VivoAdManager {
    private static final VivoAdManager INSTANCE = new VivoAdManager();

    public static VivoAdManager getInstance() {
        return INSTANCE;
    }

    public void init(Application application, String mediaId) {
        Log.d("VivoAdManager", "init " + application.getPackageName() + " mediaId " + mediaId);
    }
}
