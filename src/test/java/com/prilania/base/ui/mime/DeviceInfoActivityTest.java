package com.prilania.base.ui.mime;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ImageView;
import android.widget.TextView;

import com.gatuo.nkprocs.R;
import com.prilania.base.ui.mime.device.DeviceInfoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DeviceInfoActivityTest {
    @Test
    public void showsTheValuesThatWereSet() {
        DeviceInfoActivity.title = "设备信息";
        DeviceInfoActivity.icon = android.R.drawable.star_on;
        DeviceInfoActivity.row1Key = "型号";
        DeviceInfoActivity.row1Value = "X1";
        DeviceInfoActivity.row2Key = "品牌";
        DeviceInfoActivity.row2Value = "B";
        DeviceInfoActivity.row3Key = "系统";
        DeviceInfoActivity.row3Value = "15";
        DeviceInfoActivity.row4Key = "内存";
        DeviceInfoActivity.row4Value = "8G";
        DeviceInfoActivity.row5Key = "存储";
        DeviceInfoActivity.row5Value = "256G";
        DeviceInfoActivity activity = Robolectric.setupActivity(DeviceInfoActivity.class);

        assertEquals("设备信息", text(activity, R.id.tvTitle));
        ImageView icon = activity.findViewById(R.id.ivIcon);
        assertEquals(android.R.drawable.star_on, shadowOf(icon.getDrawable()).getCreatedFromResId());
        int[] ids = {R.id.tvRow1Left, R.id.tvRow1Right, R.id.tvRow2Left, R.id.tvRow2Right, R.id.tvRow3Left,
                R.id.tvRow3Right, R.id.tvRow4Left, R.id.tvRow4Right, R.id.tvRow5Left, R.id.tvRow5Right};
        String[] texts = {"型号", "X1", "品牌", "B", "系统", "15", "内存", "8G", "存储", "256G"};
        for (int i = 0; i < ids.length; i++) {
            assertEquals(texts[i], text(activity, ids[i]));
        }
    }

    static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
