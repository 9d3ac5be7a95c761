package app.process

import android.app.Application
import android.content.Context
import app.process.kind.ProcessKind
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The processes that a VPN service has registered itself in, by the suffix after the package name
 * ("vpn" for "pkg:vpn"). Library init matches a process name against them when the manifest does
 * not name the service's process.
 */
object ProcessRegistry {
    val names: MutableList<String> = CopyOnWriteArrayList()

    fun register(context: Context, kind: ProcessKind) {
        if (kind != ProcessKind.VPN) return
        val processName = Application.getProcessName() ?: return
        val suffix = processName.substringAfter(context.packageName + ":", "")
        if (suffix.isNotEmpty() && suffix !in names) names.add(suffix)
    }
}

/** This process's name, as the platform reports it. */
fun Application.currentProcessName(): String = Application.getProcessName() ?: ""
