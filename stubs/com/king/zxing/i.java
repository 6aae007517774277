// Stand-in for ZXingLite's result helper: e(intent) reads the scanned text from the scanner's result.
package com.king.zxing;

import android.content.Intent;

public class i {
    static final String SCAN_RESULT = "SCAN_RESULT";

    public static String e(Intent data) {
        return data.getStringExtra(SCAN_RESULT);
    }
}
