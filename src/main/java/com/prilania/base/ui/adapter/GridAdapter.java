/*
 * Shows images and videos as grid cells of thumbnails, using the picking behaviour of
 * SelectableFileAdapter.
 */
package com.prilania.base.ui.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ThumbnailUtils;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;

import com.gatuo.nkprocs.R;

import java.util.List;

/**
 * Grid cells showing a thumbnail of each image or video.
 */
public class GridAdapter extends SelectableFileAdapter {
    public GridAdapter(Context context, List<String> dataList, int layoutId) {
        super(context, dataList, layoutId);
    }

    @Override
    protected void bindFile(View itemView, String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Decodes at a quarter of the width and height. A 4000×3000 image becomes 1000×750, which
        // is a sixteenth of the pixels.
        options.inSampleSize = 4;
        Bitmap thumbnail = BitmapFactory.decodeFile(path, options);
        // decodeFile returns null for a file it cannot decode as an image, so a video thumbnail is
        // tried in that case.
        if (thumbnail == null) {
            thumbnail = ThumbnailUtils.createVideoThumbnail(path, MediaStore.Images.Thumbnails.MINI_KIND);
        }
        ((ImageView) itemView.findViewById(R.id.ivThumb)).setImageBitmap(thumbnail);
    }
}
