/*
 * Activity that only inflates activity_yssm_main as its content view and has no other logic.
 */
package com.example.carson_ho.webview_demo;

import android.app.Activity;
import android.os.Bundle;

import com.lgpv.kdimuz.vivo.R;

/**
 *  隐私政策
 */
public class Yssm_main extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yssm_main);
    }
}
