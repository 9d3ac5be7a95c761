package app.statecache;

import P3.k_2;

import android.util.Log;

/**
 * Kind 1 prints as "<tag>"; the no-argument constructor gives kind 0 with the cache log tag. The
 * text filter of kind 1 (an i1.n_2 of the emoji library) waits in TaggedFilterOtherKinds.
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
