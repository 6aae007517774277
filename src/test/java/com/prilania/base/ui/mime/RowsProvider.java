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
    private static Cursor rows;

    public static void serve(String authority, String[] columns, Object[]... values) {
        MatrixCursor cursor = new MatrixCursor(columns);
        for (Object[] row : values) {
            cursor.addRow(row);
        }
        rows = cursor;
        Robolectric.setupContentProvider(RowsProvider.class, authority);
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return rows;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
