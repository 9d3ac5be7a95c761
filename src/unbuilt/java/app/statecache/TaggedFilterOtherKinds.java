package app.statecache;

import B.j_2;

import android.text.TextUtils;

import i1.n_2;
import i1.t_2;

/**
 * The members of TaggedFilter that belong to the emoji library's text filter (kind 1, an i1.n_2),
 * moved here unchanged so that the state cache's logger (kind 0) compiles on its own. Not built.
 */
final class TaggedFilterOtherKinds implements n_2 {
    public final int kind;
    public final String tag;

    TaggedFilterOtherKinds(String tag, int kind) {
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

}
