package app.statecache;

import B.j_2;

import P3.k_2;

import android.text.TextUtils;
import android.util.Log;

import i1.n_2;
import i1.t_2;

/**
 * Kind 1 prints as "<tag>"; the no-argument constructor gives kind 0 with the cache log tag.
 */
public final class TaggedFilter implements n_2 {
    public final int kind;
    public final String tag;

    public TaggedFilter(String tag, int kind) {
        this.kind = kind;
        this.tag = tag;
    }

    @Override // i1.n_2
    public final boolean b(CharSequence source, int start, int end, t_2 paint) {
        if (TextUtils.equals(source.subSequence(start, end), this.tag)) {
            // Keeps the two low bits, sets 4 and drops the rest, e.g. 0b1011 becomes 0b0111; a
            // match returns false.
            paint.c = (paint.c & 3) | 4;
            return false;
        }
        return true;
    }

    @Override // i1.n_2
    public final Object a() {
        return this;
    }

    public final String toString() {
        switch (this.kind) {
            case 1:
                return j_2.m(new StringBuilder("<"), this.tag, '>');
            default:
                return super.toString();
        }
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
