// Stand-in for Play's in-app review library (com.google.android.play:review can't be had here):
// its logger, under the internal name that the app's code calls it by. Lines go to the "PlayCore"
// log tag, each led by the logger's own tag.
package c6;

import android.util.Log;

import java.util.Locale;

public final class c2_2 {
    /** The logger's tag, put before each line. */
    public final String b;

    public c2_2(String tag) {
        this.b = tag;
    }

    /** Logs the formatted line at info level. */
    public int a(String format, Object[] args) {
        return Log.isLoggable("PlayCore", Log.INFO) ? Log.i("PlayCore", c(this.b, format, args)) : 0;
    }

    /** "tag : line", the line formatted with the arguments when there are any. */
    public static String c(String tag, String format, Object[] args) {
        return tag + " : " + (args.length > 0 ? String.format(Locale.US, format, args) : format);
    }
}
