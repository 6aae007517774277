// Stand-in for the maker's transfer library: a dialog with a title and a progress bar; the builder changes the
// dialog that it has made.
package com.vbft.filetransmission.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public class ProgressDialog extends Dialog {
    private final LinearLayout root;
    private final TextView title;
    private final ProgressBar progressBar;

    private ProgressDialog(Context context) {
        super(context);
        root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(48, 48, 48, 48);
        title = new TextView(context);
        progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        root.addView(title);
        root.addView(progressBar);
        setContentView(root);
    }

    public static class Builder {
        private final ProgressDialog dialog;

        public Builder(Context context) {
            dialog = new ProgressDialog(context);
        }

        public ProgressDialog create() {
            return dialog;
        }

        public void setOnClick(View.OnClickListener listener) {
            dialog.root.setOnClickListener(listener);
        }

        public void setTitle(String text) {
            dialog.title.setText(text);
        }

        public void setProgress(int progress) {
            dialog.progressBar.setProgress(progress);
        }
    }
}
