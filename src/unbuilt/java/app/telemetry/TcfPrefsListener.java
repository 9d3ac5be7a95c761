/*
 * Reacts to SharedPreferences changes only for the IABTCF_TCString key, logging the change and
 * calling b(500L) on host's N task. host must be set before any change arrives, or getClass()
 * throws NullPointerException.
 */
package app.telemetry;

import android.content.SharedPreferences;

import app.telemetry.a2_2;
import app.telemetry.m_2;
import x6.y_2;

public final class TcfPrefsListener
    implements SharedPreferences.OnSharedPreferenceChangeListener {
    public a2_2 host;

    @Override
    public final void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String str) {
        a2_2 host = this.host;
        host.getClass();
        if ("IABTCF_TCString".equals(str)) {
            host.g().G.g("IABTCF_TCString change picked up in listener.");
            m_2 task = host.N;
            y_2.h(task);
            task.b(500L);
        }
    }
}
