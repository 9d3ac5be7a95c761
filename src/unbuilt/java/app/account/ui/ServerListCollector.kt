/*
 * Collects the saved server list from prefs through VpnStateSetter case 6.
 */
package app.account.ui

class ServerListCollector(
    private val viewModel: HomeViewModel,
) {
    suspend fun collect(){
        viewModel.prefs.serverList.collect(VpnStateSetter(viewModel,6))
    }
}
