package com.lanlevio.basevpn

import logging.Logger

/** The SDK's logger for tests: one line per call on standard output. */
object TestLogger : Logger {
    override fun debug(message: String) = println("D $message")
    override fun info(message: String) = println("I $message")
    override fun warn(message: String) = println("W $message")
    override fun error(message: String) = println("E $message")
}
