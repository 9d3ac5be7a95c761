/*
 * Holds six untyped, nullable properties and turns them into an F1.h_2. The properties are filled
 * either by the secondary constructor or by createFromKey. They must be set before build or
 * addMetadata is called, because both methods read them and fail on unset values. The companion
 * also adds or removes a context menu item whose id is derived from an item number.
 */
package app.rpc2

import android.view.Menu
import android.view.MenuItem
import java.security.GeneralSecurityException
import java.util.HashMap

/**
 * The members of RpcClient that belong to renamed library internals (Koin's instance context,
 * Firebase transport's event builder, Tink's key builder, Compose's text toolbar menu), moved here
 * unchanged so that the SDK's RPC client compiles on its own. Not built.
 */
class RpcClientOtherKinds() {
    var logger: Any? = null
    var scope: Any? = null
    var transport: Any? = null
    var metadata: Any? = null
    var nonce: Any? = null
    var transportName: Any? = null

    /**
     * The constructor stores its five arguments and derives transportName from them. For example,
     * if U4.a_2.a(transport) yields A and metadata is null, transportName becomes t:'A' -
     * q:'null'.
     */
    constructor(
        logger: T1.l_2,
        scope: T4.a_2,
        transport: kotlin.reflect.KClass<*>,
        metadata: Q4.a_2?,
        nonce: P4.a_2?,
    ) : this() {
        this.logger = logger
        this.scope = scope
        this.transport = transport
        this.metadata = metadata
        this.nonce = nonce
        transportName = "t:'${U4.a_2.a(transport)}' - q:'$metadata'"
    }

    @Suppress("UNCHECKED_CAST")
    fun addMetadata(key: String, value: String) {
        // metadata must be null or a HashMap. Null throws IllegalStateException, and any other
        // type throws ClassCastException. The unchecked cast does not check key or value types.
        val autoMetadata = metadata as HashMap<String, String>?
            ?: throw IllegalStateException("Property \"autoMetadata\" has not been set")
        autoMetadata[key] = value
    }

    @Suppress("UNCHECKED_CAST")
    fun build(): F1.h_2 {
        // Each unset property adds its label with a leading space. For example, if logger and
        // metadata are null, the message ends with " encodedPayload autoMetadata". nonce is not
        // checked, so it may stay null.
        var missing = if (transportName == null) " transportName" else ""
        if (logger == null) {
            missing += " encodedPayload"
        }
        if (scope == null) {
            missing += " eventMillis"
        }
        if (transport == null) {
            missing += " uptimeMillis"
        }
        if (metadata == null) {
            missing += " autoMetadata"
        }
        if (missing.isNotEmpty()) {
            throw IllegalStateException("Missing required properties:$missing")
        }
        // The casts require scope and transport to be Long and logger to be F1.l_2, or they throw
        // ClassCastException. nonce is cast to Int? and so may be null.
        return F1.h_2(
            transportName as String,
            nonce as Int?,
            logger as F1.l_2,
            scope as Long,
            transport as Long,
            metadata as HashMap<String, String>,
        )
    }

    companion object {
        @Throws(GeneralSecurityException::class)
        fun createFromKey(
            method: String,
            request: com.google.crypto.tink.shaded.protobuf.h_2,
            response: app.crypto.keys.X_2,
            registry: s2.r0_2,
            context: Int?,
        ): RpcClientOtherKinds {
            // The id requirement follows the registry value. RAW needs a null context, and any
            // other value needs a non-null one. A mismatch throws before any client is created.
            if (registry == s2.r0_2.RAW) {
                if (context != null) {
                    throw GeneralSecurityException("Keys with output prefix type raw should not have an id requirement.")
                }
            } else if (context == null) {
                throw GeneralSecurityException("Keys with output prefix type different from raw should have an id requirement.")
            }
            val client = RpcClientOtherKinds()
            client.transportName = method
            client.logger = n2.t_2.b(method)
            client.scope = request
            client.transport = response
            client.metadata = registry
            client.nonce = context
            return client
        }

        /**
         * Both the item id and its order come from l.j_2.c(itemId). Switch-map entries 1 to 4 pick
         * the copy, paste, cut and select-all titles, and any other entry throws
         * NoWhenBranchMatchedException.
         */
        fun addEditMenuItem(itemId: Int, menu: Menu) {
            val id = l.j_2.c(itemId)
            val titleRes = when (v0.b_2.`$EnumSwitchMapping$0`[l.j_2.c(itemId)]) {
                1 -> android.R.string.copy
                2 -> android.R.string.paste
                3 -> android.R.string.cut
                4 -> android.R.string.selectAll
                else -> throw NoWhenBranchMatchedException()
            }
            menu.add(
                Menu.NONE, id, l.j_2.c(itemId), titleRes
            ).setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM)
        }

        /**
         * The menu changes only when the item's presence differs from whether a listener is given.
         * This means repeated calls neither add duplicates nor try to remove an item that is
         * absent.
         */
        fun updateMenuItem(menu: Menu, itemId: Int, listener: (() -> Unit)?) {
            when {
                listener != null && menu.findItem(l.j_2.c(itemId)) == null ->
                    addEditMenuItem(itemId, menu)
                listener == null && menu.findItem(l.j_2.c(itemId)) != null ->
                    menu.removeItem(l.j_2.c(itemId))
            }
        }
    }
}
