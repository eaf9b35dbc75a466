// Stand-in for the vivo ad SDK (an ad service that can't be had here): the main thread handler.
package com.vivo.mobilead.util;

import android.os.Handler;
import android.os.Looper;

public class MainHandlerManager {
    private static final MainHandlerManager INSTANCE = new MainHandlerManager();

    private Handler mainThreadHandler;

    private MainHandlerManager() {
    }

    public static MainHandlerManager getInstance() {
        return INSTANCE;
    }

    public synchronized Handler getMainThreadHandler() {
        Looper mainLooper = Looper.getMainLooper();
        if (mainThreadHandler == null || mainThreadHandler.getLooper() != mainLooper) {
            mainThreadHandler = new Handler(mainLooper);
        }
        return mainThreadHandler;
    }
}
