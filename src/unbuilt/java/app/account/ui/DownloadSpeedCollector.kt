/*
 * Copies each download speed value into downloadSpeedBps on the UI state.
 */
package app.account.ui

class DownloadSpeedCollector(
    private val viewModel: HomeViewModel,
) {
    suspend fun collect() {
        viewModel.vpnManager.downloadSpeed.collect(VpnStateSetter(viewModel, 3))
    }
}
