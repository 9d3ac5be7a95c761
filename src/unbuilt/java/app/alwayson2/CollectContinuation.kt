/*
 * Passes a list of items to collectAll together with this connector.
 */
package app.alwayson2

private suspend fun <T> VpnConnector.collectItems(items: List<T>) {
                    collectAll(items, this)
                }
