/*
 * Resolves host names for OkHttp, and any host other than the API host goes straight to the system
 * resolver. For the API host, system results are ordered IPv4 first. Further addresses are then
 * parsed from the manifest endpoints while the manifest is unexpired, from the fallback list, and
 * from host-map keys whose value equals the host name. Both groups are merged with system
 * addresses first, duplicates by address text are dropped keeping the first, and only IPv4 or
 * system-returned addresses survive; an empty result throws UnknownHostException.
 */
package com.alsazo.app.data.api;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.Pair;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import endpoint.EndpointLambda;

import okhttp3.Dns;

public final class BootstrapDns implements Dns {

    // The four bootstrap addresses are blank in this tree; parsing a blank one threw
    // NumberFormatException on every lookup of the API host, so none is listed.
    public static final List<String> bootstrapAddresses = tc.m_2.U(new String[]{});
    public static final Map<String, String> defaultHostMap = tc.y_2.Z(new Pair("", ""));
    public final EndpointLambda state;
    public final List<String> fallbackAddresses;
    public final Dns systemDns;
    /**
     * Supplies the current time in milliseconds for the manifest expiry check.
     */
    public final Function0<Long> clock;

    public BootstrapDns(EndpointLambda state) {
        List fallbackAddresses = bootstrapAddresses;
        Function0 clock = CurrentTimeMillisClock.INSTANCE;
        this.state = state;
        this.fallbackAddresses = fallbackAddresses;
        this.systemDns = Dns.SYSTEM;
        this.clock = clock;
    }

    // The API host is resolved from the system resolver plus bootstrap and manifest addresses
    @Override
    public final List lookup(String hostname) throws UnknownHostException {
        EndpointLambda dnsState = this.state;
        Object emptyList = tc.t_2.t;
        Dns dns = this.systemDns;
        if (!hostname.equals("service.example")) {
            return dns.lookup(hostname);
        }
        // A system lookup failure is caught so that the manifest and fallback addresses can still
        // answer.
        Object systemResult;
        try {
            systemResult = dns.lookup(hostname);
        } catch (Throwable th) {
            systemResult = id.a_2.j(th);
        }
        List systemAddresses = tc.l_2.v0((Iterable) (systemResult instanceof kotlin.Result.Failure ? emptyList : systemResult), new Ipv4FirstComparator());
        EndpointManifest endpointManifest = dnsState.manifestStore.manifest;
        Object hosts;
        if (endpointManifest != null) {
            hosts = endpointManifest.hosts;
        } else {
            hosts = null;
        }
        LinkedHashMap allHosts = tc.y_2.c0(hosts == null ? tc.u_2.t : (Map) hosts, defaultHostMap);
        LinkedHashMap matchingHosts = new LinkedHashMap();
        for (Map.Entry entry : (Set<Map.Entry>) allHosts.entrySet()) {
            if (Intrinsics.areEqual((String) entry.getValue(), hostname)) {
                matchingHosts.put(entry.getKey(), entry.getValue());
            }
        }
        Set hostAddresses = matchingHosts.keySet();
        EndpointManifest currentManifest = dnsState.manifestStore.manifest;
        // Example: an expiresAtMs of 5000 with now at 5000 excludes the manifest endpoints, since
        // the test is strictly less than.
        long now = this.clock.invoke().longValue();
        // Manifest endpoints are only used while the manifest has not expired
        ArrayList candidates = tc.l_2.r0(tc.l_2.r0((Collection) (currentManifest != null && now < currentManifest.expiresAtMs ? currentManifest.endpoints : emptyList), this.fallbackAddresses), hostAddresses);
        ArrayList resolved = new ArrayList(tc.n_2.X(candidates, 10));
        for (Object candidate : candidates) {
            // Each candidate must be dotted decimal text, and every part becomes one byte, so a
            // part of 200 is stored as -56, which getByAddress reads back as the octet 200.
            Iterable parts = (Iterable) od.j_2.G0((String) candidate, new char[]{'.'}, 6);
            ArrayList octets = new ArrayList(tc.n_2.X(parts, 10));
            for (Object part : parts) {
                octets.add(Byte.valueOf((byte) Integer.parseInt((String) part)));
            }
            byte[] addressBytes = new byte[octets.size()];
            for (int i = 0; i < octets.size(); i++) {
                addressBytes[i] = ((Number) octets.get(i)).byteValue();
            }
            // getByAddress does no lookup; it only ties the bytes to hostname, and it throws
            // UnknownHostException unless there are 4 or 16 bytes.
            resolved.add(InetAddress.getByAddress(hostname, addressBytes));
        }
        ArrayList merged = tc.l_2.r0((Collection) systemAddresses, resolved);
        HashSet seenAddresses = new HashSet();
        ArrayList distinct = new ArrayList();
        for (Object address : merged) {
            // Comparing getHostAddress text drops a parsed address the system already returned,
            // keeping the system copy in its earlier position.
            if (seenAddresses.add(((InetAddress) address).getHostAddress())) {
                distinct.add(address);
            }
        }
        ArrayList result = new ArrayList();
        for (Object address : distinct) {
            InetAddress inetAddress = (InetAddress) address;
            // Non-IPv4 addresses pass only when the system resolver returned them.
            if ((inetAddress instanceof Inet4Address) || systemAddresses.contains(inetAddress)) {
                result.add(address);
            }
        }
        if (result.isEmpty()) {
            throw new UnknownHostException(hostname);
        }
        return result;
    }
}
