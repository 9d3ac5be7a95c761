/*
 * Mirrors each VPN state emission into the vpnState field of the UI state.
 */
package app.account.ui

class StateCollector(
    private val viewModel: HomeViewModel,
    ) {
        suspend fun collect() {
            viewModel.vpnManager.state.collect(VpnStateSetter(viewModel, 0))
        }
    }
