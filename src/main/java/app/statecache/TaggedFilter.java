package app.statecache;

import P3.k_2;

import android.util.Log;

/**
 * The no-argument constructor gives kind 0 with the cache log tag. Kind 1, the text filter (an
 * i1.n_2 of the emoji library) that prints as "<tag>", waits in TaggedFilterOtherKinds.
 */
public final class TaggedFilter {
    public final int kind;
    public final String tag;

    public TaggedFilter(String tag, int kind) {
        this.kind = kind;
        this.tag = tag;
    }

    public static void warn(TaggedFilter filter, String message) {
        // Fails fast on a null filter.
        filter.getClass();
        k_2.f(message, "message");
        Log.w(filter.tag, message);
    }

    public TaggedFilter() {
        this.kind = 0;
        this.tag = "MMKVVpnStateCache";
    }
}
