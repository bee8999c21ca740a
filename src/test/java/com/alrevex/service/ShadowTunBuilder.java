/*
 * Records the addresses, routes and DNS servers the VPN service sets on its builder, in static
 * lists the tests read, and counts establish() calls. Because the lists are static they outlive a
 * test, so each test calls reset() before starting a service. establish() also writes the recorded
 * addresses into the active network's link properties and returns a pipe, so the service gets a
 * real descriptor.
 */
package com.alrevex.service;

import android.net.VpnService;
import android.os.ParcelFileDescriptor;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;

/**
 * Stands in for the device's TUN (VpnService.Builder has no Robolectric shadow): keeps what the app asks for, hands out a
 * pipe, and as the system does gives the active network (the VPN's, as the app sees it) the tunnel's addresses.
 */
@Implements(VpnService.Builder.class)
public class ShadowTunBuilder {
    public static final List<String> addresses = new ArrayList<>();
    public static final List<String> routes = new ArrayList<>();
    public static final List<String> dns = new ArrayList<>();
    /**
     * Volatile so a test polling it from another thread sees each increment.
     */
    public static volatile int established;

    @RealObject private VpnService.Builder real;

    public static void reset() {
        addresses.clear();
        routes.clear();
        dns.clear();
        established = 0;
    }

    @Implementation
    protected VpnService.Builder addAddress(String address, int prefix) {
        addresses.add(address + "/" + prefix);
        // Each method returns the real builder so the service's chained calls keep working.
        return real;
    }

    @Implementation
    protected VpnService.Builder addRoute(String address, int prefix) {
        routes.add(address + "/" + prefix);
        return real;
    }

    @Implementation
    protected VpnService.Builder addDnsServer(String address) {
        dns.add(address);
        return real;
    }

    /**
     * MTU and session name are accepted and dropped; no test checks them.
     */
    @Implementation
    protected VpnService.Builder setMtu(int mtu) {
        return real;
    }

    @Implementation
    protected VpnService.Builder setSession(String session) {
        return real;
    }

    @Implementation
    protected ParcelFileDescriptor establish() throws IOException {
        established++;
        android.net.LinkProperties tunnel = new android.net.LinkProperties();
        for (String address : addresses) {
            tunnel.addLinkAddress(new android.net.LinkAddress(address));
        }
        android.net.ConnectivityManager manager = org.robolectric.RuntimeEnvironment.getApplication()
                .getSystemService(android.net.ConnectivityManager.class);
        // Every recorded address, across calls since the last reset, becomes a link address of
        // whatever network is active.
        org.robolectric.Shadows.shadowOf(manager).setLinkProperties(manager.getActiveNetwork(), tunnel);
        // Only the read end of a fresh pipe is returned, a real descriptor the service can hold
        // and close.
        return ParcelFileDescriptor.createPipe()[0];
    }
}
