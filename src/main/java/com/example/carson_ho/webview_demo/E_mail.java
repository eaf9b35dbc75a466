/*
 * Shows the static activity_e_mail layout and does nothing else.
 */
package com.example.carson_ho.webview_demo;

import android.app.Activity;
import android.os.Bundle;

import com.lgpv.kdimuz.vivo.R;

/**
 *  客服邮箱
 */
public class E_mail extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_e_mail);
    }
}
