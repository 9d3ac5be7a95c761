/*
 * Stand-in for sing-box's libbox (io.nekohasekai.libbox), the gomobile binding of the sing-box
 * engine, which is not served anywhere this project builds. It holds only the members the app
 * calls, written from those callers.
 */
package io.nekohasekai.libbox;

import android.os.ParcelFileDescriptor;

import java.net.DatagramSocket;

/**
 * The engine's command server, which also runs the box service. Starting a service does what the
 * engine does with the platform: it checks the config, starts the platform's default-interface
 * monitor when the route asks for auto_detect_interface, opens the tun through
 * PlatformInterface.openTun with the tun inbound's options (the override's package lists in place
 * of the config's), and has each remote outbound's socket protected through
 * autoDetectInterfaceControl. It carries no traffic: there is no engine behind it.
 */
public final class CommandServer {
    private final CommandServerHandler handler;
    private final PlatformInterface platform;
    private final Object lock = new Object();
    private boolean started;
    private boolean closed;
    /** The running service, or null. */
    private Service service;

    public CommandServer(CommandServerHandler handler, PlatformInterface platformInterface) {
        this.handler = handler;
        this.platform = platformInterface;
    }

    /** Opens the command channel; setup must have run, as the channel lives under its base path. */
    public void start() {
        synchronized (lock) {
            if (Libbox.setupOptions == null) {
                throw new IllegalStateException("libbox: setup has not run");
            }
            if (closed) {
                throw new IllegalStateException("command server closed");
            }
            started = true;
        }
    }

    /** Starts the service from the config, or replaces the running one with it. */
    public void startOrReloadService(String configContent, OverrideOptions options) {
        BoxConfig config = BoxConfig.parse(configContent);
        synchronized (lock) {
            if (!started || closed) {
                throw new IllegalStateException("command server is not running");
            }
            if (service != null) {
                service.close();
                service = null;
            }
            Service next = new Service(config, options);
            next.start();
            service = next;
        }
    }

    /** Stops the running service, if any. */
    public void closeService() {
        synchronized (lock) {
            if (service != null) {
                service.close();
                service = null;
            }
        }
    }

    /** Closes the command channel; a running service is left to closeService. */
    public void close() {
        synchronized (lock) {
            closed = true;
            started = false;
        }
    }

    private final class Service implements InterfaceUpdateListener {
        private final BoxConfig config;
        private final OverrideOptions options;
        private boolean monitoring;

        Service(BoxConfig config, OverrideOptions options) {
            this.config = config;
            this.options = options;
        }

        void start() {
            try {
                // The network manager comes up before the inbounds, so the default interface is
                // known when the tun opens.
                if (config.autoDetectInterface) {
                    platform.startDefaultInterfaceMonitor(this);
                    monitoring = true;
                }
                if (config.tun != null) {
                    int fd = platform.openTun(config.tunOptions(options));
                    if (fd < 0) {
                        throw new IllegalStateException("open tun: invalid file descriptor " + fd);
                    }
                }
                if (config.autoDetectInterface && platform.usePlatformAutoDetectInterfaceControl()) {
                    for (int i = 0; i < config.dialers.size(); i++) {
                        protectDialer(config.dialers.get(i).optString("tag", "outbound"));
                    }
                }
            } catch (RuntimeException e) {
                close();
                throw e;
            }
        }

        /**
         * Before a remote outbound dials, the engine hands its socket to the platform so that it
         * bypasses the tun. A failed protection fails that dial only, which the engine logs.
         */
        private void protectDialer(String tag) {
            try (DatagramSocket socket = new DatagramSocket();
                 ParcelFileDescriptor descriptor = ParcelFileDescriptor.fromDatagramSocket(socket)) {
                platform.autoDetectInterfaceControl(descriptor.getFd());
            } catch (Throwable e) {
                handler.writeDebugMessage("outbound/" + tag + ": protect socket: " + e);
            }
        }

        void close() {
            if (monitoring) {
                monitoring = false;
                platform.closeDefaultInterfaceMonitor(this);
            }
        }

        @Override
        public void updateDefaultInterface(String interfaceName, int interfaceIndex, boolean isExpensive, boolean isConstrained) {
            if (interfaceName == null || interfaceName.isEmpty()) {
                handler.writeDebugMessage("network: no default interface");
                return;
            }
            // The engine refreshes its interface list on every change and routes by that list.
            boolean listed = false;
            NetworkInterfaceIterator interfaces = platform.getInterfaces();
            while (interfaces.hasNext()) {
                NetworkInterface candidate = interfaces.next();
                if (interfaceName.equals(candidate.getName())) {
                    listed = true;
                }
            }
            handler.writeDebugMessage("network: updated default interface " + interfaceName
                    + ", index " + interfaceIndex + (listed ? "" : " (not listed)")
                    + (isExpensive ? ", expensive" : ""));
        }
    }
}
