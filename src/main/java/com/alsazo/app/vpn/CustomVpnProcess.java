/*
 * Launches and supervises a bundled native helper in client mode, after checking its SHA-256
 * against an asset manifest. start builds a one-line JSON configure message and writes it to the
 * child's stdin. The message holds the server's transport config, the device identity, random
 * SOCKS credentials and the protect-socket server's path and token. start then waits up to 15
 * seconds for a ready line and validates it. On success it returns the local SOCKS port and
 * credentials; on a failure it tears the child down with stop and rethrows. stop shares the
 * process, writer, pump and executor fields with start and releases them in a fixed order.
 */
package com.alsazo.app.vpn;

import android.util.Base64;

import androidx.lifecycle.f0;

import com.alsazo.app.data.model.ForSureEnhancedCredential;
import com.alsazo.app.data.model.PrivateTransportConfig;
import com.alsazo.app.data.model.Server;

import compat.ProcessUtils;
import kotlin.io.TextStreamsKt;
import support.ResultSupport;
import tasks.LineReaderTask;
import app.vpn.ui.VpnUiKt;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONObject;

public final class CustomVpnProcess {
    public final SingBoxTunnelService tunnelService;
    public final Server server;
    public final PrivateIdentity deviceIdentity;
    public final ProtectSocketServer runtime;
    public final ForSureEnhancedCredential forSureCredential;
    public final ProcessEventSink eventSink;
    /**
     * Volatile because TunnelHandle reads and clears it outside start; while it is non-null a
     * further start throws.
     */
    public volatile Process process;
    /**
     * Carries newline-terminated JSON commands to the child's stdin; set by start, closed and
     * cleared by stop.
     */
    public OutputStreamWriter stdinWriter;
    public ProcessPump outputPump;
    /**
     * Two-thread pool created per start for the LineReaderTask and f0 tasks, shut down with
     * shutdownNow in stop.
     */
    public ExecutorService executor;

    public CustomVpnProcess(
        SingBoxTunnelService tunnelService,
        Server server,
        PrivateIdentity deviceIdentity,
        ProtectSocketServer runtime,
        ForSureEnhancedCredential forSureCredential,
        ProcessEventSink eventSink
    ) {
        this.tunnelService = tunnelService;
        this.server = server;
        this.deviceIdentity = deviceIdentity;
        this.runtime = runtime;
        this.forSureCredential = forSureCredential;
        this.eventSink = eventSink;
    }

    public final CustomVpnEndpoint start() throws Exception {
        if (this.process != null) {
            throw new IllegalStateException("Custom VPN is already running");
        }
        PrivateTransportConfig config = VpnUiKt.toCustomVpnConfig(this.server);
        // The executable ships as a shared library in the app's native library directory and is
        // run directly by path.
        String binaryPath = new File(this.tunnelService.getApplicationInfo().nativeLibraryDir, "libump-private.so").getAbsolutePath();
        InputStream manifestStream = this.tunnelService.getAssets().open("private-manifest.json");
        String expectedSha256;
        try (BufferedReader manifestReader = new BufferedReader(new InputStreamReader(manifestStream, StandardCharsets.UTF_8), 8192)) {
            String manifest = TextStreamsKt.readText(manifestReader);
            // getString throws if the manifest lacks a sha256 key, so a malformed manifest aborts
            // before the binary is hashed or started.
            expectedSha256 = new JSONObject(manifest).getString("sha256");
        }
        // The bundled binary must match the hash listed in the asset manifest.
        File binary = new File(binaryPath);
        MessageDigest digest = MessageDigest.getInstance("SHA-256");
        try (InputStream stream = new FileInputStream(binary)) {
            // The file is hashed in 1 MiB chunks, so a large binary is never loaded whole into
            // memory.
            byte[] buffer = new byte[1048576];
            while (true) {
                int read = stream.read(buffer);
                if (read < 0) {
                    break;
                }
                digest.update(buffer, 0, read);
            }
        }

        byte[] digestBytes = digest.digest();
        StringBuilder actualSha256 = new StringBuilder();
        for (byte b : digestBytes) {
            // Each byte becomes two lowercase hex digits, negative bytes included (-1 gives ff),
            // so the 32-byte digest yields 64 characters. The comparison is case-sensitive, so the
            // manifest value must be lowercase.
            actualSha256.append(String.format("%02x", b));
        }
        if (!Objects.equals(actualSha256.toString(), expectedSha256)) {
            throw new IllegalStateException("Custom VPN binary integrity check failed");
        }
        SecureRandom secureRandom = new SecureRandom();
        byte[] bytes = new byte[24];
        secureRandom.nextBytes(bytes);
        // Flags 11 combine URL_SAFE, NO_PADDING and NO_WRAP. The 24 random bytes therefore give a
        // 32-character username and the 32 password bytes give 43 characters, neither with padding
        // or line breaks.
        String username = Base64.encodeToString(bytes, 11);
        byte[] passwordBytes = new byte[32];
        secureRandom.nextBytes(passwordBytes);
        String password = Base64.encodeToString(passwordBytes, 11);
        // The child is spawned before the try block, so any failure after this point reaches the
        // catch that stops it.
        Process child = new ProcessBuilder(new String[]{binaryPath, "client"}).start();
        this.process = child;
        try {
            JSONObject configure = (new JSONObject())
                .put("type", "configure")
                .put("mode", "client")
                .put("origin", config.getOrigin());
            String tcpAdmissionPath = config.getTcp_admission_path();
            if (tcpAdmissionPath == null) {
                // Each path missing from the transport config falls back to a fixed default under
                // /private.
                tcpAdmissionPath = "/private/admission";
            }

            JSONObject request = configure.put("tcp_admission_path", tcpAdmissionPath);
            String tcpWsPath = config.getTcp_ws_path();
            if (tcpWsPath == null) {
                tcpWsPath = "/private/stream";
            }

            request = request.put("tcp_ws_path", tcpWsPath);
            String udpAdmissionPath = config.getUdp_admission_path();
            if (udpAdmissionPath == null) {
                udpAdmissionPath = "/private/udp-admission";
            }

            request = request.put("udp_admission_path", udpAdmissionPath);
            String udpWsPath = config.getUdp_ws_path();
            if (udpWsPath == null) {
                udpWsPath = "/private/datagram";
            }

            // Port 0 in socks_listen lets the child choose the loopback port, which it reports
            // back in socks_address. 43200 seconds is 12 hours.
            request = request.put("udp_ws_path", udpWsPath)
                .put("device_seed", this.deviceIdentity.seed)
                .put("generation", this.deviceIdentity.generation)
                .put("socks_listen", "127.0.0.1:0")
                .put("socks_username", username)
                .put("socks_password", password)
                .put("max_connections", 256)
                .put("stripe_lanes", 16)
                .put("session_lifetime_seconds", 43200)
                .put("tls_ca_pem", "")
                .put("android_protect_socket", this.runtime.socketPath)
                .put("android_protect_token", this.runtime.authToken)
                .put("android_protect_peer_pid", android.os.Process.myPid());

            List<String> remoteAddresses = config.getRemoteAddresses();
            // A null address list is thrown into the catch below, which stops the already-running
            // child.
            if (remoteAddresses == null) throw new IllegalArgumentException("Required value was null.");
            configure = request.put("remote_addresses", new JSONArray(remoteAddresses));

            ForSureEnhancedCredential credential = this.forSureCredential;
            if (credential != null) {
                // The credential is saved before the child is told the absolute path of its file
                // in the no-backup directory; TunnelHandle.close deletes that file.
                CredentialStorage.INSTANCE.save(this.tunnelService, credential);
                JSONObject forSure = (new JSONObject())
                    .put("relay", this.forSureCredential.getRelay());
                File noBackupFilesDir = this.tunnelService.getNoBackupFilesDir();
                configure.put("forsure", (
                        forSure.put("credential_file", new File(noBackupFilesDir, "forsure-enh-credential.json").getAbsolutePath())).put("mode", "always").put("rate", 8000));
            }

            final ExecutorService internalExecutor = Executors.newFixedThreadPool(2, new ProtectThreadFactory(2));
            this.executor = internalExecutor;

            ProcessPump pump = new ProcessPump(child, this.eventSink);
            // The pump thread is running before anything is written to the child's stdin.
            pump.thread.start();
            this.outputPump = pump;
            OutputStream childInput = child.getOutputStream();
            this.stdinWriter = new OutputStreamWriter(childInput, StandardCharsets.UTF_8);
            // JSONObject.toString contains no newlines, so the message is exactly one line; the
            // flush is needed because the writer buffers.
            this.stdinWriter.write(configure + "\n");
            OutputStreamWriter writer = this.stdinWriter;
            writer.flush();
            CompletableFuture ready = new CompletableFuture<>();
            internalExecutor.execute(new LineReaderTask(child, 2, ready));
            internalExecutor.execute(new f0(this, 6, child));
            // Waits at most 15 seconds; a timeout or a failed future throws into the catch, which
            // stops the child.
            String readyLine = (String) ready.get(15L, TimeUnit.SECONDS);
            JSONObject json = new JSONObject(readyLine);
            // A missing key makes getString or getBoolean throw, which also counts as a failed
            // start.
            if (!Objects.equals(json.getString("type"), "ready") || !Objects.equals(json.getString("protocol"), "ump-private-native-v1") || !json.getBoolean("tcp") || !json.getBoolean("udp")) {
                throw new IllegalStateException("Custom VPN did not become ready");
            }
            String address = json.getString("socks_address");
            Pattern portPattern = Pattern.compile("^127\\.0\\.0\\.1:(\\d+)$");
            Matcher matcher = portPattern.matcher(address);
            if (!matcher.matches()) {
                throw new IllegalStateException("Invalid custom VPN listener");
            }
            int port = Integer.parseInt(matcher.group(1));
            if (1 > port || port >= 65536) {
                throw new IllegalStateException("Invalid custom VPN listener");
            }
            // The protect-socket server accepts only the reported child pid, set once.
            int processId = json.getInt("process_id");
            // The pid must be positive and differ from this app's own pid, and the slot must still
            // be 0, so a second start on the same runtime fails.
            if (processId <= 0 || processId == android.os.Process.myPid() || !this.runtime.connectionCount.compareAndSet(0, processId)) {
                throw new IllegalStateException("Invalid custom VPN child identity");
            }
            return new CustomVpnEndpoint(port, username, password);
        } catch (Exception e) {
            // stop(false) destroys the child at once instead of sending the stop command.
            this.process = null;
            this.stop(child, false);
            throw e;
        }
    }

    /**
     * Leaves the process field alone; start's failure path and TunnelHandle.close clear it before
     * calling. Whichever first step is taken, a child still running is escalated to destroy and
     * then forceKill.
     */
    public final void stop(Process process, boolean gracefully) {
        ProcessPump pump = this.outputPump;
        if (pump != null) {
            pump.close();
        }

        this.outputPump = null;

        try {
            if (gracefully) {
                try {
                    Writer writer = this.stdinWriter;
                    if (writer != null) {
                        writer.write("{\"type\":\"stop\"}\n");
                    }

                    OutputStreamWriter flushWriter = this.stdinWriter;
                    if (flushWriter != null) {
                        flushWriter.flush();
                    }
                } catch (Throwable e) {
                    // Write or flush failures, e.g. on a child whose stdin is already closed, are
                    // logged and shutdown goes on to the exit checks.
                    ResultSupport.logFailure(e);
                }
            } else {
                process.destroy();
            }

            TimeUnit unit = TimeUnit.SECONDS;
            if (!ProcessUtils.hasExited(process)) {
                process.destroy();
                if (!ProcessUtils.hasExitedAfterDestroy(process)) {
                    ProcessUtils.forceKill(process);
                    CompatUtils.waitForProcess(process);
                }
            }
        } catch (InterruptedException e) {
            // On interrupt the child is force-killed without waiting, and the interrupt flag is
            // restored for the caller.
            ProcessUtils.forceKill(process);
            Thread.currentThread().interrupt();
        } finally {
            // Each close has its own try, so one failing stream leaves neither the other streams
            // nor the executor open.
            try {
                OutputStreamWriter writer = this.stdinWriter;
                if (writer != null) {
                    writer.close();
                }
            } catch (Throwable e) {
                ResultSupport.logFailure(e);
            }
            try {
                process.getInputStream().close();
            } catch (Throwable e) {
                ResultSupport.logFailure(e);
            }
            try {
                process.getErrorStream().close();
            } catch (Throwable e) {
                ResultSupport.logFailure(e);
            }
            try {
                process.getOutputStream().close();
            } catch (Throwable e) {
                ResultSupport.logFailure(e);
            }
            ExecutorService executor = this.executor;
            if (executor != null) {
                // shutdownNow interrupts running tasks and drops any still queued.
                executor.shutdownNow();
            }
            this.executor = null;
            this.stdinWriter = null;
        }

    }

}
