// Stand-in for the vivo ad SDK (an ad service that can't be had here): a view click listener.
package com.vivo.mobilead.listener;

import android.view.View;

public abstract class ViewClickListener implements View.OnClickListener {

    @Override
    public void onClick(View v) {
        onViewClick(v);
    }

    public abstract void onViewClick(View v);
}
