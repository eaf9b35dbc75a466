// Stand-in for H5Box (com.lemuellabs.h5box), outside code that can't be had here. The game screen with the
// X5 WebView calls only this constructor, which leaves the WebView as the game screen set it up.
package com.lemuellabs.h5box;

import android.app.Activity;
import android.util.Log;

import com.tencent.smtt.sdk.WebView;

public class H5Box {
    public H5Box(Activity activity, WebView webView) {
        Log.d("H5Box", "attached to " + activity.getClass().getSimpleName());
    }
}
