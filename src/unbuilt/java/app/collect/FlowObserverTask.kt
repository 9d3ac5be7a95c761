/*
 * Runs one of three pointer-input coroutine bodies as a hand-built state machine; `kind` picks the
 * body, `label` records where to resume, and `scope` carries the pointer scope across suspensions.
 * Kind 0 repeatedly awaits Initial-pass events and passes a boolean derived from each one to the
 * `fd.c_2` callback, without ever finishing. Kind 1 waits for a first change, then follows one
 * pointer through Main-pass events, writing its id and position into the `o.e_2` target until no
 * change has the `d` flag set. Kind 2 waits for a down change, publishes its position into the
 * target's press state and then waits for the matching up change. `invoke` always runs `create`
 * first and then `invokeSuspend`, so every run starts with `label` 0.
 */
package app.collect

import app.ads.coroutine.n1_2

/**
 * Pointer-input coroutine bodies sharing one class; [kind] selects which body runs.
 */
class FlowObserverTask(
    @JvmField val target: Any?,
    completion: wc.c_2?,
    @JvmField val kind: Int
) : yc.h_2(completion), fd.e_2 {

    /**
     * Resume point for `invokeSuspend`: 0 before the first await, 1 after the first await, and 2
     * after the second await in kinds 1 and 2; any other value throws.
     */
    @JvmField
    var label: Int = 0

    /**
     * Pointer scope kept across suspensions; `create` sets it from its input, and each branch
     * reads it back when resumed.
     */
    @JvmField
    var scope: Any? = null

    /**
     * Builds a fresh instance of the same kind, casting `target` to that kind's type, so a target
     * of the wrong type fails here with a ClassCastException.
     */
    override fun create(input: Any?, completion: wc.c_2?): wc.c_2 {
        when (kind) {
            0 -> {
                val task = FlowObserverTask(target as fd.c_2, completion, 0)
                task.scope = input
                return task
            }
            1 -> {
                val task = FlowObserverTask(target as o.e_2, completion, 1)
                task.scope = input
                return task
            }
            else -> {
                val task = FlowObserverTask(target as a0.b_2, completion, 2)
                task.scope = input
                return task
            }
        }
    }

    /**
     * `p1` must be a `q1.a0_2` pointer scope and `p2` the continuation; each call starts a new
     * instance from label 0, passing `sc.q_2.a` as the initial result.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val pointerScope = p1 as q1.a0_2
        val continuation = p2 as wc.c_2
        return when (kind) {
            0 -> {
                // This body never completes, so the caller always sees a suspension
                (create(pointerScope, continuation) as FlowObserverTask).invokeSuspend(sc.q_2.a)
                xc.a_2.COROUTINE_SUSPENDED
            }
            1 -> (create(pointerScope, continuation) as FlowObserverTask).invokeSuspend(sc.q_2.a)
            else -> (create(pointerScope, continuation) as FlowObserverTask).invokeSuspend(sc.q_2.a)
        }
    }

    override fun invokeSuspend(result: Any?): Any? {
        when (kind) {
            0 -> {
                val suspended = xc.a_2.COROUTINE_SUSPENDED
                var current = result
                val pointerScope: q1.a0_2
                // On the first entry, `id.a_2.I` checks the incoming result before the first
                // await; on a resume, the awaited event is already in `current`.
                when (label) {
                    0 -> {
                        id.a_2.I(current)
                        pointerScope = scope as q1.a0_2
                        scope = pointerScope
                        label = 1
                        current = pointerScope.b(q1.j_2.Initial, this)
                        if (current === suspended) {
                            return suspended
                        }
                    }
                    1 -> {
                        pointerScope = scope as q1.a0_2
                        id.a_2.I(current)
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // Report every event of the initial pass to the callback
                do {
                    val event = current as q1.i_2
                    (target as fd.c_2).invoke(!he.d_2.y(event))
                    scope = pointerScope
                    label = 1
                    // Awaits the next Initial-pass event; an immediate result goes round the loop
                    // again instead of returning, so events that are already available are handled
                    // without suspending.
                    current = pointerScope.b(q1.j_2.Initial, this)
                } while (current !== suspended)
                return suspended
            }
            1 -> {
                val selection = target as o.e_2
                var suspended: Any? = xc.a_2.COROUTINE_SUSPENDED
                var current = result
                val pointerScope: q1.a0_2
                var awaitingEvents = false
                when (label) {
                    0 -> {
                        id.a_2.I(current)
                        pointerScope = scope as q1.a0_2
                        scope = pointerScope
                        label = 1
                        // The value from `n1_2.c` is read as a single `q1.r_2` change, and
                        // tracking starts from its id and position.
                        current = n1_2.c(pointerScope, this, 2)
                        if (current === suspended) {
                            return suspended
                        }
                    }
                    1 -> {
                        pointerScope = scope as q1.a0_2
                        id.a_2.I(current)
                    }
                    2 -> {
                        pointerScope = scope as q1.a0_2
                        id.a_2.I(current)
                        awaitingEvents = true
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                if (!awaitingEvents) {
                    val down = current as q1.r_2
                    val downId = down.a
                    selection.z = q1.q_2(downId)
                    val downPosition = down.c
                    selection.t = d1.c_2(downPosition)
                    scope = pointerScope
                    label = 2
                    // Sets label 2 so that a resume goes straight into the event loop below and
                    // skips the first-change step.
                    current = pointerScope.b(q1.j_2.Main, this)
                    if (current === suspended) {
                        return suspended
                    }
                }
                do {
                    // Each event's `a` is a list of changes, and only the changes whose `d` flag
                    // is set are kept.
                    val changes = (current as q1.i_2).a as List<*>
                    val pressed = ArrayList<Any?>(changes.size)
                    val size = changes.size
                    var index = 0
                    for (i in 0 until size) {
                        val change = changes[i]
                        if ((change as q1.r_2).d) {
                            pressed.add(change)
                        }
                    }
                    val pressedSize = pressed.size
                    // Prefer the pointer already being tracked
                    var match: Any? = null
                    while (true) {
                        if (index >= pressedSize) {
                            match = null
                            break
                        }
                        match = pressed[index]
                        val pointerId = (match as q1.r_2).a
                        val tracked = selection.z
                        if (tracked != null && pointerId == tracked.a) {
                            break
                        }
                        index++
                    }
                    // If the tracked pointer is not among the kept changes, `tc.l_2.h0` picks the
                    // replacement: with tracked id 3 and kept ids [5, 3], id 3 stays tracked, but
                    // with [5, 7] tracking moves to whatever `h0` returns.
                    var change = match as q1.r_2?
                    if (change == null) {
                        change = tc.l_2.h0(pressed) as q1.r_2?
                    }
                    if (change != null) {
                        val changeId = change.a
                        selection.z = q1.q_2(changeId)
                        val changePosition = change.c
                        selection.t = d1.c_2(changePosition)
                    }
                    // An event with no kept changes ends the gesture: the tracked id is cleared
                    // and the body completes with `sc.q_2.a` instead of suspending.
                    if (pressed.isEmpty()) {
                        selection.z = null
                        suspended = sc.q_2.a
                        break
                    }
                    scope = pointerScope
                    label = 2
                    current = pointerScope.b(q1.j_2.Main, this)
                } while (current !== suspended)
                return suspended
            }
            else -> {
                var suspended: Any? = xc.a_2.COROUTINE_SUSPENDED
                var current = result
                var pointerScope: q1.a0_2? = null
                var awaitingUp = false
                when (label) {
                    0 -> {
                        id.a_2.I(current)
                        pointerScope = scope as q1.a0_2
                        scope = pointerScope
                        label = 1
                        // First await: `e7.f_2.m` yields the down change that the rest of the body
                        // reads.
                        current = e7.f_2.m(pointerScope, this)
                        if (current === suspended) {
                            return suspended
                        }
                    }
                    1 -> {
                        pointerScope = scope as q1.a0_2
                        id.a_2.I(current)
                    }
                    2 -> {
                        id.a_2.I(current)
                        awaitingUp = true
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                if (!awaitingUp) {
                    val down = current as q1.r_2
                    // `a()` is called on the down change before its position is published.
                    down.a()
                    val owner = target as a0.b_2
                    val position = down.c
                    val pressState = owner.u as p.k_2
                    val press = p.i_2(position)
                    // Writes a new `p.i_2` built from the down position into the state holder `a`
                    // of the target's `u` field.
                    pressState.a.setValue(press)
                    // `scope` is cleared because the pointer scope is not read after this await;
                    // on a resume at label 2, the code skips straight to the up-change handling.
                    scope = null
                    label = 2
                    // The result of `n1_2.d` may be null, so it is cast to a nullable change
                    // below.
                    current = n1_2.d(pointerScope, q1.j_2.Main, this)
                    if (current === suspended) {
                        return suspended
                    }
                }
                val up = current as q1.r_2?
                if (up != null) {
                    up.a()
                }
                // Completes with `sc.q_2.a` whether or not an up change arrived.
                suspended = sc.q_2.a
                return suspended
            }
        }
    }
}
