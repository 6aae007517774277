/*
 * Holds the views of the choose-contacts layout: the top bar and the list, each found once by id
 * under the given root view.
 */
package com.prilania.base.databinding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.gatuo.nkprocs.R;
import com.viterbi.common.widget.TopNavBar;

public class ActivityChooseContactsBinding {
    public final TopNavBar topNavBar;
    public final RecyclerView recycler;

    public ActivityChooseContactsBinding(View root) {
        topNavBar = root.findViewById(R.id.topNavBar);
        recycler = root.findViewById(R.id.recycler);
    }
}
