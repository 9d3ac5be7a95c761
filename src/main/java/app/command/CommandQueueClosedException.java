/*
 * Checked exception for a queue closed during poll(), with a fixed message and no cause.
 */
package app.command;

public final class CommandQueueClosedException extends Exception {
    public CommandQueueClosedException() {
        super("CommandQueue was closed during poll()", (Throwable) null);
    }
}
