package com.alrevex.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import org.robolectric.RuntimeEnvironment;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import unnamed.ProxyProtocol;
import unnamed.VlessUriParser;

@RunWith(RobolectricTestRunner.class)
public class XrayConfigParsingTest {
    /**
     * Has a percent-encoded path and fragment, a host parameter, TLS and two comma-separated ALPN
     * values; the first test checks each one arrives decoded in its own field.
     */
    private static final String LINK = "vless://0b1c2d3e-1111-2222-3333-444455556666@example.org:8443"
            + "?type=ws&host=cdn.example.org&path=%2Fws&security=tls&alpn=h2,http/1.1#My%20Server";

    @Test
    public void vlessLinkFillsTheOutbound() throws Exception {
        ServerConfig config = VlessUriParser.INSTANCE.parse(LINK);
        assertEquals(ProxyProtocol.VLESS, config.getType());
        assertEquals("My Server", config.getRemarks());
        XrayConfig.OutboundBean.OutSettingsBean.VnextBean vnext = config.getOutbound().getSettings().getVnext().get(0);
        assertEquals("example.org", vnext.getAddress());
        assertEquals(8443, vnext.getPort());
        assertEquals("0b1c2d3e-1111-2222-3333-444455556666", vnext.getUsers().get(0).getId());
        // The link names no encryption, so this value is the parser's default.
        assertEquals("none", vnext.getUsers().get(0).getEncryption());
        XrayConfig.OutboundBean.StreamSettingsBean stream = config.getOutbound().getStreamSettings();
        assertEquals("ws", stream.getNetwork());
        assertEquals("/ws", stream.getWsSettings().getPath());
        // Without an "sni" parameter the transport's host is the TLS server name.
        assertEquals("cdn.example.org", stream.getTlsSettings().getServerName());
        // The comma-separated alpn parameter becomes a list in its given order.
        assertEquals(java.util.Arrays.asList("h2", "http/1.1"), stream.getTlsSettings().getAlpn());
        // Host and port joined with a colon; a host name or IPv4 address goes unbracketed, as the
        // IPv6 test below contrasts.
        assertEquals("example.org:8443", config.getDomainAndPort());
    }

    @Test
    public void vlessLinkWithoutPortKeepsMinusOne() throws Exception {
        // With no port, fragment or type parameter, the parser falls back to port -1, an empty
        // remark and plain TCP.
        ServerConfig config = VlessUriParser.INSTANCE.parse("vless://id@example.org");
        XrayConfig.OutboundBean.OutSettingsBean.VnextBean vnext = config.getOutbound().getSettings().getVnext().get(0);
        assertEquals(-1, vnext.getPort());
        assertEquals("", config.getRemarks());
        assertEquals("tcp", config.getOutbound().getStreamSettings().getNetwork());
        assertNull(VlessUriParser.INSTANCE.parse("vmess://abc"));
    }

    @Test
    public void domainAndPortBracketsIpv6Only() throws Exception {
        // The IPv6 host is put back in brackets so its own colons stay apart from the port's.
        assertEquals("[2001:db8::1]:443", VlessUriParser.INSTANCE.parse("vless://id@[2001:db8::1]:443").getDomainAndPort());
        assertEquals("192.0.2.7:80", VlessUriParser.INSTANCE.parse("vless://id@192.0.2.7:80").getDomainAndPort());
    }

    @Test
    public void runtimeConfigFromProfile() {
        Context context = RuntimeEnvironment.getApplication();
        // The second argument is JSON merged into the built config (its dns server appears below),
        // the third the link, the fourth the uuid used for the user.
        XrayProfile profile = new XrayProfile("Main", "{\"dns\":{\"servers\":[\"1.1.1.1\"]}}", LINK,
                "aaaaaaaa-bbbb-cccc-dddd-eeeeeeeeeeee", null);
        JsonObject json = JsonParser.parseString(profile.buildRuntimeConfig(context)).getAsJsonObject();
        JsonObject inbound = json.getAsJsonArray("inbounds").get(0).getAsJsonObject();
        assertEquals("socks", inbound.get("protocol").getAsString());
        // The built config puts a SOCKS inbound on 10808 and tags the link's outbound as proxy.
        assertEquals(10808, inbound.get("port").getAsInt());
        JsonObject proxy = json.getAsJsonArray("outbounds").get(0).getAsJsonObject();
        assertEquals("proxy", proxy.get("tag").getAsString());
        assertEquals("vless", proxy.get("protocol").getAsString());
        // The user's uuid replaces the link's id.
        assertEquals("aaaaaaaa-bbbb-cccc-dddd-eeeeeeeeeeee", proxy.getAsJsonObject("settings").getAsJsonArray("vnext")
                .get(0).getAsJsonObject().getAsJsonArray("users").get(0).getAsJsonObject().get("id").getAsString());
        assertEquals("1.1.1.1", json.getAsJsonObject("dns").getAsJsonArray("servers").get(0).getAsString());
        assertTrue(XrayProfile.UUID_PATTERN.matches("aaaaaaaa-bbbb-cccc-dddd-eeeeeeeeeeee"));
        // A text that is not a link makes the build return null rather than a config.
        assertNull(new XrayProfile("Bad", null, "not a link", null, null).buildRuntimeConfig(context));
    }
}
