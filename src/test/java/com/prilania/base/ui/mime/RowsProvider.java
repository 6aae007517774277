/*
 * Serves fixed rows for whatever authority a test gives, through Robolectric's provider
 * registration.
 */
package com.prilania.base.ui.mime;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

import org.robolectric.Robolectric;

import java.util.Arrays;
import java.util.List;

/**
 * Stands in for Android's contacts or media provider: serves the rows a test gives.
 */
public class RowsProvider extends ContentProvider {
    /**
     * The columns and rows are static, so each serve call replaces what the provider instance will
     * answer.
     */
    private static List<String> columns;
    private static Object[][] rows;

    public static void serve(String authority, String[] columns, Object[]... rows) {
        RowsProvider.columns = Arrays.asList(columns);
        RowsProvider.rows = rows;
        // Registers this class under the authority. A later query on that authority then reaches
        // this provider.
        Robolectric.setupContentProvider(RowsProvider.class, authority);
    }

    public boolean onCreate() {
        return true;
    }

    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
        // Builds the cursor in the caller's projection order and ignores the uri, the selection
        // and the sort order. Rows come back in the order they were served.
        MatrixCursor cursor = new MatrixCursor(projection);
        for (Object[] row : rows) {
            MatrixCursor.RowBuilder builder = cursor.newRow();
            for (String column : projection) {
                // Each projected column is looked up by name in the served columns, and a column
                // that was not served gives null. With columns [DATA] and projection [DATA, _ID],
                // a row becomes [path, null].
                builder.add(columns.contains(column) ? row[columns.indexOf(column)] : null);
            }
        }
        return cursor;
    }

    /**
     * The remaining methods answer without changing anything: no type, no inserted uri, and zero
     * rows deleted or updated.
     */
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
