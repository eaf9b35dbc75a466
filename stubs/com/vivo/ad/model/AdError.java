// Stand-in for the vivo ad SDK (an ad service that can't be had here): the error of an ad request.
package com.vivo.ad.model;

import java.util.Arrays;

public class AdError {
    private final int errorCode;
    private final String errorMsg;
    private final String requestId;
    private final String token;
    private final int[] showPriority;

    public AdError(int errorCode, String errorMsg, String token, int[] showPriority) {
        this(errorCode, errorMsg, null, token, showPriority);
    }

    public AdError(int errorCode, String errorMsg, String requestId, String token, int[] showPriority) {
        this.errorCode = errorCode;
        this.errorMsg = errorMsg;
        this.requestId = requestId;
        this.token = token;
        this.showPriority = showPriority;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public String getToken() {
        return token;
    }

    public int[] getShowPriority() {
        return showPriority;
    }

    public String getRequestId() {
        return requestId;
    }

    @Override
    public String toString() {
        return "AdError{code=" + errorCode + ", msg=" + errorMsg + ", requestId=" + requestId
                + ", token=" + token + ", showPriority=" + Arrays.toString(showPriority) + "}";
    }
}
