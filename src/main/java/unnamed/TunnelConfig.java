package unnamed;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

/**
 * 隧道的配置
 *
 * @param name 隧道名称
 * @param dnstt 是否使用DNSTT隧道
 * @param serverHost 服务器地址
 * @param serverPort 端口
 * @param username 用户名
 * @param password 密码
 * @param dnsServers DNS服务器
 * @param udpServer UDP服务器
 * @param connectionFactory 连接工厂
 */

@SuppressWarnings("ConstantConditions")
public final class TunnelConfig {
    public final String name;
    public final boolean dnstt;
    public final String serverHost;
    public final int serverPort;
    public final String username;
    public final String password;
    public final List<String> dnsServers;
    public final String udpServer;
    public final ConnectionFactory connectionFactory;
    public final int localPort;
    public final int maxThread;

    public TunnelConfig(String name, boolean dnstt, String serverHost, int serverPort, String username, String password, List dnsServers, String udpServer, ConnectionFactory connectionFactory) {
        super();
        this.name = name;
        this.dnstt = dnstt;
        this.serverHost = serverHost;
        this.serverPort = serverPort;
        this.username = username;
        this.password = password;
        this.dnsServers = dnsServers;
        this.udpServer = udpServer;
        this.connectionFactory = connectionFactory;
        // Each instance draws a new local port, so two configs built from the same arguments
        // usually compare unequal.
        this.localPort = NumberSource.DEFAULT.nextValue();
        this.maxThread = 512;
    }

    public final boolean equals(Object other) {
        boolean result = true;
        if (this != other) {
            if (other instanceof TunnelConfig other2) {
                // All eleven fields are compared, including the derived localPort and maxThread.
                if (!Intrinsics.areEqual(this.name, other2.name) || this.dnstt != other2.dnstt || !Intrinsics.areEqual(this.serverHost, other2.serverHost) || this.serverPort != other2.serverPort || !Intrinsics.areEqual(this.username, other2.username) || !Intrinsics.areEqual(this.password, other2.password) || !Intrinsics.areEqual(this.dnsServers, other2.dnsServers) || !Intrinsics.areEqual(this.udpServer, other2.udpServer) || !Intrinsics.areEqual(this.connectionFactory, other2.connectionFactory) || this.localPort != other2.localPort || this.maxThread != other2.maxThread) {
                    result = false;
                }

                return result;
            } else {
                result = false;
            }
        }

        return result;
    }

    public final int hashCode() {
        // Calls hashCode on name, dnsServers and connectionFactory directly, so these must not be
        // null here, though equals allows nulls.
        return Integer.hashCode(this.maxThread) + HashHelper.mixInt(this.localPort, (this.connectionFactory.hashCode() + HashHelper.mixString((this.dnsServers.hashCode() + HashHelper.mixString(HashHelper.mixString(HashHelper.mixInt(this.serverPort, HashHelper.mixString(HashHelper.mixBoolean(this.name.hashCode() * 31, 31, this.dnstt), this.serverHost, 31), 31), this.username, 31), this.password, 31)) * 31, this.udpServer, 31)) * 31, 31);
    }

    public final String toString() {
        // The password is included in plain text, so this string should not be written to logs.
        return "ConfigModel(name=" + this.name + ", dnstt=" + this.dnstt + ", serverHost=" + this.serverHost + ", serverPort=" + this.serverPort + ", username=" + this.username + ", password=" + this.password + ", dnsServers=" + this.dnsServers + ", udpServer=" + this.udpServer + ", connectionFactory=" + this.connectionFactory + ", localPort=" + this.localPort + ", maxThread=" + this.maxThread + ')';
    }

    /** The session's name for the TUN (the config's name). */
    public String getSessionName() {
        return name;
    }

    /** The local SOCKS port the SSH dynamic forward listens on, where tun2socks sends. */
    public int getSocksPort() {
        return localPort;
    }

    /** The udpgw server tun2socks hands UDP to. */
    public String getUdpgwAddress() {
        return udpServer;
    }

    /**
     * True in every mode: the SSH socket and the dnstt client are not protect()ed, so the app's own traffic is kept
     * off the TUN by leaving the app out of it.
     */
    public boolean getExcludeSelf() {
        return true;
    }

    public FactoryLoader getFactoryLoader() {
        return new FactoryLoader(connectionFactory);
    }

    public String getHost() {
        return serverHost;
    }

    public int getPort() {
        return serverPort;
    }

    /** Where the SSH dynamic (SOCKS) forward listens: this device, on the local port tun2socks sends to. */
    public String getForwardHost() {
        return "127.0.0.1";
    }

    public int getForwardPort() {
        return localPort;
    }
}
