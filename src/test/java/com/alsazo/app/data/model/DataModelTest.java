/*
 * Checks data-model rules: how VpnProtocol names parse and which protocol comes first. It also
 * checks how a Server read by Gson derives its display name and its Asia flag from the raw name.
 */
package com.alsazo.app.data.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The data model's rules that the app relies on, run under Robolectric. */
@RunWith(RobolectricTestRunner.class)
public class DataModelTest {

    @Test
    public void protocolNamesMapBackToTheirConstants() {
        // Surrounding spaces and mixed case still match. An empty name falls back to ENHANCED,
        // which is also the first entry.
        assertEquals(VpnProtocol.FORSURE, VpnProtocol.Companion.fromString("  ForSure "));
        assertEquals(VpnProtocol.ENHANCED, VpnProtocol.Companion.fromString("Enhanced"));
        assertEquals(VpnProtocol.ENHANCED, VpnProtocol.Companion.fromString(""));
        assertEquals(VpnProtocol.ENHANCED, VpnProtocol.getEntries().get(0));
    }

    @Test
    public void serverFromJsonShowsItsNameWithoutThePremiumAsiaTag() {
        Server server = new Gson().fromJson(
                "{\"id\":\"jp1\",\"name\":\"Tokyo  ·  Premium Asia Pool\",\"hostname\":\"jp1.example\","
                        + "\"country\":\"Japan\",\"country_code\":\"JP\",\"free_access\":true}",
                Server.class);
        assertEquals("JP", server.getCountryCode());
        assertEquals(Boolean.TRUE, server.getFreeAccess());
        // The display name keeps only what comes before the "  ·  Premium Asia Pool" tag, so
        // "Tokyo  ·  Premium Asia Pool" shows as "Tokyo" and sets isAsiaOptimized.
        assertEquals("Tokyo", server.getDisplayName());
        assertTrue(server.isAsiaOptimized());
    }

    @Test
    public void premiumAsianIsNotTheAsiaTag() {
        Server server = new Gson().fromJson(
                "{\"id\":\"x\",\"name\":\"Premium Asian Food\",\"hostname\":\"h\",\"country\":\"c\"}", Server.class);
        // "Premium Asian" starts like the tag but is not it, so neither the flag nor the name
        // changes.
        assertFalse(server.isAsiaOptimized());
        assertEquals("Premium Asian Food", server.getDisplayName());
    }
}
