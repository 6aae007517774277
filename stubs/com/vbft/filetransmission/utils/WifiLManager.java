// Stand-in for the maker's transfer library: switches Wi-Fi on, reads a Wi-Fi QR text
// (WIFI:T:WPA;S:<ssid>;P:<key>;;) and builds the WPA-PSK configuration for it.
package com.vbft.filetransmission.utils;

import android.content.Context;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiManager;

public class WifiLManager {
    public static void openWifi(Context context) {
        ((WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE)).setWifiEnabled(true);
    }

    public static String[] getSSidAndShareKey(String wifiInfo) {
        String[] result = {"", ""};
        for (String field : wifiInfo.replaceFirst("^WIFI:", "").split(";")) {
            if (field.startsWith("S:")) {
                result[0] = field.substring(2);
            } else if (field.startsWith("P:")) {
                result[1] = field.substring(2);
            }
        }
        return result;
    }

    public static WifiConfiguration createWifiConfig(String ssid, String key) {
        WifiConfiguration config = new WifiConfiguration();
        config.SSID = "\"" + ssid + "\"";
        config.preSharedKey = "\"" + key + "\"";
        config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.WPA_PSK);
        return config;
    }
}
