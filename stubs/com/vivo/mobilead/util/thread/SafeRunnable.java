// Stand-in for the vivo ad SDK (an ad service that can't be had here): a runnable that catches its errors.
package com.vivo.mobilead.util.thread;

import android.util.Log;

public abstract class SafeRunnable implements Runnable {

    @Override
    public void run() {
        try {
            safelyRun();
        } catch (Throwable t) {
            Log.e("SafeRunnable", "safelyRun failed", t);
        }
    }

    public abstract void safelyRun();
}
