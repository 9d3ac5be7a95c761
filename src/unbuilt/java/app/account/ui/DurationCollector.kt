/*
 * Copies each duration value into durationSeconds on the UI state.
 */
package app.account.ui

class DurationCollector(
    private val viewModel: HomeViewModel,
) {
    suspend fun collect() {
        viewModel.vpnManager.duration.collect(VpnStateSetter(viewModel, 4))
    }
}
