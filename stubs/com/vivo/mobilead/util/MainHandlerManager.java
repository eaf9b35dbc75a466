// Stand-in for the vivo ad SDK (an ad service that can't be had here): the main thread handler.
package com.vivo.mobilead.util;

import android.os.Handler;
import android.os.Looper;

public class MainHandlerManager {
    private static final MainHandlerManager INSTANCE = new MainHandlerManager();

    private final Handler mainThreadHandler = new Handler(Looper.getMainLooper());

    private MainHandlerManager() {
    }

    public static MainHandlerManager getInstance() {
        return INSTANCE;
    }

    public Handler getMainThreadHandler() {
        return mainThreadHandler;
    }
}
