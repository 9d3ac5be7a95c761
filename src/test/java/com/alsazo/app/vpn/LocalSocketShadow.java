package com.alsazo.app.vpn;

import android.net.LocalSocketAddress;

import java.io.FileDescriptor;
import java.io.IOException;
import java.net.StandardProtocolFamily;
import java.net.UnixDomainSocketAddress;
import java.nio.channels.Channel;
import java.nio.channels.ServerSocketChannel;
import java.nio.channels.SocketChannel;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.util.ReflectionHelpers;

/**
 * The host's part of Android's local (unix-domain) sockets, whose native calls Robolectric does not
 * have: a filesystem socket is a JVM unix-domain channel, looked up by the descriptor object that
 * LocalSocket and LocalServerSocket share. It binds, listens, accepts and closes; nothing here
 * connects to it (the helper's stand-in does not protect sockets), so accepted connections carry
 * no data.
 */
@Implements(className = "android.net.LocalSocketImpl")
public class LocalSocketShadow {
    static final Map<FileDescriptor, Channel> CHANNELS = new ConcurrentHashMap<>();

    @RealObject Object impl;

    @Implementation
    protected void create(int sockType) throws IOException {
        if (ReflectionHelpers.getField(impl, "fd") != null) throw new IOException("LocalSocketImpl already has an fd");
        ReflectionHelpers.setField(impl, "fd", new FileDescriptor());
    }

    @Implementation
    protected void bind(LocalSocketAddress endpoint) throws IOException {
        FileDescriptor fd = ReflectionHelpers.getField(impl, "fd");
        if (fd == null) throw new IOException("socket not created");
        if (endpoint.getNamespace() != LocalSocketAddress.Namespace.FILESYSTEM) throw new IOException("filesystem sockets only");
        CHANNELS.put(fd, ServerSocketChannel.open(StandardProtocolFamily.UNIX).bind(UnixDomainSocketAddress.of(endpoint.getName())));
    }

    @Implementation
    protected void listen(int backlog) throws IOException {
        if (!(CHANNELS.get((FileDescriptor) ReflectionHelpers.getField(impl, "fd")) instanceof ServerSocketChannel)) {
            throw new IOException("socket not bound");
        }
    }

    @Implementation
    protected void accept(@org.robolectric.annotation.ClassName("android.net.LocalSocketImpl") Object accepted) throws IOException {
        Channel server = CHANNELS.get((FileDescriptor) ReflectionHelpers.getField(impl, "fd"));
        if (!(server instanceof ServerSocketChannel)) throw new IOException("socket not listening");
        SocketChannel client = ((ServerSocketChannel) server).accept();
        FileDescriptor fd = new FileDescriptor();
        CHANNELS.put(fd, client);
        ReflectionHelpers.setField(accepted, "fd", fd);
    }

    @Implementation
    protected void close() throws IOException {
        FileDescriptor fd = ReflectionHelpers.getField(impl, "fd");
        Channel channel = fd == null ? null : CHANNELS.remove(fd);
        if (channel != null) channel.close();
        ReflectionHelpers.setField(impl, "fd", null);
    }
}
