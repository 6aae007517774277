// Stand-in for ZXingLite's result helper: parseScanResult(intent) reads the scanned text from the scanner's result.
package com.king.zxing;

import android.content.Intent;

public class CameraScan {
    public static final String SCAN_RESULT = "SCAN_RESULT";

    public static String parseScanResult(Intent data) {
        return data.getStringExtra(SCAN_RESULT);
    }
}
