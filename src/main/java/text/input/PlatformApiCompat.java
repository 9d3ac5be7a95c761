/*
 * Static wrappers that each forward one platform call, cast a value or do nothing, keeping
 * references to newer Android APIs inside these bodies.
 */
package text.input;

import android.adservices.measurement.DeletionRequest;
import android.app.ActivityOptions;
import android.content.Context;
import android.media.AudioTrack;
import android.text.GraphemeClusterSegmentFinder;
import android.text.SegmentFinder;
import android.text.TextPaint;

public abstract class PlatformApiCompat {

    public static void warmUpDeletionRequest() {
        // The builder is discarded; only constructing it has any effect.
        new DeletionRequest.Builder();
    }

    public static void noOp() { }

    public static void doNothing() { }

    public static ActivityOptions setStartAllowAlwaysMode(ActivityOptions options) {
        return options.setPendingIntentBackgroundActivityStartMode(3);
    }

    public static GraphemeClusterSegmentFinder createGraphemeSegmentFinder(
            CharSequence text, TextPaint paint) {
        return new GraphemeClusterSegmentFinder(text, paint);
    }

    public static SegmentFinder asSegmentFinder(Object finder) {
        // Throws ClassCastException for anything but a SegmentFinder; a grapheme finder passes.
        return (SegmentFinder) finder;
    }

    public static void skip() { }

    public static void setAudioTrackContext(AudioTrack.Builder builder, Context context) {
        builder.setContext(context);
    }

    public static ActivityOptions setStartAllowedMode(ActivityOptions options) {
        // Differs from setStartAllowAlwaysMode only in the integer mode passed.
        return options.setPendingIntentBackgroundActivityStartMode(1);
    }
}
