// Replacement for the float button (game.happy.afloat), outside code that can't be had here.
// init(activity, showUser, showYinSi, showKeFu, showDaoJu, listener): the four flags choose the menu entries
// 用户中心 (onClickBtnUser), 隐私政策 (onClickYinSi), 联系客服 (onClickKeFu) and 领取道具 (onClickDaoJu);
// 更多游戏 (onClickMoreGame) is always there. show() puts the button at the top left of the activity;
// a tap on it opens the menu.
package game.happy.afloat;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class FloatBtn {
    private Activity activity;
    private Listener listener;
    private final List<String> entries = new ArrayList<>();

    public void init(Activity activity, boolean showUser, boolean showYinSi, boolean showKeFu, boolean showDaoJu,
                     Listener listener) {
        this.activity = activity;
        this.listener = listener;
        entries.clear();
        if (showUser) {
            entries.add("用户中心");
        }
        if (showYinSi) {
            entries.add("隐私政策");
        }
        if (showKeFu) {
            entries.add("联系客服");
        }
        if (showDaoJu) {
            entries.add("领取道具");
        }
        entries.add("更多游戏");
    }

    public void show() {
        TextView button = new TextView(activity);
        button.setText("菜单");
        button.setPadding(24, 16, 24, 16);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showMenu();
            }
        });
        activity.addContentView(button, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.START));
    }

    private void showMenu() {
        new AlertDialog.Builder(activity)
                .setItems(entries.toArray(new String[0]), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        String entry = entries.get(which);
                        if ("用户中心".equals(entry)) {
                            listener.onClickBtnUser();
                        } else if ("隐私政策".equals(entry)) {
                            listener.onClickYinSi();
                        } else if ("联系客服".equals(entry)) {
                            listener.onClickKeFu();
                        } else if ("领取道具".equals(entry)) {
                            listener.onClickDaoJu();
                        } else {
                            listener.onClickMoreGame();
                        }
                    }
                })
                .show();
    }
}
