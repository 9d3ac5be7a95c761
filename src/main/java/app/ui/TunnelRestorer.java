/*
 * Saves one scramble tunnel configuration in the "tunnel_restore" preferences and restarts that
 * tunnel when nothing holds the local UDP port 51821. restoreTunnel probes the port and reads the
 * saved type and server IP. It then passes the preferences to startScrambleTunnel, which starts a
 * relay and then a tunnel runtime and publishes both in static fields. stopTunnel stops those two,
 * kills other same-uid processes whose command line contains the app's ":openvpn" name, and then
 * blocks until ports 51821 and 51822 can be bound.
 */
package app.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Process;
import android.util.Log;

import app.tunnel.ProtectedUdpRelay;
import app.tunnel.ScrambleTunnel;

import java.io.File;
import java.net.BindException;
import java.net.DatagramSocket;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import kotlin.collections.CollectionsKt;
import kotlin.io.CloseableKt;
import kotlin.io.FilesKt;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

public abstract class TunnelRestorer {
	/**
	 * Shared between startScrambleTunnel and stopTunnel; each is null when no restored tunnel was
	 * started or after stopTunnel.
	 */
	public static ProtectedUdpRelay scrambleProxy = null;
	public static ScrambleTunnel tunnelRuntime = null;

	// The listener port is taken when binding to it fails
	public static boolean isTunnelListening(Context context) {
		DatagramSocket socket;
		try {
			socket = new DatagramSocket(null);
			try {
				// No reuse here: the listener binds with reuse, and two UDP sockets that both ask
				// for it may share the port, so a reusing probe would never find it taken.
				socket.bind(new InetSocketAddress("127.0.0.1", 51821));
			} catch (Throwable e2) {
				try {
					throw e2;
				} catch (Throwable th2) {
					// Closes the probe socket, attaching any close error to the bind error, then
					// rethrows so a BindException reaches the catch that reports the port as
					// taken.
					CloseableKt.closeFinally(socket, e2);
					throw th2;
				}
			}
			// The bind worked, so the socket is closed at once to free the port for the real
			// listener.
			CloseableKt.closeFinally(socket, null);
            return false;
		} catch (BindException e) {
            return true;
		} catch (Exception e2) {
            // Any other failure, such as socket creation failing, counts as not listening, so
            // restoreTunnel goes on to restore.
            return false;
		}
	}

	public static void restoreTunnel(Context context) {
		if (isTunnelListening(context)) {
			Log.d("TunnelRestorer", "Tunnel listener already active, no restore needed");
			return;
		}
		// Mode 4 is Context.MODE_MULTI_PROCESS; every accessor in this class opens the same file
		// with the same mode.
		SharedPreferences prefs = context.getSharedPreferences("tunnel_restore", 4);
		String tunnelType = prefs.getString("tunnel_type", null);
		String serverIP = prefs.getString("server_ip", null);
		// Whitespace-only values count as missing, the same as absent keys.
		if (tunnelType == null || StringsKt.isBlank(tunnelType) || serverIP == null || StringsKt.isBlank(serverIP)) {
			Log.d("TunnelRestorer", "No saved tunnel config, skipping restore");
			return;
		}
		StringBuilder sb = new StringBuilder();
		sb.append("Restoring tunnel: type=");
		sb.append(tunnelType);
		sb.append(" serverIP=");
		sb.append(serverIP);
		Log.d("TunnelRestorer", sb.toString());
		try {
			// Only "scramble" is handled, and that is the only type saveTunnelConfig writes.
			if (tunnelType.equals("scramble")) {
				startScrambleTunnel(context, serverIP, prefs);
			} else {
				Log.w("TunnelRestorer", "Unknown tunnel type: " + tunnelType);
			}
		} catch (Exception e) {
			StringBuilder sb2 = new StringBuilder();
			sb2.append("Failed to restore tunnel (");
			sb2.append(tunnelType);
			sb2.append("): ");
			sb2.append(e.getMessage());
			Log.e("TunnelRestorer", sb2.toString(), e);
			// Clears whatever did start, for example a relay that is running when the runtime then
			// fails to start.
			stopTunnel();
		}
    }

	public static Integer getSavedPort(Context context) {
		SharedPreferences prefs = context.getSharedPreferences("tunnel_restore", 4);
		// The contains check tells an absent key apart from a stored value; the result is null
		// only when no port was ever saved.
		if (prefs.contains("scramble_port")) {
			return Integer.valueOf(prefs.getInt("scramble_port", 0));
		}
		return null;
	}

	public static String getSavedServerIp(Context context) {
		SharedPreferences prefs = context.getSharedPreferences("tunnel_restore", 4);
		return prefs.getString("server_ip", null);
	}

	public static String getSavedServerId(Context context) {
		SharedPreferences prefs = context.getSharedPreferences("tunnel_restore", 4);
		return prefs.getString("server_id", null);
	}

	public static String getSavedTunnelType(Context context) {
		SharedPreferences prefs = context.getSharedPreferences("tunnel_restore", 4);
		return prefs.getString("tunnel_type", null);
	}

	public static void startScrambleTunnel(Context context, String serverIP, SharedPreferences prefs) {
		// A port of 0 doubles as "not saved". When the key or port is missing, the method returns
		// without starting anything or logging.
		int listenPort = prefs.getInt("scramble_port", 0);
		String scrambleKey = prefs.getString("scramble_key", null);
		if (scrambleKey == null || listenPort == 0) {
			return;
		}
		ProtectedUdpRelay proxy = new ProtectedUdpRelay(listenPort, context, serverIP);
		// The relay starts before the runtime. Each static field is set only after its start call
		// returns.
		proxy.start();
		scrambleProxy = proxy;
		Log.d("TunnelRestorer", "Starting in-process wg-scramble for always-on restore");
		ScrambleTunnel runtime = new ScrambleTunnel("TunnelRestorer", scrambleKey);
		runtime.start();
		tunnelRuntime = runtime;
		Log.d("TunnelRestorer", "wg-scramble restored successfully for always-on VPN");
	}

	public static void saveTunnelConfig(Context context, String serverId, String serverIP, Integer listenPort, String scrambleKey) {
		SharedPreferences prefs = context.getSharedPreferences("tunnel_restore", 4);
		SharedPreferences.Editor editor = prefs.edit();
		// Clearing first drops keys from an earlier config. For example, a null scrambleKey leaves
		// no scramble_key, so a later restore is skipped. listenPort must not be null, because it
		// is unboxed.
		editor.clear();
		editor.putString("server_id", serverId);
		editor.putString("tunnel_type", "scramble");
		editor.putString("server_ip", serverIP);
		editor.putInt("scramble_port", listenPort.intValue());
		if (scrambleKey != null) {
			editor.putString("scramble_key", scrambleKey);
		}
		editor.apply();
		Log.d("TunnelRestorer", "Saved tunnel config: serverId=" + serverId + " type=scramble serverIP=" + serverIP);
	}

	public static void stopTunnel() {
		ScrambleTunnel runtime = tunnelRuntime;
		if (runtime != null) {
			Log.d("TunnelRestorer", "Stopping restored tunnel runtime");
			runtime.stop();
		}
		tunnelRuntime = null;
		ProtectedUdpRelay proxy = scrambleProxy;
		if (proxy != null) {
			proxy.stop();
		}
		scrambleProxy = null;
		try {
			int myPid = Process.myPid();
			int myUid = Process.myUid();
			// Each numeric directory under /proc is a process. Names like "self" fail toIntOrNull
			// and are skipped, as is this process's own pid.
			File[] files = new File("/proc").listFiles();
			if (files != null) {
				for (File dir : files) {
					Integer pid = StringsKt.toIntOrNull(dir.getName());
					if (pid != null && pid.intValue() != myPid) {
						// Errors for a single process are ignored, for example when it exits
						// between listing and reading, so the scan goes on.
						try {
							File statusFile = new File(dir, "status");
							if (statusFile.exists()) {
								Iterator<String> it = FilesKt.readLines(statusFile, Charsets.UTF_8).iterator();
								String line;
								// Finds the first status line that starts with "Uid:"
								// (case-sensitive), or null if there is none.
								while (true) {
									if (!it.hasNext()) {
                                        line = null;
										break;
									} else {
										line = it.next();
										if (StringsKt.startsWith(line, "Uid:", false)) {
                                            break;
										}
									}
								}
								String next = line;
								if (next != null) {
									// Splits on runs of whitespace. For example,
									// "Uid:\t10123\t10123\t10123\t10123" gives tokens ["Uid:",
									// "10123", ...], so index 1 is the real uid, 10123.
									Pattern compile = Pattern.compile("\\s+");
									StringsKt.requireNonNegativeLimit(0);
									Matcher m = compile.matcher(next);
									List<String> tokens;
									if (!m.find()) {
										tokens = CollectionsKt.listOf(next.toString());
									} else {
										ArrayList<String> parts = new ArrayList<>(10);
										int start = 0;
										do {
											parts.add(next.subSequence(start, m.start()).toString());
											start = m.end();
										} while (m.find());
										parts.add(next.subSequence(start, next.length()).toString());
										tokens = parts;
									}
									String str = CollectionsKt.getOrNull(tokens, 1);
									Integer uid = null;
									if (str != null) {
										uid = StringsKt.toIntOrNull(str);
									}
									if (uid != null && uid.intValue() == myUid) {
										File cmdlineFile = new File(dir, "cmdline");
										// A substring match, so any same-uid process whose cmdline
										// contains this name is killed.
										if (StringsKt.contains(FilesKt.readText(cmdlineFile, Charsets.UTF_8), "com.example.tunnelapp:openvpn", false)) {
											StringBuilder sb = new StringBuilder();
											sb.append("Killing external :openvpn process pid=");
											sb.append(pid);
											Log.d("TunnelRestorer", sb.toString());
											Process.killProcess(pid.intValue());
										}
									}
								}
							}
						} catch (Exception e) {
						}
					}
				}
			}
		} catch (Exception e2) {
			Log.w("TunnelRestorer", "Failed to scan for external :openvpn process: " + e2.getMessage());
		}
		// Each wait can last up to 15 s, so stopTunnel may block the caller for up to about 30 s.
		waitForPortFree(51821);
		waitForPortFree(51822);
	}

	public static void waitForPortFree(int port) {
		try {
			if (port < 0) {
				return;
			}
			// The bind is retried every 200 ms for up to 15000 ms, about 75 attempts. If the port
			// is still busy at the deadline, the method returns without signalling it.
			long deadline = System.currentTimeMillis() + 15000;
			while (System.currentTimeMillis() < deadline) {
				try {
					DatagramSocket socket = new DatagramSocket(null);
					try {
						// Reuse stays off because a reusing bind could succeed while the port is
						// still held, ending the wait too early.
						socket.setReuseAddress(false);
						socket.bind(new InetSocketAddress("127.0.0.1", port));
					} catch (Throwable th) {
						try {
							throw th;
						} catch (Throwable th2) {
							CloseableKt.closeFinally(socket, th);
							throw th2;
						}
					}
					CloseableKt.closeFinally(socket, null);
					return;
				} catch (BindException e) {
					Thread.sleep(200L);
				} catch (Exception e2) {
					Thread.sleep(200L);
				}
			}
		} catch (Throwable thrown) {
			// Only an InterruptedException from Thread.sleep gets here. It is rethrown unchanged
			// even though this method does not declare it.
			throw sneakyThrow(thrown);
		}
	}

	// Rethrows a checked exception without declaring it
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
