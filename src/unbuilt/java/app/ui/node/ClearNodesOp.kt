package app.ui.node

import C.o_2
import I.K0_2
import I.d_2
import I.t_2
import J.C_2
import androidx.compose.runtime.Applier

class ClearNodesOp(kind: Int, inputLength: Int, outputLength: Int) : C_2(kind, inputLength, outputLength) {

    override fun a(reader: o_2, applier: Applier<*>, slots: K0_2, list: t_2) {
        val nodeApplier = applier as Applier<Any?>
        // Close groups until the writer is back at the root level, stepping the applier out of each node group.
        while (!((slots.v < 0 && slots.u > 0) || slots.v == 0)) {
            slots.D()
            // The applier steps up only when the closed group is a node group, keeping it in step
            // with the slot writer.
            if (d_2.m(slots.b, slots.p(slots.v))) nodeApplier.q()
            slots.i()
        }
        // The loop stops without closing the group at the stop level, so this call closes it.
        slots.i()
    }

    companion object {
        val instance = ClearNodesOp(0, 0, 3)
    }
}
