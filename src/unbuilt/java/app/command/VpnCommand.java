package app.command;

import app.coroutines.CommandResult;

/**
 * Every command exposes its result handle through getResult.
 */
public abstract class VpnCommand {
    public abstract CommandResult getResult();
}
