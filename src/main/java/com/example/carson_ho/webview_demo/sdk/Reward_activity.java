/*
 * Shows a title-less, wrap-content prompt dialog using the activity_reward layout. Tapping the
 * view with id background runs the static authCallback and then dismisses the dialog. ADManager
 * sets the callback before each show.
 */
package com.example.carson_ho.webview_demo.sdk;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.lgpv.kdimuz.vivo.R;

public class Reward_activity extends Dialog {

    /**
     * Static and shared by all dialogs. It must be set before the background is tapped, or
     * callback() throws a NullPointerException.
     */
    public static authCallback authCallback;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    public Reward_activity(Activity c) {
        // The title feature and content view are applied in the constructor, before the dialog is
        // shown.
        super(c, R.style.app_dialog);

        requestWindowFeature(Window.FEATURE_NO_TITLE);  // 无标题
        setContentView(R.layout.activity_reward);


        initView();
    }

    public void initView() {
        findViewById(R.id.background).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Log.e("广告：", "视频套路背景被点击，播放激励视频");
                // The callback runs before dismiss, so the reward flow starts while the dialog is
                // still open.
                authCallback.callback();
                dismiss();

            }
        });
    }

    @Override
    public void show() {
        super.show();

        Window dialogWindow = getWindow();
        // The window attributes are changed after super.show().
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        dialogWindow.setFeatureInt(Window.FEATURE_NO_TITLE, R.layout.activity_reward);
        // 宽度设置为内容的宽度
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        // 高度设置为内容的高度
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);

    }


    public interface authCallback {
        void callback();
    }


}
