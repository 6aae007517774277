/*
 * Shows audio files as rows of names, using the picking behaviour of SelectableFileAdapter.
 */
package com.prilania.base.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.gatuo.nkprocs.R;

import java.io.File;
import java.util.List;

/**
 * Rows showing each audio file's name.
 */
public class AudioAdapter extends SelectableFileAdapter {
    public AudioAdapter(Context context, List<String> dataList, int layoutId) {
        super(context, dataList, layoutId);
    }

    /**
     * Shows only the last path segment, so dir/a.mp3 is shown as a.mp3.
     */
    @Override
    protected void bindFile(View itemView, String path) {
        ((TextView) itemView.findViewById(R.id.tvName)).setText(new File(path).getName());
    }
}
