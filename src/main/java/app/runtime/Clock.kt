package app.runtime

/** The controller's time source, in milliseconds. */
fun interface Clock {
    fun now(): Long
}
