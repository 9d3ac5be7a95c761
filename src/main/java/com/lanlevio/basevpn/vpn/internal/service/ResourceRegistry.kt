/*
 * Collects shutdown actions and runs each of them once, newest first, under one shared time
 * budget. addTask and addJob add entries under a monitor lock until stop closes the registry. stop
 * takes a snapshot and clears the list. It then closes each entry gracefully while budget remains
 * and falls back to a short forced close. The first report is cached, so later stop calls return
 * it without running anything.
 */
package com.lanlevio.basevpn.vpn.internal.service

import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull

@Suppress("UNCHECKED_CAST")
class ResourceRegistry {
    private val lock = Any()
    private val tasks = mutableListOf<ShutdownEntry>()
    /**
     * Set by stop and never reset; after that, both add methods drop new entries silently.
     */
    private var closed = false

    /** Результат закрытия — записывается один раз при первом [stop]. */
    @Volatile
    private var result: CloseReport? = null

    /**
     * The budget is shared by all entries, not given to each one. If the first graceful close
     * takes 1,500 ms, the next gets at most 500 ms.
     */
    private val timeoutMs = 2_000L // Таймаут на закрытие всех ресурсов, дефолт 2 сек
    private val mutex = Mutex()  // Mutex для атомарности stop()


    fun addTask(name: String, task: suspend () -> Unit) {
        synchronized(lock) {
            // A plain suspend task serves as both its graceful and its forced action.
            if (!closed) tasks.add(ShutdownEntry(name, task as Function1<Any?, Any?>, task as Function1<Any?, Any?>))
        }
    }

    fun addJob(name: String, job: Job) {
        synchronized(lock) {
            if (!closed) {
                // A graceful close cancels the job and waits for it to finish. A forced close only
                // cancels it.
                tasks.add(
                    ShutdownEntry(
                        name,
                        suspend { job.cancelAndJoin() } as Function1<Any?, Any?>,
                        suspend { job.cancel() } as Function1<Any?, Any?>
                    )
                )
            }
        }
    }

    suspend fun stop(name: String): CloseReport = mutex.withLock {
        // Checked under the mutex, so a concurrent second caller waits for the first and then gets
        // its report, including the first caller's name.
        result?.let { return@withLock it }

        synchronized(lock) { closed = true }
        val snapshot = synchronized(lock) {
            tasks.toList().also { tasks.clear() }
        }
        // Ресурсы закрываются в порядке, обратном регистрации
        val ordered = snapshot.asReversed()

        val startedAt = System.nanoTime()
        withContext(a4.f0_2.e) {
            val deadline = System.nanoTime() + timeoutMs * 1_000_000

            val errors = mutableListOf<String>()
            val steps = mutableListOf<CloseStepResult>()
            for (entry in ordered) {
                // Integer division truncates, so less than 1 ms left gives 0 and skips the
                // graceful attempt.
                val remainingMs = (deadline - System.nanoTime()) / 1_000_000L
                // Если общий таймаут исчерпан или закрытие зависло — закрываем принудительно
                val step = if (remainingMs > 0) {
                    withTimeoutOrNull(remainingMs) { closeEntry(entry, errors) }
                } else {
                    null
                }
                // A null step means the graceful close timed out or was skipped, so the forced
                // action runs instead.
                steps.add(step ?: forceCloseEntry(entry, errors))
            }

            CloseReport(name, (System.nanoTime() - startedAt) / 1_000_000L, steps.any { it.timedOut }, steps, errors,
                steps.filter { !it.success }.map { it.name }).also { result = it }
        }
    }

    private suspend fun closeEntry(entry: ShutdownEntry, errors: MutableList<String>): CloseStepResult {
        var failure: Throwable? = null
        val start = System.nanoTime()
        try {
            (entry.closeGracefully as suspend () -> Unit)()
        } catch (e: CancellationException) {
            // Rethrown so the timeout from stop's withTimeoutOrNull cancels this step instead of
            // being recorded as an ordinary failure.
            throw e
        } catch (e: Throwable) {
            failure = e
            errors.add("${entry.name}:$e")
        }
        val elapsedMs = (System.nanoTime() - start) / 1_000_000L
        return CloseStepResult(entry.name, elapsedMs, failure == null, false)
    }

    private suspend fun forceCloseEntry(entry: ShutdownEntry, errors: MutableList<String>): CloseStepResult {
        var failure: Throwable? = null
        val start = System.nanoTime()
        // The forced close has its own 200 ms limit, separate from the remaining budget.
        val finished = withTimeoutOrNull(200L) {
            try {
                (entry.closeForce as suspend () -> Unit)()
                true
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                failure = e
                errors.add("${entry.name}:$e")
                false
            }
        }
        // finished is null on timeout. If no exception was recorded, a synthetic timeout error
        // marks the step as failed.
        if (finished != true && failure == null) {
            failure = CancellationException("force close timed out")
            errors.add(entry.name + ":force close timed out")
        }
        val elapsedMs = (System.nanoTime() - start) / 1_000_000L
        // The final true marks the step as forced. The report's timeout flag is set if any step
        // has timedOut.
        return CloseStepResult(entry.name, elapsedMs, failure == null, true)
    }

}
