// Stand-in for ZXingLite's scanner: no camera is here, so the scanned code's text is typed into one field and
// returned with RESULT_OK when the input is done.
package com.king.zxing;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;

public class CaptureActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EditText input = new EditText(this);
        input.setSingleLine();
        input.setHint("二维码内容");
        input.setOnEditorActionListener((v, actionId, event) -> {
            setResult(RESULT_OK, new Intent().putExtra(CameraScan.SCAN_RESULT, input.getText().toString()));
            finish();
            return true;
        });
        setContentView(input);
    }
}
