/*
 * Fixed limits: a 500000 ms (500 s) idle timeout, 100 clients and a queue capacity of 256.
 */
package app.rpc.unixserver;

public final class ServerLimits {
    public final int idleTimeoutMs = 500000;
    public final int maxClients = 100;
    public final int queueCapacity = 256;
}
