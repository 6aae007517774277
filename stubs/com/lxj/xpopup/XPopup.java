// Stand-in for XPopup: Builder(context).asConfirm(title, content, listener) makes a confirm dialog with a confirm
// and a cancel button; confirm calls the listener.
package com.lxj.xpopup;

import android.app.AlertDialog;
import android.content.Context;

import com.lxj.xpopup.interfaces.OnConfirmListener;

public class XPopup {
    public static class Builder {
        private final Context context;

        public Builder(Context context) {
            this.context = context;
        }

        public AlertDialog asConfirm(String title, String content, OnConfirmListener confirmListener) {
            return new AlertDialog.Builder(context)
                    .setTitle(title)
                    .setMessage(content)
                    .setPositiveButton("确定", (dialog, which) -> confirmListener.onConfirm())
                    .setNegativeButton("取消", null)
                    .create();
        }
    }
}
