// Stand-in for XPopup: a_3(context).a(title, content, listener) makes a confirm dialog with a confirm and a cancel
// button; confirm calls the listener.
package com.lxj.xpopup;

import android.app.AlertDialog;
import android.content.Context;

import com.lxj.xpopup.d.c_2;

public class a_2 {
    public static class a_3 {
        private final Context context;

        public a_3(Context context) {
            this.context = context;
        }

        public AlertDialog a(String title, String content, c_2 confirmListener) {
            return new AlertDialog.Builder(context)
                    .setTitle(title)
                    .setMessage(content)
                    .setPositiveButton("确定", (dialog, which) -> confirmListener.a())
                    .setNegativeButton("取消", null)
                    .create();
        }
    }
}
