/*
 * Thin static wrappers over Android and java.nio calls: ColorSpace.Named constants exposed as
 * ints, bitmap creation with an explicit color space, a notification channel description, a
 * one-second bounded process wait and a file move.
 */
package com.alsazo.app.vpn;

import android.app.NotificationChannel;
import android.graphics.Bitmap;
import android.graphics.ColorSpace;

import java.io.IOException;
import java.nio.file.CopyOption;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.concurrent.TimeUnit;

public abstract class CompatUtils {

    /**
     * Each id is the constant's ordinal, so its value follows the declaration order of
     * ColorSpace.Named rather than any fixed number.
     */
    public static int getExtendedSrgbId() { return ColorSpace.Named.EXTENDED_SRGB.ordinal(); }
    public static int getLinearExtendedSrgbId() { return ColorSpace.Named.LINEAR_EXTENDED_SRGB.ordinal(); }
    public static int getLinearSrgbId() { return ColorSpace.Named.LINEAR_SRGB.ordinal(); }
    public static int getBt2020Id() { return ColorSpace.Named.BT2020.ordinal(); }
    public static int getNtsc1953Id() { return ColorSpace.Named.NTSC_1953.ordinal(); }
    public static int getSrgbId() { return ColorSpace.Named.SRGB.ordinal(); }
    public static int getProPhotoRgbId() { return ColorSpace.Named.PRO_PHOTO_RGB.ordinal(); }
    public static int getSmpteCId() { return ColorSpace.Named.SMPTE_C.ordinal(); }
    public static int getDisplayP3Id() { return ColorSpace.Named.DISPLAY_P3.ordinal(); }

    public static Bitmap createBitmap(int width, int height, Bitmap.Config config, boolean hasAlpha, ColorSpace colorSpace) {
        // The DisplayMetrics argument is null, so the bitmap's density is not taken from a
        // display.
        return Bitmap.createBitmap(null, width, height, config, hasAlpha, colorSpace);
    }

    public static void setChannelDescription(NotificationChannel channel) {
        channel.setDescription("Shows the active ExampleTunnel connection");
    }

    public static void waitForProcess(Process process) throws InterruptedException {
        // The boolean from waitFor is dropped: this returns when the process exits or after one
        // second, whichever comes first, and leaves a still-running process alive.
        process.waitFor(1, TimeUnit.SECONDS);
    }

    public static void moveFile(Path source, Path target, CopyOption[] options) throws IOException {
        Files.move(source, target, options);
    }
}
