// Stand-in for the vivo ad SDK (an ad service that can't be had here): the deeplink of a served ad.
package com.vivo.ad.model;

public class Deeplink {
    private int status;

    public int getStatus() {
        return status;
    }
}
