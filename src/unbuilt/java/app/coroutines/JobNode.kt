/*
 * Base class for nodes registered on a job; its dispose detaches the node from the job. When the
 * job's state is this very node, dispose swaps the state to EMPTY_ACTIVE with compare-and-set,
 * retrying if the state changed meanwhile. When the state is an incomplete holder with a list, it
 * unlinks the node through a Removed marker on its successor. Any other state leaves dispose with
 * nothing to do, and subclasses report cancellation status and handle cancellation causes.
 */
package app.coroutines

import kotlinx.coroutines.internal.LockFreeLinkedListNode
import kotlinx.coroutines.internal.Removed

internal abstract class JobNode : LockFreeLinkedListNode(), DisposableHandle, Incomplete {
    /**
     * A node standing alone as the job's state reports itself active and carries no list.
     */
    override val isActive: Boolean get() = true
    override val list: NodeList? get() = null
    override fun dispose() {
        val job = job
        while (true) {
            val state = JobSupport.d.get(job)
            if (state !is JobNode) {
                // The job keeps its nodes in a list: unlink this node from it
                if (state is Incomplete && state.list != null) {
                    while (true) {
                        val next = LockFreeLinkedListNode.d.get(this)
                        // A Removed marker or a link back to this node means there is nothing left
                        // to unlink.
                        if (next is Removed || next === this) {
                            return
                        }
                        next as LockFreeLinkedListNode
                        var removed = LockFreeLinkedListNode.f.get(next) as Removed?
                        if (removed == null) {
                            removed = Removed(next)
                            LockFreeLinkedListNode.f.set(next, removed)
                        }
                        // If another thread changed the link first, the loop reads it again and
                        // retries.
                        if (LockFreeLinkedListNode.d.compareAndSet(this, next, removed)) {
                            next.f()
                            return
                        }
                    }
                }
                return
            }
            // The state is a different single node, so this node is no longer attached.
            if (state !== this) {
                return
            }
            // This node is the job's only one: the job becomes empty and active again
            if (JobSupport.d.compareAndSet(job, state, EMPTY_ACTIVE)) {
                return
            }
        }
    }
    /**
     * Must be assigned before dispose, parent or toString runs; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    public lateinit var job: JobSupport
    public open val parent: Job get() = job
    public abstract fun isCancelling(): Boolean
    public abstract fun handleCancel(cause: Throwable?)
    /**
     * Prints the node class name, this node's hex address and then the job's hex address.
     */
    override fun toString() = "${this::class.java.simpleName}@${hexAddress(this) }[job@${hexAddress(job) }]"
}
