package com.alsazo.app.vpn

/** Publishes a status transition for an attempt while that attempt is still current. */
class StatusPublisher(private val update: (Long, (AttemptStatus) -> AttemptStatus) -> Boolean) {
    fun publish(attemptId: Long, transition: (AttemptStatus) -> AttemptStatus): Boolean =
        update(attemptId, transition)
}
