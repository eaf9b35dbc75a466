// Stand-in for the vivo ad SDK (an ad service that can't be had here): the app info of an app ad.
package com.vivo.ad.model;

public class NormalAppInfo {
    private String appointmentPackage;
    private String appPackage;

    public String getAppointmentPackage() {
        return appointmentPackage;
    }

    public String getAppPackage() {
        return appPackage;
    }
}
