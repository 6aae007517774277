package com.prilania.base.ui.mime;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

import org.robolectric.Robolectric;

/**
 * Stands in for Android's contacts or media provider: serves the rows a test gives.
 */
public class RowsProvider extends ContentProvider {
    private static MatrixCursor rows;

    public static void serve(String authority, String[] columns, Object[]... values) {
        rows = new MatrixCursor(columns);
        for (Object[] row : values) {
            rows.addRow(row);
        }
        Robolectric.setupContentProvider(RowsProvider.class, authority);
    }

    public boolean onCreate() {
        return true;
    }

    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
        return rows;
    }

    public String getType(Uri uri) {
        return null;
    }

    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    public int delete(Uri uri, String selection, String[] args) {
        return 0;
    }

    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        return 0;
    }
}
