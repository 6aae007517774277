package com.prilania.base.ui.mime;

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
import android.widget.CheckBox;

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
import java.io.IOException;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class MediaFileActivityTest {
    private MediaFileActivity start(int type, File... files) {
        Object[][] rows = new Object[files.length][];
        for (int i = 0; i < files.length; i++) {
            rows[i] = new Object[]{files[i].getPath()};
        }
        RowsProvider.serve(MediaStore.AUTHORITY, new String[]{MediaStore.MediaColumns.DATA}, rows);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MediaFileActivity.class)
                .putExtra(MediaFileActivity.EXTRA_FILE_TYPE, type);
        return Robolectric.buildActivity(MediaFileActivity.class, intent).setup().get();
    }

    private static File file(String name) throws IOException {
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), name);
        file.createNewFile();
        return file;
    }

    @Test
    public void deletesThePickedImages() throws IOException {
        File a = file("a.jpg"), b = file("b.jpg"), c = file("c.jpg");
        MediaFileActivity activity = start(1, a, b, c, new File(a.getParent(), "gone.jpg"));
        assertEquals("图片管理", DeviceInfoActivityTest.text(activity, R.id.tvTitle));
        RecyclerView recycler = activity.findViewById(R.id.recycler);
        assertEquals(3, ((GridLayoutManager) recycler.getLayoutManager()).getSpanCount());
        assertEquals(3, recycler.getChildCount());
        assertEquals("管理", DeviceInfoActivityTest.text(activity, R.id.tvRightText));

        activity.findViewById(R.id.tvRightText).performClick();
        View footer = activity.findViewById(R.id.footer);
        assertEquals(View.VISIBLE, footer.getVisibility());
        assertEquals("取消管理", DeviceInfoActivityTest.text(activity, R.id.tvRightText));

        CheckBox selectAll = activity.findViewById(R.id.checkBox);
        selectAll.setPressed(true);
        selectAll.performClick();
        assertEquals("3", DeviceInfoActivityTest.text(activity, R.id.tvCheckCount));
        selectAll.performClick();
        selectAll.setPressed(false);
        assertEquals("0", DeviceInfoActivityTest.text(activity, R.id.tvCheckCount));

        recycler.getChildAt(0).performClick();
        recycler.getChildAt(1).performClick();
        assertEquals("2", DeviceInfoActivityTest.text(activity, R.id.tvCheckCount));
        activity.findViewById(R.id.tvDelete).performClick();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(a.exists() || b.exists());
        assertTrue(c.exists());
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertEquals(1, recycler.getAdapter().getItemCount());
        assertEquals(View.GONE, footer.getVisibility());
        assertEquals("管理", DeviceInfoActivityTest.text(activity, R.id.tvRightText));
    }

    @Test
    public void listsAudioInRows() throws IOException {
        MediaFileActivity activity = start(3, file("a.mp3"));
        assertEquals("音频管理", DeviceInfoActivityTest.text(activity, R.id.tvTitle));
        RecyclerView recycler = activity.findViewById(R.id.recycler);
        assertFalse(recycler.getLayoutManager() instanceof GridLayoutManager);
        assertEquals("a.mp3", DeviceInfoActivityTest.text(activity, R.id.tvName));
    }

    @Test
    public void showsTheEmptyViewWithoutMedia() {
        MediaFileActivity activity = start(2);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.emptyView).getVisibility());
        assertNull(ShadowToast.getTextOfLatestToast());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("文件空空如也", ShadowToast.getTextOfLatestToast());
    }
}
