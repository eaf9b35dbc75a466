/*
 * Shows a privacy consent screen and routes to splashActivity once the user agrees. On creation it
 * checks a stored "yssm" flag: if set, it forwards at once; otherwise it wires the agree and
 * refuse buttons. Agreeing stores the flag, then launches splash; refusing ends the process.
 */
package com.example.carson_ho.webview_demo;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;

import com.example.carson_ho.webview_demo.sdk.Constants;
import com.example.carson_ho.webview_demo.sdk.splashActivity;
import com.lgpv.kdimuz.vivo.R;

/**
 *  隐私政策授权的对话框
 */
public class Yssm extends Activity {

    private Activity activity;
    private Context mContext;
    public static authCallback authCallback;
    MainApplication mainApp;
    SharedPreferences person;
    public interface authCallback{
        void callback(boolean isSuccess);
    }
    String TAG="adsdk-open-";
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_yssm);
        mContext=this;
        activity = this;

        person = mContext.getSharedPreferences("person",MODE_PRIVATE);
        // The layout is already set, but with consent stored the buttons are never wired, because
        // this activity finishes straight away.
        if (person.getBoolean("yssm",false)){
            Intent i = new Intent();
            i.setClass(this, splashActivity.class);
            this.startActivity(i);
            this.finish();
        }else {
            initView();
        }
    }

    // 初始化控件，并设置必要的监听器
    public void initView() {
        View confirm = findViewById(R.id.confirm);
        View refuse = findViewById(R.id.refuse);
        refuse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                // finish alone would keep the process alive, so System.exit(0) ends it after a
                // refusal.
                System.exit(0);
            }
        });
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The static flag ignores repeated taps for the life of the process, so the flag
                // is written and splash is launched only once.
                if(Constants.isClickAgree){
                    return;
                }
                Constants.isClickAgree=true;
                SharedPreferences.Editor edit = person.edit();
                edit.putBoolean("yssm",true);
                // commit writes synchronously, so the flag is stored before splash starts.
                edit.commit();
                Intent i = new Intent();
                i.setClass(Yssm.this, splashActivity.class);
                Yssm.this.startActivity(i);
                Yssm.this.finish();
            }
        });

    }
}
