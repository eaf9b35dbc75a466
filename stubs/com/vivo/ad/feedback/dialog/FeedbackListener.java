// Stand-in for the vivo ad SDK (an ad service that can't be had here): the listener of the ad feedback dialog.
package com.vivo.ad.feedback.dialog;

public interface FeedbackListener {
    void onFeedback(String areaId);
}
