/*
 * Reads the device's contact phone rows into ContactsInfo objects through the content resolver.
 */
package com.prilania.base.utils;

import android.content.Context;
import android.database.Cursor;
import android.provider.ContactsContract.CommonDataKinds.Phone;

import com.prilania.base.entity.ContactsInfo;

import java.util.ArrayList;
import java.util.List;

public class ContactsUtil {
    /**
     * Every phone row of the phone's contacts, as name and number; none gives an empty list.
     */
    public static List<ContactsInfo> getAllContacts(Context context) {
        List<ContactsInfo> list = new ArrayList<>();
        // The projection order fixes the cursor columns: 0 is the name and 1 is the number. Rows
        // are sorted by display name.
        try (Cursor cursor = context.getContentResolver().query(Phone.CONTENT_URI,
                new String[]{Phone.DISPLAY_NAME, Phone.NUMBER}, null, null, Phone.DISPLAY_NAME)) {
            // The null check covers a query that returns no cursor. Try-with-resources skips a
            // null resource, and the empty list is returned.
            while (cursor != null && cursor.moveToNext()) {
                list.add(new ContactsInfo(cursor.getString(0), cursor.getString(1)));
            }
        }
        return list;
    }
}
