// Stand-in for the vivo union SDK (a sign-in service that can't be had here): the answer of the exit dialog.
package com.vivo.unionsdk.open;

public interface VivoExitCallback {
    void onExitCancel();

    void onExitConfirm();
}
