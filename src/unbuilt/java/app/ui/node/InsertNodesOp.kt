/*
 * Descends the applier into nodes. Method a takes the first input as an array and calls down on
 * each element in array order, so the last element ends as the current node.
 */
package app.ui.node

import C.o_2
import I.K0_2
import I.t_2
import J.C_2
import androidx.compose.runtime.Applier
import k0.d_2

class InsertNodesOp(kind: Int, inputLength: Int, outputLength: Int) : C_2(kind, inputLength, outputLength) {

    override fun a(reader: o_2, applier: Applier<*>, slots: K0_2, list: t_2) {
        val nodeApplier = applier as Applier<Any?>
        for (node in (reader.e(0) as Array<Any?>)) {
            nodeApplier.down(node)
        }
    }

    override fun c(index: Int): String {
        return if (d_2.e0(index, 0)) "nodes" else super.c(index)
    }

    companion object {
        val instance = InsertNodesOp(0, 1, 1)
    }
}
