/*
 * Every fetch builds a default request, asks the supplier for a stub again and maps the reply's
 * list into app types. Nothing is cached, so each call is a blocking round trip. toStored builds a
 * ConfigModel with an XrayConfig and then serializes it through TaskLogUtil.toStored, so the JSON
 * it stores is the form that TaskLogUtil.toModel reads back.
 */
package unnamed

/**
 * The app's config client as the remote commands ask it (RemoteConfig), on the container's ConfigServiceGrpc stub:
 * the server's profiles become the stored configs the config store keeps. The stub is taken on the first call, so
 * the channel is opened only when a command asks the server.
 */
class ConfigServerClient(private val stub: () -> ConfigServiceGrpc.BlockingStub) : RemoteConfig {
    /**
     * Each profile passes through toStored, and the server's order is kept.
     */
    override fun fetchConfigs(): List<StoredConfig> =
        stub().getConfigs(GetConfigsRequest.getDefaultInstance()).configsList.map(::toStored)

    /** The server's config categories, in its order. */
    override fun fetchCategories(): List<GroupEntry> =
        stub().getCategories(GetCategoriesRequest.getDefaultInstance()).categoriesList.map { GroupEntry(it.id, it.name, it.sorter, it.color) }

    /**
     * The version string exactly as the reply carries it; like every call here, it blocks until
     * the server answers.
     */
    override fun fetchVersion(): String = stub().getVersion(GetVersionRequest.getDefaultInstance()).version

    /** The server's CDN addresses, in its order. */
    override fun fetchCdns(): List<String> = stub().getCdns(GetCdnsRequest.getDefaultInstance()).cdnsList

    /** The config service has no texts call. */
    override fun fetchTexts(): Map<String, String> =
        throw UnsupportedOperationException("the config service serves no app texts")

    /**
     * The orNull helpers turn proto3 defaults into null. Unset proto3 scalars read as empty or 0,
     * so a field that is unset and one that was sent empty both become null. ByteString fields are
     * decoded as UTF-8 before the check, and hyInsecure becomes "true" or null, never "false".
     */
    companion object {
        /**
         * One server profile as a stored config: its connection fields become the config's JSON. A field the server
         * left unset (empty, 0, false) stays null, so VpnStarter takes the user's typed credentials for it.
         */
        @JvmStatic
        fun toStored(p: ServerProfile): StoredConfig = TaskLogUtil.toStored(
            ConfigModel(
                p.id, p.name, p.description.orNull(), p.categoryId.toString(),
                XrayConfig(
                    name = p.name,
                    mode = p.mode,
                    username = p.username.toStringUtf8().orNull(),
                    password = p.password.toStringUtf8().orNull(),
                    uuid = p.uuid.toStringUtf8().orNull(),
                    xray = p.v2Ray.toStringUtf8().orNull(),
                    tlsVersion = p.tlsVersion.orNull(),
                    sni = p.sni.toStringUtf8().orNull(),
                    payload = p.payload.toStringUtf8().orNull(),
                    serverHost = p.serverHost.toStringUtf8().orNull(),
                    serverPort = p.serverPort.orNull(),
                    proxyHost = p.proxyHost.toStringUtf8().orNull(),
                    proxyPort = p.proxyPort.orNull(),
                    dnsServers = p.dnsServersList,
                    udpServers = p.udpServersList,
                    dnsttKey = p.dnsttKey.orNull(),
                    dnsttNameServer = p.dnsttNameServer.orNull(),
                    dnsttServer = p.dnsttServer.orNull(),
                    hyPort = p.hyPort.orNull(),
                    hyObfs = p.hyObfs.orNull(),
                    hyUp = p.hyUpMbps.orNull(),
                    hyDown = p.hyDownMbps.orNull(),
                    hyInsecure = if (p.hyInsecure) "true" else null
                ),
                p.icon, p.order
            )
        )

        // Example: "" gives null, while "host" stays "host".
        private fun String.orNull(): String? = ifEmpty { null }

        // Numbers are ints in the profile but strings in XrayConfig: 443 gives "443" and 0 gives
        // null.
        private fun Int.orNull(): String? = if (this == 0) null else toString()
    }
}
