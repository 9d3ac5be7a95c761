package com.alsazo.app.vpn

/**
 * What a connect attempt ends with, as UiHelpers.retryUntilConnected returns it: a ConnectOutcome
 * or a ConnectFailed. checkResult hands one in when a result is already there.
 */
interface ConnectResult
