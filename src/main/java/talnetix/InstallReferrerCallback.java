/*
 * Listens for install referrer setup and disconnect events; both callbacks have empty bodies, so
 * every response code is dropped.
 */
package talnetix;

import com.android.installreferrer.api.InstallReferrerStateListener;

public final class InstallReferrerCallback implements InstallReferrerStateListener {

    @Override
    public void onInstallReferrerSetupFinished(int responseCode) {
    }

    @Override
    public void onInstallReferrerServiceDisconnected() {
    }
}
