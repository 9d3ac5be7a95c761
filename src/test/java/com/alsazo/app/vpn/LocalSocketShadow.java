package com.alsazo.app.vpn;

import android.net.Credentials;
import android.net.LocalSocketAddress;
import android.os.Process;

import java.io.FileDescriptor;
import java.io.IOException;
import java.net.StandardProtocolFamily;
import java.net.UnixDomainSocketAddress;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.channels.ByteChannel;
import java.nio.channels.Channel;
import java.nio.ByteBuffer;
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
 * LocalSocket and LocalServerSocket share. It binds, listens, accepts, connects, streams and closes;
 * Os.dup gives a second descriptor for the same channel, which stays open until its last descriptor
 * closes. The peer of a connection is this process's uid, or peerUid where a test sets one.
 */
@Implements(className = "android.net.LocalSocketImpl")
public class LocalSocketShadow {
    static final Map<FileDescriptor, Channel> CHANNELS = new ConcurrentHashMap<>();

    /** The uid that getPeerCredentials reports; null means this process's own. */
    public static volatile Integer peerUid;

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
    protected void connect(LocalSocketAddress address, int timeout) throws IOException {
        FileDescriptor fd = ReflectionHelpers.getField(impl, "fd");
        if (fd == null) throw new IOException("socket not created");
        CHANNELS.put(fd, SocketChannel.open(UnixDomainSocketAddress.of(address.getName())));
    }

    // Own streams: the JDK's Channels streams share one lock, so a blocked read would hold up writes.
    @Implementation
    protected InputStream getInputStream() throws IOException {
        ByteChannel channel = connected();
        return new InputStream() {
            @Override
            public int read() throws IOException {
                byte[] one = new byte[1];
                return read(one, 0, 1) == -1 ? -1 : one[0] & 0xff;
            }

            @Override
            public int read(byte[] b, int off, int len) throws IOException {
                if (len == 0) return 0;
                return channel.read(ByteBuffer.wrap(b, off, len));
            }
        };
    }

    @Implementation
    protected OutputStream getOutputStream() throws IOException {
        ByteChannel channel = connected();
        return new OutputStream() {
            @Override
            public void write(int b) throws IOException {
                write(new byte[] {(byte) b}, 0, 1);
            }

            @Override
            public void write(byte[] b, int off, int len) throws IOException {
                ByteBuffer buffer = ByteBuffer.wrap(b, off, len);
                while (buffer.hasRemaining()) channel.write(buffer);
            }
        };
    }

    @Implementation
    protected void setOption(int optID, Object value) {
        // Timeouts and buffer sizes have no effect on the JVM channels.
    }

    @Implementation
    protected Credentials getPeerCredentials() throws IOException {
        connected();
        Integer uid = peerUid;
        return new Credentials(Process.myPid(), uid != null ? uid : Process.myUid(), Process.myUid());
    }

    @Implementation
    protected void close() throws IOException {
        FileDescriptor fd = ReflectionHelpers.getField(impl, "fd");
        Channel channel = fd == null ? null : CHANNELS.remove(fd);
        if (channel != null && !CHANNELS.containsValue(channel)) channel.close();
        ReflectionHelpers.setField(impl, "fd", null);
    }

    private ByteChannel connected() throws IOException {
        Channel channel = CHANNELS.get((FileDescriptor) ReflectionHelpers.getField(impl, "fd"));
        if (!(channel instanceof SocketChannel)) throw new IOException("socket not connected");
        return (SocketChannel) channel;
    }

    /** Os.dup: a new descriptor for the same channel. */
    @Implements(android.system.Os.class)
    public static class OsShadow {
        @Implementation
        protected static FileDescriptor dup(FileDescriptor fd) throws android.system.ErrnoException {
            Channel channel = CHANNELS.get(fd);
            if (channel == null) throw new android.system.ErrnoException("dup", android.system.OsConstants.EBADF);
            FileDescriptor copy = new FileDescriptor();
            CHANNELS.put(copy, channel);
            return copy;
        }
    }
}
