// Stand-in for H5BoxWebkit (com.lemuellabs.h5box), outside code that can't be had here. The game screen with the
// system WebView calls only this constructor, which leaves the WebView as the game screen set it up.
package com.lemuellabs.h5box;

import android.app.Activity;
import android.util.Log;
import android.webkit.WebView;

public class H5BoxWebkit {
    public H5BoxWebkit(Activity activity, WebView webView) {
        Log.d("H5BoxWebkit", "attached to " + activity.getClass().getSimpleName());
    }
}
