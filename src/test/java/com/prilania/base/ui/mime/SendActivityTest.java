/*
 * Exercises the send screen, which takes a file path and scans a Wi-Fi QR code. It then waits for
 * a network and streams the file to a receiver. The first test runs the full flow against a local
 * server socket: it checks the transfer header object and the exact bytes that follow, and then
 * waits for the progress dialog to report completion. Other tests cover freeing the network
 * callback on destroy, not scanning when there is no file, and turning Wi-Fi on when it is off.
 */
package com.prilania.base.ui.mime;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.LinkProperties;
import android.net.Network;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.gatuo.nkprocs.R;
import com.king.zxing.CaptureActivity;
import com.prilania.base.ui.mime.send.SendActivity;
import com.vbft.filetransmission.entitys.FileTransfer;
import com.vbft.filetransmission.service.FileSenderTask;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetwork;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.ObjectInputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.file.Files;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class SendActivityTest {
    /**
     * Grants the storage, camera and location permissions up front. It then launches the screen
     * with the given path and runs it through setup.
     */
    private ActivityController<SendActivity> start(String filePath) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission.ACCESS_FINE_LOCATION);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SendActivity.class);
        return Robolectric.buildActivity(SendActivity.class, intent.putExtra(SendActivity.EXTRA_FILE_PATH, filePath)).setup();
    }

    /**
     * Polls at most 100 times with 50 ms sleeps, which is about five seconds, and runs main-looper
     * tasks between polls. It returns quietly on timeout, so callers assert after it.
     */
    static void idleUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void sendsTheFileToTheScannedReceiver() throws Exception {
        // Repeating five bytes 5000 times gives a 25,000-byte file, enough that the content is
        // read as one stream.
        byte[] content = "hello".repeat(5000).getBytes();
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), "send.txt");
        Files.write(file.toPath(), content);
        InetAddress loopback = InetAddress.getByName("127.0.0.1");
        // Listens on the sender's fixed port on loopback with a backlog of one. accept gives up
        // after ten seconds instead of hanging the test.
        try (ServerSocket server = new ServerSocket(FileSenderTask.PORT, 1, loopback)) {
            server.setSoTimeout(10000);
            SendActivity activity = start(file.getPath()).get();
            // The screen's first step on a file path is to start the scanner for a result.
            ShadowActivity.IntentForResult scan = shadowOf(activity).getNextStartedActivityForResult();
            assertEquals(CaptureActivity.class.getName(), scan.intent.getComponent().getClassName());
            CaptureActivity capture = Robolectric.setupActivity(CaptureActivity.class);
            // The scanner's content view has the EditText as its first child. Typing a Wi-Fi QR
            // payload and pressing done makes it set its result.
            EditText input = (EditText) ((ViewGroup) capture.findViewById(android.R.id.content)).getChildAt(0);
            input.setText("WIFI:T:WPA;S:MyAp;P:secret123;;");
            input.onEditorAction(EditorInfo.IME_ACTION_DONE);
            // Passes the scanner's own result intent back to the send screen.
            shadowOf(activity).receiveResult(scan.intent, Activity.RESULT_OK, shadowOf(capture).getResultIntent());

            ConnectivityManager cm = activity.getSystemService(ConnectivityManager.class);
            Network network = ShadowNetwork.newInstance(1);
            LinkProperties linkProperties = new LinkProperties();
            // The only address on the fake network is a DNS server at loopback, which lets the
            // sender reach the test server.
            linkProperties.addDnsServer(loopback);
            shadowOf(cm).setLinkProperties(network, linkProperties);
            // Fires the first network callback the screen registered, as if the requested network
            // had come up.
            shadowOf(cm).getNetworkCallbacks().iterator().next().onAvailable(network);
            try (Socket socket = server.accept(); ObjectInputStream in = new ObjectInputStream(socket.getInputStream())) {
                // The sender first writes a serialized FileTransfer. The test compares its MD5
                // field with a fixed digest.
                assertEquals("d0bc9259d07e2ba1726295860403330d", ((FileTransfer) in.readObject()).getMd5());
                byte[] received = new byte[content.length];
                // The raw file bytes follow the header on the same stream. readFully takes exactly
                // the file's length.
                in.readFully(received);
                assertArrayEquals(content, received);
            }
            shadowOf(Looper.getMainLooper()).idle();
            // The progress dialog's content holds a layout whose first child is the title and
            // whose second child is the progress bar.
            ViewGroup dialog = (ViewGroup) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0);
            TextView title = (TextView) dialog.getChildAt(0);
            // Progress is posted from the send thread, so the test waits for the vbft_hint_05 text
            // before checking that the bar reads 100.
            idleUntil(() -> title.getText().toString().equals(activity.getString(R.string.vbft_hint_05)));
            assertEquals(activity.getString(R.string.vbft_hint_05), title.getText().toString());
            assertEquals(100, ((ProgressBar) dialog.getChildAt(1)).getProgress());
        }
    }

    @Test
    public void releasesTheNetworkWhenClosedBeforeSending() {
        // The path does not need to exist for the scanner to open. The scan result is given under
        // the SCAN_RESULT extra.
        ActivityController<SendActivity> controller = start("gone");
        shadowOf(controller.get()).receiveResult(shadowOf(controller.get()).getNextStartedActivityForResult().intent,
                Activity.RESULT_OK, new Intent().putExtra("SCAN_RESULT", "WIFI:T:WPA;S:MyAp;P:secret123;;"));
        ConnectivityManager cm = controller.get().getSystemService(ConnectivityManager.class);
        // One network request callback is registered after the scan, and destroying the screen
        // unregisters it.
        assertEquals(1, shadowOf(cm).getNetworkCallbacks().size());
        controller.destroy();
        assertTrue(shadowOf(cm).getNetworkCallbacks().isEmpty());
    }

    @Test
    public void opensNoScannerWithoutAFile() {
        SendActivity activity = start(null).get();
        // A null path gives the vbft_toast_03 toast, and no scanner is started.
        assertEquals(activity.getString(R.string.vbft_toast_03), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
    }

    @Test
    public void switchesWifiOnWhenItIsOff() {
        WifiManager wifiManager = RuntimeEnvironment.getApplication().getSystemService(WifiManager.class);
        // With Wi-Fi off, launching gives the vbft_toast_06 toast and Wi-Fi ends up enabled.
        wifiManager.setWifiEnabled(false);
        SendActivity activity = start("any").get();
        assertEquals(activity.getString(R.string.vbft_toast_06), ShadowToast.getTextOfLatestToast());
        assertTrue(wifiManager.isWifiEnabled());
    }
}
