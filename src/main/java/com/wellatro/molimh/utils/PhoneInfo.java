/*
 * Collects device details for the user profile: build fields read straight from Build, the
 * subscriber ID through TelephonyManager, and a local IPv4 address worked out once when the class
 * is first used and not refreshed. The subscriber ID and the IP address come back as an empty
 * string when they cannot be read, rather than throwing.
 */
package com.wellatro.molimh.utils;

import android.content.Context;
import android.os.Build;
import android.telephony.TelephonyManager;

import com.wellatro.molimh.MagicShopApplication;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Collections;

/**
 * 设备信息，随用户资料上报。
 */
public class PhoneInfo {
    // 本机第一个非回环 IPv4 地址，取不到时为空串
    public static String DeviceIP = localIp();

    public static String getDeviceManufacturer() {
        return Build.MANUFACTURER;
    }

    public static String getDeviceProduct() {
        return Build.PRODUCT;
    }

    public static String getDeviceBrand() {
        return Build.BRAND;
    }

    public static String getDeviceModel() {
        return Build.MODEL;
    }

    public static String getDeviceBoard() {
        return Build.BOARD;
    }

    public static String getDeviceDevice() {
        return Build.DEVICE;
    }

    /**
     * 需要 READ_PHONE_STATE 权限，没有权限或没有 SIM 卡时为空串
     */
    public static String phoneImsi() {
        try {
            TelephonyManager tm = (TelephonyManager) MagicShopApplication.getInstance().getSystemService(Context.TELEPHONY_SERVICE);
            // Without READ_PHONE_STATE this throws a SecurityException, which the catch turns into
            // an empty string.
            String imsi = tm.getSubscriberId();
            return imsi == null ? "" : imsi;
        } catch (Exception e) {
            return "";
        }
    }

    private static String localIp() {
        try {
            // Interfaces and their addresses are walked in the order the system lists them and the
            // first match wins, so with both Wi-Fi and mobile data up the chosen address depends
            // on that order.
            for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InetAddress address : Collections.list(ni.getInetAddresses())) {
                    // Loopback and IPv6 addresses are skipped.
                    if (!address.isLoopbackAddress() && address instanceof Inet4Address) {
                        return address.getHostAddress();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }
}
