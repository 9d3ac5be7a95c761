/*
 * Records one failed delivery round for a batch of event ids and schedules the next round. When
 * the ids are not empty, a single transaction increments num_attempts on those rows, reports per
 * transport how many rows have reached 16 attempts, and deletes those rows. In every case it then
 * hands store.h an e_2 built from the clock's n() plus the delay and the transport context.
 */
package transport.scheduling;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import M1.e_2;
import M1.h_2;

import F1.i_2;

import I1.c_2;

import N1.b_2;

public final class RetryUpdateTask implements b_2 {
    public final Iterable ids;
    public final long delay;
    public final VpnConnector scheduler;
    public final i_2 transportContext;

    public RetryUpdateTask(VpnConnector scheduler, Iterable ids, i_2 transportContext, long delay) {
        this.scheduler = scheduler;
        this.ids = ids;
        this.transportContext = transportContext;
        this.delay = delay;
    }

    @Override // N1.b_2
    public final Object execute() {
        VpnConnector vpnConnector = this.scheduler;
        h_2 store = (h_2) vpnConnector.c;
        store.getClass();
        Iterable iterable = this.ids;
        // An empty id collection skips the whole transaction and goes straight to scheduling.
        if (iterable.iterator().hasNext()) {
            String sql = "UPDATE events SET num_attempts = num_attempts + 1 WHERE _id in " + h_2.m(iterable);
            SQLiteDatabase database = store.a();
            database.beginTransaction();
            try {
                database.compileStatement(sql).execute();
                // Counting happens before the delete, so the reported numbers match the rows about
                // to be removed. For example, three rows of transport "t" at 16 attempts give
                // store.k(3, MAX_RETRIES_REACHED, "t").
                Cursor cursor = database.rawQuery("SELECT COUNT(*), transport_name FROM events WHERE num_attempts >= 16 GROUP BY transport_name", null);
                try {
                    while (cursor.moveToNext()) {
                        int count = cursor.getInt(0);
                        c_2 reason = c_2.MAX_RETRIES_REACHED;
                        String transportName = cursor.getString(1);
                        store.k(count, reason, transportName);
                    }
                } finally {
                    cursor.close();
                }
                database.compileStatement("DELETE FROM events WHERE num_attempts >= 16").execute();
                // Success is marked only after the update, the report and the delete have all
                // completed. If any of them throws, endTransaction rolls all three back.
                database.setTransactionSuccessful();
            } finally {
                database.endTransaction();
            }
        }
        // For example, n() of 1000 and a delay of 500 put 1500 into the e_2.
        store.h(new e_2(this.scheduler.g.n() + this.delay, this.transportContext));
        return null;
    }
}
