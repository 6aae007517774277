/*
 * Drives the media manager screen with files listed by a test media provider. start creates the
 * named files, serves their paths and launches the screen with a type extra. It then waits for the
 * background load to show either the list or the empty view. The tests cover several things: an
 * image grid of three columns with picking and deleting, audio shown in a linear list, and the
 * empty case, whose toast comes later.
 */
package com.prilania.base.ui.mime;

import static com.prilania.base.ui.mime.DeviceInfoActivityTest.text;
import static com.prilania.base.ui.mime.SendActivityTest.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gatuo.nkprocs.R;
import com.prilania.base.ui.mime.file.MediaFileActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class MediaFileActivityTest {
    /**
     * Takes the screen's type code and the file names to list. Each name becomes a file under the
     * app's files directory.
     */
    private MediaFileActivity start(int type, String... names) throws Exception {
        Object[][] rows = new Object[names.length][];
        for (int i = 0; i < names.length; i++) {
            File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), names[i]);
            // A name that starts with gone is listed but never created, so the test has a path
            // whose file is absent. Every other name must be a new file.
            assertTrue(names[i].startsWith("gone") || file.createNewFile());
            rows[i] = new Object[]{file.getPath()};
        }
        RowsProvider.serve(MediaStore.AUTHORITY, new String[]{MediaStore.MediaColumns.DATA}, rows);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MediaFileActivity.class);
        MediaFileActivity activity = Robolectric.buildActivity(MediaFileActivity.class,
                intent.putExtra(MediaFileActivity.EXTRA_FILE_TYPE, type)).setup().get();
        // Loading happens off the main thread. This waits until the recycler has been added or the
        // empty view is shown.
        idleUntil(() -> activity.findViewById(R.id.recycler) != null
                || activity.findViewById(R.id.emptyView).getVisibility() == View.VISIBLE);
        return activity;
    }

    @Test
    public void deletesThePickedImages() throws Exception {
        // Four paths are served, but three rows are expected, so the absent file is not listed.
        MediaFileActivity activity = start(1, "a.jpg", "b.jpg", "c.jpg", "gone.jpg");
        assertEquals("图片管理", text(activity, R.id.tvTitle));
        RecyclerView recycler = activity.findViewById(R.id.recycler);
        assertEquals(3, ((GridLayoutManager) recycler.getLayoutManager()).getSpanCount());
        assertEquals(3, recycler.getChildCount());
        // The right text works as the toggle for edit mode, and its label changes with that mode.
        assertEquals("管理", text(activity, R.id.tvRightText));

        activity.findViewById(R.id.tvRightText).performClick();
        View footer = activity.findViewById(R.id.footer);
        assertEquals(View.VISIBLE, footer.getVisibility());
        assertEquals("取消管理", text(activity, R.id.tvRightText));

        View selectAll = activity.findViewById(R.id.checkBox);
        // The pick-all box is clicked while marked as pressed. The first click picks all three
        // files and the second leaves none picked, because two taps afterwards give a count of 2.
        selectAll.setPressed(true);
        selectAll.performClick();
        assertEquals("3", text(activity, R.id.tvCheckCount));
        selectAll.performClick();
        selectAll.setPressed(false);

        recycler.getChildAt(0).performClick();
        recycler.getChildAt(1).performClick();
        assertEquals("2", text(activity, R.id.tvCheckCount));
        // Deleting first asks for confirmation in a dialog, and the positive button goes ahead
        // with it.
        activity.findViewById(R.id.tvDelete).performClick();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Idling runs whatever the delete posted to the main looper before the results are
        // checked.
        shadowOf(Looper.getMainLooper()).idle();
        File dir = activity.getFilesDir();
        // Only the two picked files are gone. The list drops to one row, and the screen leaves
        // edit mode.
        assertFalse(new File(dir, "a.jpg").exists() || new File(dir, "b.jpg").exists());
        assertTrue(new File(dir, "c.jpg").exists());
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertEquals(1, recycler.getAdapter().getItemCount());
        assertEquals(View.GONE, footer.getVisibility());
        assertEquals("管理", text(activity, R.id.tvRightText));
    }

    @Test
    public void listsAudioInRows() throws Exception {
        MediaFileActivity activity = start(3, "a.mp3");
        RecyclerView recycler = activity.findViewById(R.id.recycler);
        assertFalse(recycler.getLayoutManager() instanceof GridLayoutManager);
        assertEquals("a.mp3", text(activity, R.id.tvName));
        // Rebuilds the activity and runs the posted work. The test then passes if nothing throws.
        activity.recreate();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void showsTheEmptyViewWithoutMedia() throws Exception {
        MediaFileActivity activity = start(2, "gone.mp4");
        assertEquals(View.VISIBLE, activity.findViewById(R.id.emptyView).getVisibility());
        // The empty toast has not been shown at first, and appears only after the looper runs for
        // one second.
        assertNull(ShadowToast.getTextOfLatestToast());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("文件空空如也", ShadowToast.getTextOfLatestToast());
    }
}
