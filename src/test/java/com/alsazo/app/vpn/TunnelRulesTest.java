/*
 * Checks the rules that connect rests on, without a device: the sing-box JSON that SingBoxConfig
 * builds from a server parsed by Gson, and the verdicts of TunnelHealthEvaluator. The config tests
 * parse the built text with org.json and pick outbounds by index, so the proxy outbound is
 * expected in the second slot. The health test feeds one evaluator a sequence of windows, so each
 * verdict depends on the failures it has already seen in the same epoch.
 */
package com.alsazo.app.vpn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.alsazo.app.data.model.Server;
import com.google.gson.Gson;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The rules connect rests on: the sing-box config built per server, and the live health verdicts. */
@RunWith(RobolectricTestRunner.class)
public class TunnelRulesTest {
    /**
     * A JSON tail that, appended after a server object's last brace is cut off, adds a
     * privateTransport block and closes both that block and the server.
     */
    static final String PRIVATE_TRANSPORT = ",\"privateTransport\":{\"enabled\":true,\"capability\":\"ws-v1\","
            + "\"origin\":\"https://fra1.servers.example\",\"remoteAddresses\":[\"fra1.servers.example:443\"]}}";

    static Server server(String json) {
        return new Gson().fromJson(json, Server.class);
    }

    @Test
    public void realityServer_givesVlessOutboundBehindTheTun() throws Exception {
        // No helper endpoint is passed, because a Reality server is built without one.
        JSONObject config = new JSONObject(SingBoxConfig.buildServerConfig(server(ConnectDisconnectTest.AMSTERDAM), null));
        JSONObject vless = config.getJSONArray("outbounds").getJSONObject(1);
        assertEquals("vless", vless.getString("type"));
        assertEquals("ams1.servers.example", vless.getString("server"));
        assertEquals(443, vless.getInt("server_port"));
        assertEquals("a1b2c3d4", vless.getJSONObject("tls").getJSONObject("reality").getString("short_id"));
        assertEquals("172.19.0.1/30", config.getJSONArray("inbounds").getJSONObject(0).getJSONArray("address").getString(0));
        assertEquals("proxy", config.getJSONObject("route").getString("final"));
    }

    @Test
    public void privateTransportServer_goesThroughTheHelpersSocksEndpoint_andNeedsIt() throws Exception {
        // AMSTERDAM minus its final closing brace, plus PRIVATE_TRANSPORT, gives the same server
        // with a private transport.
        String json = ConnectDisconnectTest.AMSTERDAM.substring(0, ConnectDisconnectTest.AMSTERDAM.length() - 1) + PRIVATE_TRANSPORT;
        // A helper endpoint on port 1080 with a user and password; the proxy outbound then points
        // at it on loopback instead of at the remote server.
        JSONObject socks = new JSONObject(SingBoxConfig.buildServerConfig(server(json), new CustomVpnEndpoint(1080, "u", "p")))
                .getJSONArray("outbounds").getJSONObject(1);
        assertEquals("socks", socks.getString("type"));
        assertEquals("127.0.0.1", socks.getString("server"));
        assertEquals(1080, socks.getInt("server_port"));
        IllegalArgumentException missing = assertThrows(IllegalArgumentException.class,
                () -> SingBoxConfig.buildServerConfig(server(json), null));
        assertEquals("Custom VPN requires its protected helper", missing.getMessage());
    }

    @Test
    public void serverWithoutReality_isRefusedWithTheAppsText() {
        // Only id, name and hostname are given, with no Reality details at all.
        IllegalArgumentException error = assertThrows(IllegalArgumentException.class, () -> SingBoxConfig.buildServerConfig(
                server("{\"id\":\"x\",\"name\":\"X\",\"hostname\":\"x.servers.example\"}"), null));
        assertTrue(error.getMessage().startsWith("Enhanced connection details are missing"));
    }

    static WindowObservation window(long epoch, HealthStatus result) {
        // Both epochs take the same value, both flags are false and both durations are 30 000, so
        // only the result differs between the windows built here.
        return new WindowObservation(epoch, epoch, false, false, 30_000, 30_000, result);
    }

    @Test
    public void healthVerdicts_secondStableFailureInAnEpochIsTerminal_unhealthyHelperAtOnce() {
        TunnelHealthEvaluator evaluator = new TunnelHealthEvaluator();
        // Order matters: the first failure in epoch 5 asks for a retry, and the second ends the
        // tunnel with origin live_probe_exhausted.
        assertTrue(evaluator.evaluate(window(5, new FailedState(true))) instanceof RetryState);
        assertEquals("live_probe_exhausted", ((TerminalState) evaluator.evaluate(window(5, new FailedState(false)))).origin);
        // A new epoch starts the count again, so its first failure is only a retry.
        assertTrue(evaluator.evaluate(window(6, new FailedState(false))) instanceof RetryState);
        // A window the device slept through does not count against the tunnel.
        assertEquals(TunnelVerdict.UNCHANGED, evaluator.evaluate(new WindowObservation(6, 6, false, false, 40_000, 10_000, new FailedState(false))));
        // A healthy result leaves the verdict unchanged.
        assertEquals(TunnelVerdict.UNCHANGED, evaluator.evaluate(window(6, Healthy.INSTANCE)));
        // In epoch 7, an Unhealthy result is terminal at its first report, with no retry before
        // it.
        assertEquals("private_runtime_unhealthy",
                ((TerminalState) evaluator.evaluate(window(7, new Unhealthy(false, false, true)))).origin);
    }
}
