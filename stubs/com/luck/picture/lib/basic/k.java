// Stand-in for PictureSelector's media loader: queries MediaStore for the type's files on external storage,
// newest first, and hands their paths to the callback.
package com.luck.picture.lib.basic;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import com.luck.picture.lib.e.v;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

public class k {
    private final Context context;
    private Uri uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;

    private k(Context context) {
        this.context = context;
    }

    public static k a(Context context) {
        return new k(context);
    }

    public k b(int type) {
        if (type == 2) {
            uri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
        } else if (type == 3) {
            uri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
        }
        return this;
    }

    public void b(v<LocalMedia> callback) {
        List<LocalMedia> list = new ArrayList<>();
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.MediaColumns.DATA},
                null, null, MediaStore.MediaColumns.DATE_MODIFIED + " DESC")) {
            while (cursor != null && cursor.moveToNext()) {
                list.add(new LocalMedia(cursor.getString(0)));
            }
        }
        callback.a(list);
    }
}
