/*
 * Returns the value under IABTCF_TCString from the preference file named after the app package
 * with _preferences appended.
 */
package app.identity;

import android.content.Context;

import talnetix.TcfDataSource;
import ads.support.Globals;
import kotlin.jvm.internal.Intrinsics;
import util.SearchIcons;

public final class TcfStringReader {
    public final TcfDataSource tcfDataSource;
    public TcfStringReader(TcfDataSource tcfDataSource) {
        Intrinsics.checkNotNullParameter(tcfDataSource,"tcfDataSource");
        this.tcfDataSource = tcfDataSource;
    }

    // Reads the IAB TCF consent string from the app's default shared preferences.
    public final String getTcfString(){
        // getClass() only null-checks tcfDataSource; the lookup itself does not use it.
        this.tcfDataSource.getClass();
        StringBuilder builder = new StringBuilder();
        // With no app context the file name is just _preferences; otherwise a package p gives
        // p_preferences.
        Context context = Globals.appContext;
        return SearchIcons.getPreferenceString(builder.append(context == null ? "" : context.getPackageName()).append("_preferences").toString(),
                "IABTCF_TCString");
    }
}
