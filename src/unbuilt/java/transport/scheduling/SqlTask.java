/*
 * A database task whose kind selects one of two queries for a transport context. Kind 0 returns a
 * Boolean telling whether any event row exists for the context. Inside a transaction it looks up a
 * Long id with h_2.b, returns false when the id is null, and otherwise probes events with LIMIT 1.
 * Any other kind returns the Iterable that store.h produces for a k_2 built with code 2 and the
 * context.
 */
package transport.scheduling;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import M1.h_2;

import F1.i_2;

import N1.b_2;

public final class SqlTask implements b_2 {
    public final int kind;
    public final VpnConnector scheduler;
    public final i_2 transportContext;

    public SqlTask(VpnConnector scheduler, i_2 transportContext, int kind) {
        this.kind = kind;
        this.scheduler = scheduler;
        this.transportContext = transportContext;
    }

    @Override // N1.b_2
    public final Object execute() {
        switch (this.kind) {
            case 0: {
                h_2 store = (h_2) this.scheduler.c;
                SQLiteDatabase database = store.a();
                database.beginTransaction();
                try {
                    Long contextId = h_2.b(database, this.transportContext);
                    Boolean result = Boolean.FALSE;
                    if (contextId == null) {
                        // The transaction is marked successful even on this early return, so
                        // endTransaction commits rather than rolls back.
                        database.setTransactionSuccessful();
                        return result;
                    }
                    SQLiteDatabase queryDatabase = store.a();
                    String contextIdText = contextId.toString();
                    // LIMIT 1 keeps the probe to a single row, since only existence matters.
                    Cursor cursor = queryDatabase.rawQuery("SELECT 1 FROM events WHERE context_id = ? LIMIT 1", new String[]{contextIdText});
                    try {
                        // moveToNext is true exactly when at least one matching row came back.
                        result = Boolean.valueOf(cursor.moveToNext());
                        cursor.close();
                        database.setTransactionSuccessful();
                        return result;
                    } catch (Throwable th) {
                        // The cursor is closed on the failure path too, before the exception moves
                        // on to the outer finally.
                        cursor.close();
                        throw th;
                    }
                } finally {
                    // endTransaction runs on every path; a path that did not mark success is
                    // rolled back.
                    database.endTransaction();
                }
            }
            default: {
                h_2 store = (h_2) this.scheduler.c;
                store.getClass();
                // The result of store.h is cast to Iterable, so the k_2 passed in must yield one.
                return (Iterable) store.h(new k_2(store, 2, this.transportContext));
            }
        }
    }
}
