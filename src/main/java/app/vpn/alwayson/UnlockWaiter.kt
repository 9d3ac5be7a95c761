/*
 * Runs the stored callback as a suspend function with no arguments; the scope passed in is not
 * used.
 */
package app.vpn.alwayson

import kotlinx.coroutines.CoroutineScope

/**
 * ユーザーのロック解除時に登録されたコールバックを実行する。
 *
 * @param unlockCallback ロック解除時に呼び出すコールバックだよ。
 */
internal class UnlockWaiter(
    private val unlockCallback: Any?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        @Suppress("UNCHECKED_CAST")
        (unlockCallback as suspend () -> Unit).invoke()
    }
}
