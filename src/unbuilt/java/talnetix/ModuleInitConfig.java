/*
 * Holds four module-init collaborators, which the constructor takes once and keeps in final public
 * fields for other code to read.
 */
package talnetix;

import ad.webview.ClockSource;
import ad.webview.GetInitModuleListeners;
import ad.webview.GetIsModulesInitEnabled;

/**
 * Bundles module-init collaborators. The field diagnosticEventSender stores the
 * sendDiagnosticEvent argument, whose type is ClockSource.
 */
public final class ModuleInitConfig {
    public final GetInitModuleListeners initModuleListeners;
    public final ClockSource diagnosticEventSender;
    public final kotlinx.coroutines.CoroutineDispatcher ioDispatcher;
    public final GetIsModulesInitEnabled isModulesInitEnabled;

    public ModuleInitConfig(GetInitModuleListeners initModuleListeners, ClockSource sendDiagnosticEvent, kotlinx.coroutines.CoroutineDispatcher ioDispatcher, GetIsModulesInitEnabled getIsModulesInitEnabled) {
        // All four arguments go through the same check before any field is assigned, each labelled
        // with its parameter name.
        gd.l_2.f(initModuleListeners, "getInitModuleListeners");
        gd.l_2.f(sendDiagnosticEvent, "sendDiagnosticEvent");
        gd.l_2.f(ioDispatcher, "ioDispatcher");
        gd.l_2.f(getIsModulesInitEnabled, "getIsModulesInitEnabled");
        // The fields are final, so these are their only writes and no field can later point to
        // another object.
        this.initModuleListeners = initModuleListeners;
        this.diagnosticEventSender = sendDiagnosticEvent;
        this.ioDispatcher = ioDispatcher;
        this.isModulesInitEnabled = getIsModulesInitEnabled;
    }
}
