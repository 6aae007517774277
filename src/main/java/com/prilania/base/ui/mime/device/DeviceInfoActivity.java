/*
 * Shows a title, an icon and five key/value rows for one device detail. Every value comes from a
 * public static field that the caller must assign before starting the activity. initView copies
 * them into the views once and does not read them again.
 */
package com.prilania.base.ui.mime.device;

import android.os.Bundle;
import android.view.View;

import com.gatuo.nkprocs.R;
import com.viterbi.basecore.c_2;
import com.viterbi.common.base.BaseActivity;
import com.viterbi.common.base.b_2;
import com.prilania.base.databinding.ActivityDeviceInfoBinding;

public class DeviceInfoActivity extends BaseActivity<ActivityDeviceInfoBinding, b_2> {

    /**
     * Being static, the values are shared by every instance and stay as last written. -1 and empty
     * strings are the defaults when nothing was set.
     */
    public static int icon = -1;
    public static String title = "";
    public static String row1Key = "";
    public static String row1Value = "";
    public static String row2Key = "";
    public static String row2Value = "";
    public static String row3Key = "";
    public static String row3Value = "";
    public static String row4Key = "";
    public static String row4Value = "";
    public static String row5Key = "";
    public static String row5Value = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_device_info);
    }

    @Override
    public void bindEvent() {

    }

    @Override
    public void initView() {

        // The title and icon are set first, from whatever the caller last stored.
        binding.topNavBar.getBinding().tvTitle.setText(title);

        binding.ivIcon.setImageResource(icon);

        // Keys fill the left column and values the right, in order from row 1 to row 5.
        binding.tvRow1Left.setText(row1Key);
        binding.tvRow2Left.setText(row2Key);
        binding.tvRow3Left.setText(row3Key);
        binding.tvRow4Left.setText(row4Key);
        binding.tvRow5Left.setText(row5Key);

        binding.tvRow1Right.setText(row1Value);
        binding.tvRow2Right.setText(row2Value);
        binding.tvRow3Right.setText(row3Value);
        binding.tvRow4Right.setText(row4Value);
        binding.tvRow5Right.setText(row5Value);

        c_2.d().k(this);
    }

    @Override
    public void onClickCallback(View view) {

    }
}
