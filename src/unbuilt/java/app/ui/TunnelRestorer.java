package app.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Process;
import android.util.Log;
import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.autofill.AutofillId;

import app.autofill.AutofillIdHolder;
import app.collections.EmptyList;
import app.collections.ListUtils;
import app.geometry.Offsets;
import app.holder.Closeables;
import app.io.FileUtil;
import app.offset.PackedOffset;
import app.semantics.Node;
import app.semantics.NodeProperties;
import app.semantics.RangeInfo;
import app.tunnel.ProtectedUdpRelay;
import app.tunnel.ScrambleTunnel;
import app.util.InternalUtils;
import app.view.AutofillIds;
import compat.NodeHolder;
import regex.StringConversions;
import regex.StringUtils;

import java.io.File;
import java.net.BindException;
import java.net.DatagramSocket;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public abstract class TunnelRestorer {
	public static ProtectedUdpRelay scrambleProxy = null;
	public static ScrambleTunnel tunnelRuntime = null;

	// The listener port is taken when binding to it fails
	public static boolean isTunnelListening(Context context) {
		DatagramSocket socket;
		try {
			socket = new DatagramSocket(null);
			try {
				socket.setReuseAddress(true);
				// Reuse must be set before bind to take effect.
				socket.bind(new InetSocketAddress("127.0.0.1", 51821));
			} catch (Throwable e2) {
				try {
					throw e2;
				} catch (Throwable th2) {
					Closeables.closeFinally(socket, e2);
					throw th2;
				}
			}
			Closeables.closeFinally(socket, null);
            return false;
		} catch (BindException e) {
            return true;
		} catch (Exception e2) {
            return false;
		}
	}

	public static void restoreTunnel(Context context) {
		if (isTunnelListening(context)) {
			Log.d("TunnelRestorer", "Tunnel listener already active, no restore needed");
			return;
		}
		// Mode 4 is MODE_MULTI_PROCESS. Every accessor here uses the same file name and mode.
		SharedPreferences prefs = context.getSharedPreferences("tunnel_restore", 4);
		String tunnelType = prefs.getString("tunnel_type", null);
		String serverIP = prefs.getString("server_ip", null);
		// Both type and server IP are required. A null or blank value means nothing was saved.
		if (tunnelType == null || StringUtils.isBlank(tunnelType) || serverIP == null || StringUtils.isBlank(serverIP)) {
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
			stopTunnel();
		}
    }

	public static Integer getSavedPort(Context context) {
		SharedPreferences prefs = context.getSharedPreferences("tunnel_restore", 4);
		// contains() separates an unsaved port (null) from a stored 0.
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
		int listenPort = prefs.getInt("scramble_port", 0);
		String scrambleKey = prefs.getString("scramble_key", null);
		// A missing key or port 0 (also the default when unset) returns without logging or
		// throwing.
		if (scrambleKey == null || listenPort == 0) {
			return;
		}
		// The relay is published to the static field right after it starts and before the runtime
		// is built. If the runtime throws, restoreTunnel's stopTunnel can still stop the relay.
		ProtectedUdpRelay proxy = new ProtectedUdpRelay(listenPort, context, serverIP);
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
		// clear() drops keys from an earlier config, so a null scrambleKey leaves no stale key.
		// startScrambleTunnel then skips the restore.
		editor.clear();
		editor.putString("server_id", serverId);
		editor.putString("tunnel_type", "scramble");
		editor.putString("server_ip", serverIP);
		// A null listenPort throws here, before apply, so the stored config stays unchanged.
		editor.putInt("scramble_port", listenPort.intValue());
		if (scrambleKey != null) {
			editor.putString("scramble_key", scrambleKey);
		}
		editor.apply();
		Log.d("TunnelRestorer", "Saved tunnel config: serverId=" + serverId + " type=scramble serverIP=" + serverIP);
	}

	/**
	 * Stops the runtime before the relay and clears both fields even when already null.
	 */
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
		// Scans /proc for other processes running under this app's uid whose cmdline contains the
		// ":openvpn" process name, and kills them. A failure on one entry is swallowed so the scan
		// goes on.
		try {
			int myPid = Process.myPid();
			int myUid = Process.myUid();
			File[] files = new File("/proc").listFiles();
			if (files != null) {
				for (File dir : files) {
					// Non-numeric /proc entries yield null and are skipped, as is this process
					// itself.
					Integer pid = StringConversions.toIntOrNull(dir.getName());
					if (pid != null && pid.intValue() != myPid) {
						try {
							File statusFile = new File(dir, "status");
							if (statusFile.exists()) {
								Iterator<String> it = FileUtil.readLines(statusFile).iterator();
								String line;
								while (true) {
									if (!it.hasNext()) {
                                        line = null;
										break;
									} else {
										line = it.next();
										if (StringConversions.startsWith(line, "Uid:", false)) {
                                            break;
										}
									}
								}
								String next = line;
								if (next != null) {
									// Splits the "Uid:" line on whitespace. Token 1 is the real
									// uid, e.g. "Uid:\t10123\t10123\t10123\t10123" gives "10123".
									Pattern compile = Pattern.compile("\\s+");
									StringUtils.requireNonNegativeLimit(0);
									Matcher m = compile.matcher(next);
									List<String> tokens;
									if (!m.find()) {
										tokens = InternalUtils.singletonListOf(next.toString());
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
									String str = (String) ListUtils.getOrNull(1, tokens);
									Integer uid = null;
									if (str != null) {
										uid = StringConversions.toIntOrNull(str);
									}
									if (uid != null && uid.intValue() == myUid) {
										File cmdlineFile = new File(dir, "cmdline");
										if (StringUtils.contains(FileUtil.readText(cmdlineFile), "com.example.tunnelapp:openvpn", false)) {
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
		// Each wait can block up to 15 s, so stopTunnel may take about 30 s.
		waitForPortFree(51821);
		waitForPortFree(51822);
	}

	public static void waitForPortFree(int port) {
		try {
			if (port < 0) {
				return;
			}
			// Polls every 200 ms for up to 15000 ms. On timeout it returns without any signal to
			// the caller.
			long deadline = System.currentTimeMillis() + 15000;
			while (System.currentTimeMillis() < deadline) {
				try {
					DatagramSocket socket = new DatagramSocket(null);
					try {
						socket.setReuseAddress(true);
						socket.bind(new InetSocketAddress("127.0.0.1", port));
					} catch (Throwable th) {
						try {
							throw th;
						} catch (Throwable th2) {
							Closeables.closeFinally(socket, th);
							throw th2;
						}
					}
					Closeables.closeFinally(socket, null);
					return;
				} catch (BindException e) {
					Thread.sleep(200L);
				} catch (Exception e2) {
					Thread.sleep(200L);
				}
			}
		} catch (Throwable thrown) {
			// An interrupt during sleep is rethrown unchecked, ending the wait.
			throw sneakyThrow(thrown);
		}
	}

	// Rethrows a checked exception without declaring it
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}

	/**
	 * Autofill ids exist only from API 26, so older versions get null.
	 */
	public static AutofillIdHolder toAutofillWrapper(View view) {
		if (Build.VERSION.SDK_INT >= 26) {
			AutofillId autofillId = AutofillIds.getAutofillId(view);
			return new AutofillIdHolder(autofillId);
		}
		return null;
	}

	public static final void applyCollectionItemInfo(NodeHolder node, Node item) {
		// No value stored under ITEM_INFO can have the expected type
		if (item.getConfig().entries.get(NodeProperties.ITEM_INFO) != null) {
			throw new ClassCastException();
		}
		Node parent = item.getParent();
		if (parent == null) {
			return;
		}
		// Only items whose parent has CONTAINER get collection info.
		if (parent.getConfig().entries.get(NodeProperties.CONTAINER) == null) {
			return;
		}
		RangeInfo rangeInfo = (RangeInfo) parent.getConfig().entries.get(NodeProperties.RANGE_INFO);
		if (rangeInfo != null) {
			if (rangeInfo.current < 0 || rangeInfo.max < 0) {
				return;
			}
		}
		if (!item.getConfig().entries.containsKey(NodeProperties.SELECTED)) {
			return;
		}
		ArrayList<Node> collectionItems = new ArrayList<>();
		List<Node> descendants = Node.collectDescendants(parent, true, 4);
		int size = descendants.size();
		int itemsBefore = 0;
		for (int index = 0; index < size; index++) {
			Node child = descendants.get(index);
			if (child.getConfig().entries.containsKey(NodeProperties.SELECTED)) {
				collectionItems.add(child);
				// Position counts the selectable siblings whose top edge is above this item's.
				if (child.bounds.top() < item.bounds.top()) {
					itemsBefore++;
				}
			}
		}
		if (collectionItems.isEmpty()) {
			return;
		}
		// Horizontally laid-out items are indexed by column, others by row. Spans are always 1.
		boolean isClustered = isClustered(collectionItems);
		int rowIndex = isClustered ? 0 : itemsBefore;
		int columnIndex = isClustered ? itemsBefore : 0;
		Object selected = item.getConfig().entries.get(NodeProperties.SELECTED);
		// A missing SELECTED value counts as not selected.
		AccessibilityNodeInfo.CollectionItemInfo collInfo = AccessibilityNodeInfo.CollectionItemInfo.obtain(rowIndex, 1, columnIndex, 1, false, ((Boolean) (selected == null ? Boolean.FALSE : selected)).booleanValue());
		node.nodeInfo.setCollectionItemInfo(collInfo);
	}

	/**
	 * Sums the absolute x and y gaps between consecutive items and returns true when horizontal
	 * spread exceeds vertical. For example, positions (0,0), (100,5), (200,10) sum to x=200, y=15,
	 * giving true. Fewer than two items also gives true.
	 */
	public static final boolean isClustered(ArrayList<Node> arrayList) {
		if (arrayList.size() < 2) {
			return true;
		}
        List<PackedOffset> mapped;
        if (arrayList.size() == 0 || arrayList.size() == 1) {
            mapped = (List) EmptyList.INSTANCE;
        } else {
            ArrayList<PackedOffset> arrayList2 = new ArrayList<>();
            Node previous = arrayList.get(0);
            int it = 1;
            int last = InternalUtils.lastIndex(arrayList);
            if (1 <= last) {
                do {
                    int it2 = it + 1;
                    Node next = arrayList.get(it);
                    arrayList2.add(new PackedOffset(Offsets.pack(Math.abs(PackedOffset.x(previous.getGeometry().packedPosition()) - PackedOffset.x(next.getGeometry().packedPosition())), Math.abs(PackedOffset.y(previous.getGeometry().packedPosition()) - PackedOffset.y(next.getGeometry().packedPosition())))));
                    previous = next;
                    it = it2;
                } while (it <= last);
            }
            mapped = arrayList2;
        }
        long reduce;
        if (mapped.size() == 1) {
            reduce = ((PackedOffset) ListUtils.first(mapped)).value;
        } else {
            if (mapped.isEmpty()) {
                throw new UnsupportedOperationException("Empty collection can't be reduced.");
            }
            PackedOffset acc = (PackedOffset) ListUtils.first(mapped);
            int last = InternalUtils.lastIndex(mapped);
            for (int index = 1; index <= last; index++) {
                acc = new PackedOffset(PackedOffset.plus(acc.value, mapped.get(index).value));
            }
            reduce = acc.value;
        }
		float x = PackedOffset.x(reduce);
        float y = PackedOffset.y(reduce);
        return y < x;
	}

    /**
     * Returns minSearchIndex when element is null, the list is empty, or the element already sits
     * there. Otherwise returns its first index, which may be below minSearchIndex, or
     * minSearchIndex if absent.
     */
    public static final int findIndex(int minSearchIndex, Object element, IndexedList indexedList) {
        if (element == null || indexedList.size() == 0) {
            return minSearchIndex;
        }
        if (minSearchIndex >= indexedList.size() || !element.equals(indexedList.get(minSearchIndex))) {
            int id = indexedList.indexOf(element);
            return id != -1 ? id : minSearchIndex;
        }
        return minSearchIndex;
    }
}
