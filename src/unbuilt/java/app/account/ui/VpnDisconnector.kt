/*
 * collect() only calls refreshAccount on the view model and returns when it does.
 */
package app.account.ui

class VpnDisconnector(
    private val viewModel: HomeViewModel,
) {
    suspend fun collect() {
        viewModel.refreshAccount()
    }
}
