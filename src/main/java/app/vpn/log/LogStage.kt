package app.vpn.log

/** A step that structured lines are written for, such as always-on's "system-start". */
class LogStage(val component: LogComponent, val step: String)
