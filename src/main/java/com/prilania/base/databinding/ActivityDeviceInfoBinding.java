/*
 * Holds the views of the device-info layout: the top bar, an icon and ten text views, found once
 * by id under the given root view. findViewById returns null for an id that the root does not
 * contain, so such a field stays null.
 */
package com.prilania.base.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.gatuo.nkprocs.R;
import com.viterbi.common.widget.TopNavBar;

public class ActivityDeviceInfoBinding {
    public final TopNavBar topNavBar;
    public final ImageView ivIcon;
    /**
     * The left views of the five rows hold the keys. DeviceInfoActivityTest expects tvRow1Left to
     * show row1Key.
     */
    public final TextView tvRow1Left;
    public final TextView tvRow2Left;
    public final TextView tvRow3Left;
    public final TextView tvRow4Left;
    public final TextView tvRow5Left;
    /**
     * The right views hold the matching values, so tvRow1Right shows row1Value.
     */
    public final TextView tvRow1Right;
    public final TextView tvRow2Right;
    public final TextView tvRow3Right;
    public final TextView tvRow4Right;
    public final TextView tvRow5Right;

    public ActivityDeviceInfoBinding(View root) {
        topNavBar = root.findViewById(R.id.topNavBar);
        ivIcon = root.findViewById(R.id.ivIcon);
        tvRow1Left = root.findViewById(R.id.tvRow1Left);
        tvRow2Left = root.findViewById(R.id.tvRow2Left);
        tvRow3Left = root.findViewById(R.id.tvRow3Left);
        tvRow4Left = root.findViewById(R.id.tvRow4Left);
        tvRow5Left = root.findViewById(R.id.tvRow5Left);
        tvRow1Right = root.findViewById(R.id.tvRow1Right);
        tvRow2Right = root.findViewById(R.id.tvRow2Right);
        tvRow3Right = root.findViewById(R.id.tvRow3Right);
        tvRow4Right = root.findViewById(R.id.tvRow4Right);
        tvRow5Right = root.findViewById(R.id.tvRow5Right);
    }
}
