// Stand-in for the vivo ad SDK (an ad service that can't be had here): the SDK constants.
package com.vivo.mobilead.model;

public class Constants {

    public interface AdEventType {
        int LOADED = 1;
    }
}
