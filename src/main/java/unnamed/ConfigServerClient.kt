package unnamed

/**
 * The app's config client as the remote commands ask it (RemoteConfig), on the container's ConfigServiceGrpc stub:
 * the server's profiles become the stored configs the config store keeps. The stub is taken on the first call, so
 * the channel is opened only when a command asks the server.
 */
class ConfigServerClient(private val stub: () -> ConfigServiceGrpc.BlockingStub) : RemoteConfig {
    override fun fetchConfigs(): List<StoredConfig> =
        stub().getConfigs(GetConfigsRequest.getDefaultInstance()).configsList.map(::toStored)

    /** The server's config categories, in its order. */
    override fun fetchCategories(): List<GroupEntry> =
        stub().getCategories(GetCategoriesRequest.getDefaultInstance()).categoriesList.map { GroupEntry(it.id, it.name, it.sorter, it.color) }

    override fun fetchVersion(): String = stub().getVersion(GetVersionRequest.getDefaultInstance()).version

    /** The config service has no texts call. */
    override fun fetchTexts(): Map<String, String> =
        throw UnsupportedOperationException("the config service serves no app texts")

    companion object {
        /** One server profile as a stored config: its connection fields become the config's JSON. */
        @JvmStatic
        fun toStored(p: ServerProfile): StoredConfig = TaskLogUtil.toStored(
            ConfigModel(
                p.id, p.name, p.description, p.categoryId.toString(),
                XrayConfig(
                    name = p.name,
                    mode = p.mode,
                    username = p.username.toStringUtf8(),
                    password = p.password.toStringUtf8(),
                    uuid = p.uuid.toStringUtf8(),
                    tlsVersion = p.tlsVersion,
                    sni = p.sni.toStringUtf8(),
                    payload = p.payload.toStringUtf8(),
                    serverHost = p.serverHost.toStringUtf8(),
                    serverPort = p.serverPort.toString(),
                    proxyHost = p.proxyHost.toStringUtf8(),
                    proxyPort = p.proxyPort.toString(),
                    dnsServers = p.dnsServersList,
                    udpServers = p.udpServersList,
                    dnsttKey = p.dnsttKey,
                    dnsttNameServer = p.dnsttNameServer,
                    dnsttServer = p.dnsttServer,
                    hyPort = p.hyPort,
                    hyObfs = p.hyObfs,
                    hyUp = p.hyUpMbps.toString(),
                    hyDown = p.hyDownMbps.toString(),
                    hyInsecure = p.hyInsecure.toString()
                ),
                p.icon, p.order
            )
        )
    }
}
