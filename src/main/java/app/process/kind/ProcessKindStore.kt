package app.process.kind

import android.app.Application

/** The kind that library init inferred for this process. */
object ProcessKindStore {
    @Volatile
    var kind: ProcessKind? = null
        private set

    fun store(application: Application, kind: ProcessKind) {
        this.kind = kind
    }
}
