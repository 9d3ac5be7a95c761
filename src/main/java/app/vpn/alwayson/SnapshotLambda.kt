/*
 * Used by refreshSnapshot to overwrite only the start-allowed, Always-On and lockdown flags from
 * the controller's sources. The casts keep a null Always-On or lockdown value null, and other
 * snapshot fields stay as copied.
 */
package app.vpn.alwayson

/**
 * スナップショットの Always-On 関連フラグを最新の値で更新する。
 *
 * @param controller フラグの取得元を持つ Always-On コントローラーだよ。
 */
internal class SnapshotLambda(
    private val controller: AlwaysOnController,
) : suspend (VpnStateExtras) -> VpnStateExtras {

    override suspend operator fun invoke(snapshot: VpnStateExtras): VpnStateExtras {
        val allowed = controller.stateSource.isStartAllowed()
        val alwaysOn = controller.settingsSource.alwaysOn() as Boolean?
        val lockdown = controller.settingsSource.lockdown() as Boolean?
        return snapshot.copy(
            alwaysOn = alwaysOn,
            lockdownEnabled = lockdown,
            alwaysOnAllowed = allowed,
        )
    }
}
