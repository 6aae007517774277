// Stand-in for the maker's ad service: k(activity) would show an ad on the screen; here it does nothing.
package com.viterbi.basecore;

import android.app.Activity;

public class c_2 {
    private static final c_2 INSTANCE = new c_2();

    public static c_2 d() {
        return INSTANCE;
    }

    public void k(Activity activity) {
    }
}
