/*
 * Copies each saved server name from prefs into serverName on the UI state.
 */
package app.account.ui

class ServerNameCollector(
    private val viewModel: HomeViewModel,
) {
    suspend fun collect() {
        viewModel.prefs.serverName.collect(VpnStateSetter(viewModel,1))
    }
}
