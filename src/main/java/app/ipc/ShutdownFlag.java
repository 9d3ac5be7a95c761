/*
 * One mutable flag, made volatile so that a write on one thread is seen by reads on other threads.
 */
package app.ipc;

public final class ShutdownFlag {
    public volatile boolean ready;
}
