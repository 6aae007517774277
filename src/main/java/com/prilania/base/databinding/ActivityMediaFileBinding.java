/*
 * Holds the views of the media-file layout, found by id under the given root view.
 */
package com.prilania.base.databinding;

import android.view.View;
import android.widget.FrameLayout;

import com.gatuo.nkprocs.R;
import com.viterbi.common.widget.TopNavBar;

public class ActivityMediaFileBinding {
    public final TopNavBar topNavBar;
    public final FrameLayout container;
    public final View emptyView;

    public ActivityMediaFileBinding(View root) {
        topNavBar = root.findViewById(R.id.topNavBar);
        // MediaFileActivityTest finds the recycler only after loading, so the list is placed into
        // this container later.
        container = root.findViewById(R.id.container);
        emptyView = root.findViewById(R.id.emptyView);
    }
}
