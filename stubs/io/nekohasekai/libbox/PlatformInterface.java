/*
 * Stand-in for sing-box's libbox (io.nekohasekai.libbox), the gomobile binding of the sing-box
 * engine, which is not served anywhere this project builds. It holds only the members the app
 * calls, written from those callers.
 */
package io.nekohasekai.libbox;

/**
 * What the engine asks of the platform: the tun device, socket protection, the default-interface
 * monitor and interface listing. The app's VPN service implements it.
 */
public interface PlatformInterface {
    LocalDNSTransport localDNSTransport();

    boolean usePlatformAutoDetectInterfaceControl();

    void autoDetectInterfaceControl(int fd);

    int openTun(TunOptions options);

    boolean useProcFS();

    ConnectionOwner findConnectionOwner(int ipProtocol, String sourceAddress, int sourcePort,
                                        String destinationAddress, int destinationPort);

    void startDefaultInterfaceMonitor(InterfaceUpdateListener listener);

    void closeDefaultInterfaceMonitor(InterfaceUpdateListener listener);

    NetworkInterfaceIterator getInterfaces();

    boolean underNetworkExtension();

    boolean includeAllNetworks();

    WIFIState readWIFIState();

    StringIterator systemCertificates();

    void clearDNSCache();

    void sendNotification(Notification notification);
}
