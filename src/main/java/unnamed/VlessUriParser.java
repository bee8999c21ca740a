package unnamed;

import com.alrevex.config.ServerConfig;
import com.alrevex.config.ServerConfigFactory;
import com.alrevex.config.StreamSettingsHelper;
import com.alrevex.config.XrayConfig;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.List;
import java.util.Map;

public final class VlessUriParser implements ServerUriParser {
    public static final VlessUriParser INSTANCE = new VlessUriParser();

    @Override // unnamed.ServerUriParser
    public final ServerConfig parse(String str) throws URISyntaxException {
        String fingerprint = null;
        if (StringExtensions.startsWith(str, "vless://", false)) {
            URI uri = UriSupport.parseUri(str);
            Map<String, String> query = QueryStrings.parseQuery(uri.getRawQuery());
            // Starts from the factory's VLESS template, and the code below edits its first vnext
            // entry and first user rather than adding new ones.
            ServerConfig config = ServerConfigFactory.create(ProxyProtocol.VLESS);
            XrayConfig.OutboundBean outbound = config.getOutbound();
            if (outbound != null) {
                XrayConfig.OutboundBean.StreamSettingsBean streamSettings = outbound.getStreamSettings();
                if (streamSettings != null) {
                    XrayConfig.OutboundBean.StreamSettingsBean.TlsSettingsBean tlsSettings = streamSettings.getTlsSettings();
                    if (tlsSettings != null) {
                        // The fingerprint comes from the template, not the link, and is passed
                        // back in with the security settings.
                        fingerprint = tlsSettings.getFingerprint();
                    }
                    // A missing fragment gives empty remarks, and the remarks are passed through
                    // UriSupport.decode.
                    String remarks = uri.getFragment();
                    if (remarks == null) {
                        remarks = "";
                    }
                    config.setRemarks(UriSupport.decode(remarks));
                    XrayConfig.OutboundBean.OutSettingsBean settings = outbound.getSettings();
                    if (settings != null) {
                        List<XrayConfig.OutboundBean.OutSettingsBean.VnextBean> list = settings.getVnext();
                        if (list != null) {
                            // Needs the template to hold at least one vnext entry with at least
                            // one user, because index 0 is read without a size check.
                            XrayConfig.OutboundBean.OutSettingsBean.VnextBean vnextBean = list.get(0);
                            if (vnextBean != null) {
                                vnextBean.setAddress(HexDigits.hostOf(uri));
                                // getPort() gives -1 when the link has no port.
                                vnextBean.setPort(uri.getPort());
                                String userInfo = uri.getUserInfo();
                                vnextBean.getUsers().get(0).setId(userInfo != null ? userInfo : "");
                                XrayConfig.OutboundBean.OutSettingsBean.VnextBean.UsersBean usersBean = vnextBean.getUsers().get(0);
                                // A missing encryption parameter defaults to "none", and a missing
                                // flow parameter defaults to the empty string.
                                String encryption = query.get("encryption");
                                if (encryption == null) {
                                    encryption = "none";
                                }
                                usersBean.setEncryption(encryption);
                                XrayConfig.OutboundBean.OutSettingsBean.VnextBean.UsersBean usersBean2 = vnextBean.getUsers().get(0);
                                String flow = query.get("flow");
                                if (flow == null) {
                                    flow = "";
                                }
                                usersBean2.setFlow(flow);
                            }
                        }
                    }
                    // For example, type=ws selects ws; a link without a type parameter uses tcp.
                    String network = query.get("type");
                    if (network == null) {
                        network = "tcp";
                    }
                    // Returns the server name used when the link has no "sni" parameter.
                    String defaultSni = StreamSettingsHelper.applyTransport(streamSettings, network, query.get("headerType"), query.get("host"), query.get("path"), query.get("seed"), query.get("quicSecurity"), query.get("key"), query.get("mode"), query.get("serviceName"));
                    String security = query.get("security");
                    if (security == null) {
                        security = "";
                    }
                    // An explicit sni parameter wins; otherwise the name returned by
                    // applyTransport is used.
                    String sni = query.get("sni");
                    StreamSettingsHelper.applySecurity(streamSettings, security, sni != null ? sni : defaultSni, fingerprint, query.get("alpn"));
                    return config;
                }
            }
        }
        // Reached for non-vless strings and when the template lacks an outbound or stream
        // settings. Missing settings or vnext only skip the address and user fields.
        return null;
    }
}
