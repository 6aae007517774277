/*
 * Holds the views of the file-managing fragment layout, found by id under the given root view.
 */
package com.prilania.base.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.gatuo.nkprocs.R;

public class FraFileManageBinding {
    public final RecyclerView recycler;
    /**
     * The media test expects the footer to be shown only in edit mode. It holds the pick-all box,
     * the picked count and the delete action.
     */
    public final View footer;
    public final CheckBox checkBox;
    public final TextView tvCheckCount;
    public final TextView tvDelete;

    public FraFileManageBinding(View root) {
        recycler = root.findViewById(R.id.recycler);
        footer = root.findViewById(R.id.footer);
        checkBox = root.findViewById(R.id.checkBox);
        tvCheckCount = root.findViewById(R.id.tvCheckCount);
        tvDelete = root.findViewById(R.id.tvDelete);
    }
}
