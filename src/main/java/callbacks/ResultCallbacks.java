package callbacks;

import androidx.activity.result.ActivityResultCallback;

import diagnostics.DiagnosticsLog;

/**
 * Activity-result callbacks chosen by kind. Kind 7 receives MainActivity's notification-permission
 * answer (a Boolean) and records it in the diagnostics log; nothing else waits on it.
 */
public final class ResultCallbacks implements ActivityResultCallback {
    public final int kind;

    public ResultCallbacks(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onActivityResult(Object result) {
        switch (this.kind) {
            case 7:
                DiagnosticsLog.log("MainActivity", "Notification permission granted=" + result);
                return;
            default:
                throw new IllegalArgumentException("ResultCallbacks kind " + this.kind + " has no body here");
        }
    }
}
