/*
 * Takes the applier's node from l, casts it to ComposeNodeLifecycleCallback and calls its b
 * method; a node of any other type makes the cast throw ClassCastException.
 */
package app.ui.node

import C.o_2
import I.K0_2
import I.t_2
import J.C_2
import androidx.compose.runtime.Applier
import androidx.compose.runtime.ComposeNodeLifecycleCallback

class NodeCallbackOp(kind: Int, inputLength: Int, outputLength: Int) : C_2(kind, inputLength, outputLength) {

    override fun a(reader: o_2, applier: Applier<*>, slots: K0_2, list: t_2) {
        val node = applier.l()
        (node as ComposeNodeLifecycleCallback).b()
    }

    companion object {
        val instance = NodeCallbackOp(0, 0, 3)
    }
}
