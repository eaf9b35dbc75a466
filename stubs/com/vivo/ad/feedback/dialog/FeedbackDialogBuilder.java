// Stand-in for the vivo ad SDK (an ad service that can't be had here): the ad feedback dialog.
package com.vivo.ad.feedback.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.vivo.ad.model.ADItemData;
import com.vivo.mobilead.util.VADLog;

import java.util.List;

public class FeedbackDialogBuilder {
    private static final String TAG = "FeedbackDialogBuilder";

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
        List<String> feedbacks = adData == null ? null : adData.getFeedbacks();
        if (feedbacks == null || feedbacks.isEmpty()) {
            VADLog.d(TAG, "no feedbacks, sourceAppend: " + sourceAppend);
            return;
        }
        final String[] items = feedbacks.toArray(new String[0]);
        new AlertDialog.Builder(context)
                .setItems(items, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (listener != null) {
                            listener.onFeedback(items[which]);
                        }
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }
}
