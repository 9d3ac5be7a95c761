/*
 * Loads the ovpnutil native library on first use of the class and holds a single shared instance.
 */
package com.lanlevio.openvpn.core;

public final class NativeUtils {
    public static final NativeUtils INSTANCE;
    private static final String jniAPI;

    public static String getNativeAPI() {
        return jniAPI;
    }

    public static void getNativeAPI$annotations() {
    }

    private NativeUtils() {
    }

    static {
        NativeUtils nativeUtils = new NativeUtils();
        INSTANCE = nativeUtils;
        // A load failure here makes class initialization fail.
        System.loadLibrary("ovpnutil");
        jniAPI = null;
    }
}
