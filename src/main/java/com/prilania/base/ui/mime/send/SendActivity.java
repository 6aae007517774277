/*
 * Sends one file, named by an Intent extra, to a peer device whose Wi-Fi credentials are read from
 * a scanned QR code. initView reads the path and calls startScan, which requests permissions and,
 * once they are granted, launches the scanner through scanLauncher. The scan result flows into
 * connectWifi, which joins the peer network in one of two ways depending on the API level, and
 * then into connectServer. connectServer submits a FileSenderTask whose listener drives the
 * progress dialog. onDestroy releases the task future and the network callback that these steps
 * store in fields.
 */
package com.prilania.base.ui.mime.send;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.LinkProperties;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkRequest;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiManager;
import android.net.wifi.WifiNetworkSpecifier;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.format.Formatter;
import android.util.Log;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;

import com.blankj.utilcode.util.StringUtils;
import com.gatuo.nkprocs.R;
import com.king.zxing.CameraScan;
import com.king.zxing.CaptureActivity;
import com.vbft.filetransmission.entitys.FileTransfer;
import com.vbft.filetransmission.service.FileSenderTask;
import com.vbft.filetransmission.utils.ExecutorManager;
import com.vbft.filetransmission.utils.WifiLManager;
import com.vbft.filetransmission.utils.transfer.OnTransferChangeListener;
import com.vbft.filetransmission.widget.dialog.ProgressDialog;
import com.viterbi.basecore.c_2;
import com.viterbi.common.base.BaseActivity;
import com.viterbi.common.base.b_2;
import com.viterbi.common.f.l;
import com.viterbi.common.f.r;
import com.prilania.base.databinding.ActivitySendBinding;

import java.io.File;
import java.net.InetAddress;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Future;

public class SendActivity extends BaseActivity<ActivitySendBinding, b_2> {

    //日志标记
    private String TAG = "---------------------";
    //权限相关
    public static Map<String, String> getPersmissionsPrompt(Context context) {
        Map<String, String> permissionsPrompts = new HashMap<>();
        permissionsPrompts.put(Manifest.permission.MANAGE_EXTERNAL_STORAGE, "存储权限--\n  用于在视频和图片编辑或文件传输等场景中读取和写入相册和文件内容\n\n\n");
        permissionsPrompts.put(Manifest.permission.READ_EXTERNAL_STORAGE, "存储权限--\n  用于在视频和图片编辑或文件传输等场景中读取和写入相册和文件内容\n\n\n");
        permissionsPrompts.put(Manifest.permission.READ_CONTACTS, "通讯录权限--\n  用于通讯录传输功能中获取通讯录和保存通讯录内容\n\n\n");
        permissionsPrompts.put(Manifest.permission.CAMERA, "相机权限--\n  通过打开相机扫描二维码完成手机链接传输文件\n\n\n");
        permissionsPrompts.put(Manifest.permission.ACCESS_FINE_LOCATION, "定位权限--\n  接收发送文件相关API必须使用此权限才能保证功能成功使用\n\n\n");
        return permissionsPrompts;
    }
    //wifi管理类
    private WifiManager wifiManager;
    //网络连接管理类
    private ConnectivityManager cm;
    //显示传输进度的对话框
    private ProgressDialog.Builder builder;
    /**
     * This dialog is created once in initView. The transfer callbacks later change its title and
     * progress only through builder.
     */
    private ProgressDialog dialog;
    //要发送的文件路径
    private String filePath;
    //任务执行结果
    private Future<?> taskFuture;
    //任务对象
    private FileSenderTask task;
    //连接网络
    private ConnectivityManager.NetworkCallback callback;
    //请求码
    private final int CODE_CHOOSE_FILE = 0X77;
    //常用变量
    public static final String EXTRA_FILE_PATH = "EXTRA_FILE_PATH";
    //权限判断
    private void startScan() {
        r.i(this, true, true, "", String.format(getString(R.string.vbft_hint_11), getString(R.string.vbft_hint_15)), true, getPersmissionsPrompt(mContext), new r.g() {
            @Override
            public void requestResult(boolean granted) {
                // The scanner opens only when three conditions all hold: permissions granted,
                // Wi-Fi on and a non-empty path. When Wi-Fi is off, it is switched on, and the
                // user has to trigger the scan again.
                if (granted) {
                    if (wifiManager.isWifiEnabled()) {
                        if (!StringUtils.isEmpty(filePath)) {
                            wifiManager.startScan();
                            scanLauncher.launch(new Intent(mContext, CaptureActivity.class));
                        } else {
                            l.b(getString(R.string.vbft_toast_03));
                        }
                    } else {
                        l.a(getString(R.string.vbft_toast_06));
                        WifiLManager.openWifi(mContext);
                    }
                }
            }
        }, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission.ACCESS_FINE_LOCATION);
    }
    /**
     * The launcher is registered as a field initializer because registerForActivityResult must be
     * called before the activity reaches STARTED.
     */
    private ActivityResultLauncher<Intent> scanLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
        @Override
        public void onActivityResult(ActivityResult result) {
            // A cancelled or dataless scan is ignored, so no connection attempt is made.
            if (result.getResultCode() == Activity.RESULT_OK) {
                if (result.getData() != null) {
                    wifiManager.startScan();
                    String wifiInfo = CameraScan.parseScanResult(result.getData());
                    connectWifi(wifiInfo);
                }
            }
        }
    });
    //初始化窗口
    @Override
    public void initView() {
        //获取要发送的文件路径
        filePath = getIntent().getStringExtra(EXTRA_FILE_PATH);
        //wifi管理类
        wifiManager = (WifiManager) mContext.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        //初始化任务传输对话框
        builder = new ProgressDialog.Builder(mContext);
        dialog = builder.create();
        builder.setOnClick(this);
        //初始化权限点击
        startScan();
        c_2.d().k(this);
    }
    //绑定布局
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_send);
    }
    //销毁
    @Override
    protected void onDestroy() {
        super.onDestroy();
        Log.i(TAG, "onDestroy");
        // The future is cancelled only when a transfer was started; the network callback is
        // released whenever one was registered.
        if (task != null && taskFuture != null) {
            taskFuture.cancel(true);
            task = null;
            taskFuture = null;
        }
        if (callback != null && cm != null) {
            cm.unregisterNetworkCallback(callback);
            // Passing null undoes the bindProcessToNetwork call in connectWifi, so later sockets
            // use the default network again.
            cm.bindProcessToNetwork(null);
        }
    }
    @Override
    public void bindEvent() {

    }
    @Override
    public void onClickCallback(View view) {

    }
    /**
     * 传输事件监听
     */
    private final OnTransferChangeListener onTransferChangeListener = new OnTransferChangeListener() {
        @Override
        public void onProgressChanged(FileTransfer fileTransfer, long bytesOverall, int percent, double speed, long elapsedTime, double averageSpeed, long remainingTime) {
            // Every callback hops to the main thread before touching builder or dialog, because
            // the task runs on an executor thread.
            SendActivity.this.runOnUiThread(() -> {
                updateProgress(percent);
            });
        }
        @Override
        public void onReceiveFileTransfer(FileTransfer fileTransfer) {
            SendActivity.this.runOnUiThread(() -> {
                onReceiveFile(fileTransfer);
            });
        }
        @Override
        public void onStartComputeMD5(FileTransfer fileTransfer) {
            SendActivity.this.runOnUiThread(() -> {
                onComputeMd5();
            });
        }
        @Override
        public void onStartTransfer(FileTransfer fileTransfer) {
            SendActivity.this.runOnUiThread(() -> {
                onStart();
            });
        }
        @Override
        public void onTransferFailed(FileTransfer fileTransfer, Exception e) {
            SendActivity.this.runOnUiThread(() -> {
                onFailed(e);
            });
        }
        @Override
        public void onTransferSucceed(FileTransfer fileTransfer) {
            SendActivity.this.runOnUiThread(() -> {
                onSucceed();
            });
        }
        /**
         * 正在传输
         */
        private void updateProgress(int progress) {
            // Once the activity is finishing or destroyed, progress updates are dropped so the
            // detached dialog is not touched.
            if (!isFinishing() && !isDestroyed()) {
                builder.setProgress(progress);
            }
        }
        /**
         * 开始接收
         */
        private void onReceiveFile(FileTransfer fileTransfer) {
            if (!isFinishing() && !isDestroyed()) {
                Log.e("fileReceive--->", fileTransfer.toString());
            }
        }
        /**
         * MD5校验
         */
        private void onComputeMd5() {
            if (!isFinishing()) {
                if (!isDestroyed()) {
                }
            }
        }
        /**
         * 开始传输
         */
        private void onStart() {
            // The progress is reset to 0 before the dialog is shown, so a repeated start never
            // shows a stale value.
            builder.setTitle(getString(R.string.vbft_hint_04));
            builder.setProgress(0);
            dialog.show();
        }
        /**
         * 传输失败
         */
        private void onFailed(Exception e) {
            Log.e("fileTransfer--->", e.toString());
            if (!isFinishing() && !isDestroyed()) {
                builder.setTitle(getString(R.string.vbft_hint_06));
                // On failure the bar is set to 100 along with the failure title, so the bar shows
                // as finished rather than stuck partway.
                builder.setProgress(100);
            }
        }
        /**
         * 传输成功
         */
        private void onSucceed() {
            if (!isFinishing() && !isDestroyed()) {
                builder.setProgress(100);
                builder.setTitle(getString(R.string.vbft_hint_05));
            }
        }
    };
    /**
     * 连接WiFi
     */
    @SuppressLint("WrongConstant")
    private void connectWifi(String wifiInfo) {
        wifiManager.startScan();
        Log.e("-------------------", "wifiInfo: --> received");
        // Index 0 holds the SSID and index 1 the shared key. Both branches below depend on this
        // order.
        String[] ssidAndKey = WifiLManager.getSSidAndShareKey(wifiInfo);
        // The configuration is built on every API level, but only the branch before API 29 passes
        // it to addNetwork.
        WifiConfiguration wifiConfig = WifiLManager.createWifiConfig(ssidAndKey[0], ssidAndKey[1]);
        Log.e("-------------------", "addNetworkwifi: -->" + ssidAndKey[0]);
        // From API 29 the app asks ConnectivityManager for a network matching a
        // WifiNetworkSpecifier, because addNetwork is deprecated there. The system shows its own
        // approval prompt for such requests.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            WifiNetworkSpecifier.Builder specifierBuilder = new WifiNetworkSpecifier.Builder();
            specifierBuilder.setSsid(ssidAndKey[0]);
            specifierBuilder.setWpa2Passphrase(ssidAndKey[1]);
            WifiNetworkSpecifier wifiNetworkSpecifier = specifierBuilder.build();
            NetworkRequest.Builder requestBuilder = new NetworkRequest.Builder();
            requestBuilder.addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
            // These capabilities, together with the specifier, limit the match to the scanned
            // Wi-Fi network. The callback fires only when that network becomes available.
            requestBuilder.addCapability(NetworkCapabilities.NET_CAPABILITY_NOT_RESTRICTED);
            requestBuilder.addCapability(NetworkCapabilities.NET_CAPABILITY_TRUSTED);
            requestBuilder.setNetworkSpecifier(wifiNetworkSpecifier);
            NetworkRequest networkRequest = requestBuilder.build();
            cm = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (cm != null) {
                callback = new ConnectivityManager.NetworkCallback() {
                    @Override
                    public void onAvailable(@NonNull Network network) {
                        // Binding the whole process makes the FileSenderTask socket go over this
                        // peer network even though it may lack internet. Without the binding,
                        // traffic could leave through mobile data.
                        cm.bindProcessToNetwork(network);
                        LinkProperties linkProperties = cm.getLinkProperties(network);
                        // The first DNS server of the joined network serves as the server address.
                        // The code relies on the list having at least one entry.
                        InetAddress address = linkProperties.getDnsServers().get(0);
                        connectServer(address.getHostAddress());
                        super.onAvailable(network);
                    }
                };
                cm.requestNetwork(networkRequest, callback);
            }
        } else {
            @SuppressLint("WrongConstant")
            String ip = Formatter.formatIpAddress(wifiManager.getDhcpInfo().gateway);
            int networkId = wifiManager.addNetwork(wifiConfig);
            Log.e("-------------------", "addNetwork: -->" + networkId);
            boolean isSuccess = false;
            // addNetwork returns -1 on failure. In that case enableNetwork is skipped and
            // isSuccess stays false.
            if (networkId != -1) {
                // Passing true for the second argument disables the other configured networks, so
                // the device moves to the peer network.
                isSuccess = wifiManager.enableNetwork(networkId, true);
            }
            Log.e("-------------------", "isSuccess--" + isSuccess);
            if(isSuccess)
                connectServer(ip);
            else {
                l.b(getString(R.string.vbft_toast_02));
            }
        }
    }
    /**
     * 连接Server
     */
    private void connectServer(String ip) {
        //发送文件准备
        final File file = new File(filePath);
        // When the file no longer exists, the method returns without starting a task. task stays
        // null, so onDestroy has nothing to cancel.
        if (!file.exists()) {
            return;
        }
        //从默认共享偏好中获取发送者名称
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(this);
        FileTransfer fileTransfer = new FileTransfer(file);
        // Falls back to "Unknown" when the default preferences have no "username" entry.
        fileTransfer.setSenderName(sp.getString("username", "Unknown"));
        Log.i(TAG, "File to be sent：" + fileTransfer);
        //尝试连接服务器，进行文件传输
        task = new FileSenderTask(fileTransfer, ip, onTransferChangeListener);
        // The returned Future is kept only so that onDestroy can cancel the transfer.
        taskFuture = ExecutorManager.getInstance().getExecutor().submit(task);
    }
}
