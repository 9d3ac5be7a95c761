/*
 * Copies each upload speed value into uploadSpeedBps on the UI state.
 */
package app.account.ui

class UploadSpeedCollector(
    private val viewModel: HomeViewModel,
) {
    suspend fun collect() {
        viewModel.vpnManager.uploadSpeed.collect(VpnStateSetter(viewModel,2))
    }
}
