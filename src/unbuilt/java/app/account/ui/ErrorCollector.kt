/*
 * Each error message from the VPN manager clears the UI loading flag.
 */
package app.account.ui

class ErrorCollector(
    private val viewModel: HomeViewModel,
) {
    suspend fun collect() {
        viewModel.vpnManager.errorMessage.collect(VpnStateSetter(viewModel, 5))
    }
}
