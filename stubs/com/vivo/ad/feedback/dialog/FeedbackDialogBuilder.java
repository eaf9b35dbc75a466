// Stand-in for the vivo ad SDK (an ad service that can't be had here): the ad feedback dialog.
package com.vivo.ad.feedback.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.vivo.ad.model.ADItemData;

public class FeedbackDialogBuilder {
    private final Context context;
    private String sourceAppend;
    private ADItemData adData;
    private FeedbackListener listener;

    public FeedbackDialogBuilder(Context context) {
        this.context = context;
    }

    public FeedbackDialogBuilder setSourceAppend(String sourceAppend) {
        this.sourceAppend = sourceAppend;
        return this;
    }

    public FeedbackDialogBuilder setAdData(ADItemData adData) {
        this.adData = adData;
        return this;
    }

    public FeedbackDialogBuilder setListener(FeedbackListener listener) {
        this.listener = listener;
        return this;
    }

    public void show() {
        final String[] items = adData.getFeedbacks().toArray(new String[0]);
        new AlertDialog.Builder(context)
                .setItems(items, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.onFeedback(items[which]);
                    }
                })
                .show();
    }
}
