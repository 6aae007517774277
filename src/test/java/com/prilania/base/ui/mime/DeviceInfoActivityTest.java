/*
 * Checks that the device-info screen shows the title, the icon and the five key/value rows it is
 * given through static fields. The fields are set before the launch so that the screen has them as
 * it is set up.
 */
package com.prilania.base.ui.mime;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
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
        DeviceInfoActivity.row1Key = "k1";
        DeviceInfoActivity.row1Value = "v1";
        DeviceInfoActivity.row2Key = "k2";
        DeviceInfoActivity.row2Value = "v2";
        DeviceInfoActivity.row3Key = "k3";
        DeviceInfoActivity.row3Value = "v3";
        DeviceInfoActivity.row4Key = "k4";
        DeviceInfoActivity.row4Value = "v4";
        DeviceInfoActivity.row5Key = "k5";
        DeviceInfoActivity.row5Value = "v5";
        DeviceInfoActivity activity = Robolectric.setupActivity(DeviceInfoActivity.class);

        assertEquals("设备信息", text(activity, R.id.tvTitle));
        ImageView icon = activity.findViewById(R.id.ivIcon);
        // The Robolectric shadow of the drawable reports the resource id it was created from. This
        // is how the test checks that the icon id was used.
        assertEquals(android.R.drawable.star_on, shadowOf(icon.getDrawable()).getCreatedFromResId());
        // The ids go left then right for each row, so even indexes hold keys and odd indexes hold
        // values.
        int[] ids = {R.id.tvRow1Left, R.id.tvRow1Right, R.id.tvRow2Left, R.id.tvRow2Right, R.id.tvRow3Left,
                R.id.tvRow3Right, R.id.tvRow4Left, R.id.tvRow4Right, R.id.tvRow5Left, R.id.tvRow5Right};
        for (int i = 0; i < ids.length; i++) {
            // For i = 3, this gives "v" + (3 / 2 + 1), which is v2, the value of row 2.
            assertEquals((i % 2 == 0 ? "k" : "v") + (i / 2 + 1), text(activity, ids[i]));
        }
    }

    /**
     * Returns the text of a TextView as a String. The other screen tests share this helper.
     */
    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
