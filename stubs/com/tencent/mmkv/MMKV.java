// Stand-in for Tencent's MMKV (com.tencent:mmkv), in its own package and in its place on the class
// path: MMKV's native library (libmmkv) can't load on the JVM. Only the members that the VPN SDK's
// state cache and its storage adapter call, written from those callers. Each store is one file,
// named by its id under the root directory, holding its keys as Java properties; every write is
// saved at once, so a store opened again (by a new state holder, or after the process restarts)
// reads what was written before.
package com.tencent.mmkv;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Properties;

public final class MMKV {
    private static String rootDir;

    private final File file;
    private final Properties values = new Properties();

    private MMKV(File file) {
        this.file = file;
        if (file.exists()) {
            try (InputStream in = new FileInputStream(file)) {
                values.load(in);
            } catch (IOException e) {
                throw new IllegalStateException("Cannot read MMKV store " + file, e);
            }
        }
    }

    /** Sets the default root directory, filesDir/mmkv, and returns it. */
    public static String initialize(Context context) {
        File dir = new File(context.getFilesDir(), "mmkv");
        dir.mkdirs();
        rootDir = dir.getAbsolutePath();
        return rootDir;
    }

    /** Opens the store with this id in rootPath, or in the default root when rootPath is null. */
    public static MMKV mmkvWithID(String mmapID, String rootPath) {
        String root = rootPath != null ? rootPath : rootDir;
        if (root == null) {
            throw new IllegalStateException("You should Call MMKV.initialize() first.");
        }
        File dir = new File(root);
        dir.mkdirs();
        return new MMKV(new File(dir, mmapID));
    }

    public synchronized String decodeString(String key) {
        return values.getProperty(key);
    }

    public synchronized long decodeLong(String key, long defaultValue) {
        String value = values.getProperty(key);
        if (value == null) {
            return defaultValue;
        }
        try {
            return Long.parseLong(value);
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    public synchronized boolean encode(String key, long value) {
        values.setProperty(key, Long.toString(value));
        return save();
    }

    public synchronized boolean encode(String key, String value) {
        values.setProperty(key, value);
        return save();
    }

    public synchronized MMKV remove(String key) {
        if (values.remove(key) != null) {
            save();
        }
        return this;
    }

    public void close() {
    }

    private boolean save() {
        try (OutputStream out = new FileOutputStream(file)) {
            values.store(out, null);
            return true;
        } catch (IOException e) {
            return false;
        }
    }
}
