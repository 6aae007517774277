/*
 * Checks the contact picker against a test provider that serves fixed rows. Each test registers
 * the rows before the activity starts, because the activity reads contacts while it is being set
 * up. One test picks two of three contacts and expects them back as a parcelable list in pick
 * order. The other test expects the confirm text to be hidden when there are no contacts.
 */
package com.prilania.base.ui.mime;

import static com.prilania.base.ui.mime.DeviceInfoActivityTest.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.gatuo.nkprocs.R;
import com.prilania.base.entity.ContactsInfo;
import com.prilania.base.ui.mime.contacts.ChooseContactsActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class ChooseContactsActivityTest {
    private static final String[] COLUMNS = {Phone.DISPLAY_NAME, Phone.NUMBER};

    /**
     * The permission is granted before every test, since the picker reads contacts as it starts.
     */
    @Before
    public void grant() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
    }

    @Test
    public void returnsThePickedContacts() {
        // The rows are served under the contacts authority, with the same two columns that
        // ContactsUtil queries.
        RowsProvider.serve(ContactsContract.AUTHORITY, COLUMNS, new Object[]{"张三", "101"}, new Object[]{"李四", "102"},
                new Object[]{"王五", "103"});
        ChooseContactsActivity activity = Robolectric.setupActivity(ChooseContactsActivity.class);
        RecyclerView recycler = activity.findViewById(R.id.recycler);
        assertEquals(3, recycler.getChildCount());
        // The subtitle reads picked count over total, so nothing picked out of three reads 0/3.
        assertEquals("0/3", text(activity, R.id.tvSubTitle));

        // Tapping the first and third rows picks those two contacts.
        recycler.getChildAt(0).performClick();
        recycler.getChildAt(2).performClick();
        assertEquals("2/3", text(activity, R.id.tvSubTitle));

        // The confirm text ends the screen with RESULT_OK.
        activity.findViewById(R.id.tvRightText).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // The result list comes back through a Parcel. It compares equal here only because
        // ContactsInfo.equals compares name and phone.
        assertEquals(Arrays.asList(new ContactsInfo("张三", "101"), new ContactsInfo("王五", "103")), shadowOf(activity)
                .getResultIntent().getParcelableArrayListExtra(ChooseContactsActivity.EXTRA_CONTACTS_LIST));
    }

    @Test
    public void hidesTheConfirmTextWithoutContacts() {
        // Serving no rows gives an empty cursor.
        RowsProvider.serve(ContactsContract.AUTHORITY, COLUMNS);
        ChooseContactsActivity activity = Robolectric.setupActivity(ChooseContactsActivity.class);
        assertEquals(View.GONE, activity.findViewById(R.id.tvRightText).getVisibility());
    }
}
