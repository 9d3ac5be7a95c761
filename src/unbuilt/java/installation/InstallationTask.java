/*
 * Runs one of two background jobs on a FirebaseInstallations instance, chosen by mode. Mode 0
 * reads the stored entry while holding the class-wide lock and a lock taken from the app context.
 * If the entry's status is 1 or 2, it gives it a new fid and status 3 and saves it. It then passes
 * the entry to g and queues a mode-1 task on executor i. Mode 1 reads the entry again and
 * refreshes it through e or a, unless its token is still valid. It saves the result under the same
 * locks, then calls g or f depending on the new status.
 */
package installation;

import android.text.TextUtils;

import text.input.ScopedLock;

import com.google.android.gms.internal.ads.zm;
import com.google.android.gms.internal.measurement.h4_2;
import com.google.firebase.installations.FirebaseInstallations;

import java.io.IOException;
import java.util.Iterator;
import java.util.concurrent.TimeUnit;

import ui.AppHandle;

public final class InstallationTask implements Runnable {
    /**
     * 0 selects the fid step, and any other value selects the refresh step.
     */
    public final int mode;
    public final FirebaseInstallations installations;

    public InstallationTask(FirebaseInstallations firebaseInstallations, int mode) {
        this.mode = mode;
        this.installations = firebaseInstallations;
    }

    @Override // java.lang.Runnable
    public final void run() {
        persistence.PersistedEntry entry;
        persistence.PersistedEntry updated;
        switch (this.mode) {
            case 0:
                FirebaseInstallations firebaseInstallations = this.installations;
                Object generateLock = FirebaseInstallations.m;
                firebaseInstallations.getClass();
                // Every read or write of the store happens while holding FirebaseInstallations.m
                // and the lock from ScopedLock.acquire. The latter is released in finally, even
                // when the store throws, and release is skipped when acquire gave null.
                synchronized (FirebaseInstallations.m) {
                    AppHandle app = firebaseInstallations.a;
                    app.checkInitialized();
                    ScopedLock fileLock = ScopedLock.acquire(app.context);
                    try {
                        persistence.PersistedEntry stored = firebaseInstallations.c.v();
                        int status = stored.status;
                        // Only status 1 or 2 gets a fid from d. The entry is then rebuilt with
                        // that fid and status 3 and saved before the locks are released.
                        if (status == 2 || status == 1) {
                            String fid = firebaseInstallations.d(stored);
                            h4_2 store = firebaseInstallations.c;
                            zm builder = stored.toBuilder();
                            builder.d = fid;
                            builder.a = 3;
                            entry = builder.i();
                            store.q(entry);
                        } else {
                            entry = stored;
                        }
                    } finally {
                        if (fileLock != null) {
                            fileLock.release();
                        }
                    }
                }
                // g is called after both locks are released, with the entry as stored or as just
                // updated.
                firebaseInstallations.g(entry);
                // The refresh step is queued on executor i rather than run on this thread.
                firebaseInstallations.i.execute(new InstallationTask(firebaseInstallations, 1));
                return;
            default:
                FirebaseInstallations firebaseInstallations2 = this.installations;
                Object sharedLock = FirebaseInstallations.m;
                firebaseInstallations2.getClass();
                synchronized (FirebaseInstallations.m) {
                    AppHandle app = firebaseInstallations2.a;
                    app.checkInitialized();
                    ScopedLock fileLock = ScopedLock.acquire(app.context);
                    try {
                        entry = firebaseInstallations2.c.v();
                    } finally {
                        if (fileLock != null) {
                            fileLock.release();
                        }
                    }
                }
                try {
                    int status = entry.status;
                    // Status 5 or 3 goes through e. Every other status goes through a, unless the
                    // token check below returns first.
                    if (status == 5 || status == 3) {
                        updated = firebaseInstallations2.e(entry);
                    } else {
                        // Skip the refresh while the current token is still valid
                        if (!TextUtils.isEmpty(entry.token)) {
                            long expiresAt = entry.issuedAt + entry.lifetime;
                            TimeUnit unit = TimeUnit.MILLISECONDS;
                            // Both sides are in seconds. For example, issuedAt 1000 and lifetime
                            // 3600 give expiresAt 4600. With the clock at 4000 seconds and a
                            // buffer of 300, 4600 ≥ 4300, so the task returns without saving or
                            // reporting anything.
                            if (expiresAt >= unit.toSeconds(System.currentTimeMillis()) + InstallationUtils.expiryBufferSeconds) {
                                return;
                            }
                        }
                        updated = firebaseInstallations2.a(entry);
                    }
                    synchronized (FirebaseInstallations.m) {
                        AppHandle app = firebaseInstallations2.a;
                        app.checkInitialized();
                        ScopedLock fileLock = ScopedLock.acquire(app.context);
                        try {
                            // The refreshed entry is saved under both locks again before any
                            // status is acted on.
                            firebaseInstallations2.c.q(updated);
                        } finally {
                            if (fileLock != null) {
                                fileLock.release();
                            }
                        }
                    }
                    synchronized (firebaseInstallations2) {
                        if (firebaseInstallations2.k.size() != 0 && !TextUtils.equals(entry.fid, updated.fid)) {
                            Iterator iterator = firebaseInstallations2.k.iterator();
                            if (iterator.hasNext()) {
                                if (iterator.next() == null) {
                                    throw null;
                                }
                                throw new ClassCastException();
                            }
                        }
                    }
                    // For status 4, the refreshed fid is stored in field j while holding the
                    // instance's monitor.
                    if (updated.status == 4) {
                        String fid = updated.fid;
                        synchronized (firebaseInstallations2) {
                            firebaseInstallations2.j = fid;
                        }
                    }
                    int newStatus = updated.status;
                    // Status 5, 1 or 2 ends in a call to f, and every other status is passed to g.
                    if (newStatus == 5) {
                        new RejectedInstallationException();
                        firebaseInstallations2.f();
                        return;
                    } else if (newStatus == 2 || newStatus == 1) {
                        new IOException("Installation ID could not be validated with the Firebase servers (maybe it was deleted). Firebase Installations will need to create a new Installation ID and auth token. Please retry your last request.");
                        firebaseInstallations2.f();
                        return;
                    } else {
                        firebaseInstallations2.g(updated);
                        return;
                    }
                } catch (RejectedInstallationException exception) {
                    firebaseInstallations2.f();
                    return;
                }
        }
    }
}
