// Stand-in for the maker's common library: toasts a text.
package com.viterbi.common.f;

import android.widget.Toast;

import com.blankj.utilcode.util.Utils;

public class l {
    public static void a(String text) {
        Toast.makeText(Utils.getApp(), text, Toast.LENGTH_SHORT).show();
    }

    public static void b(String text) {
        a(text);
    }
}
