package unnamed;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.Internal.ProtobufList;

import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

public final class ServerProfile extends ProtoBase implements ServerProfileOrBuilder {
    private ServerProfile() {
        payload_ = ByteString.EMPTY;
        sni_ = ByteString.EMPTY;
        v2Ray_ = ByteString.EMPTY;
        tlsVersion_ = "";
        username_ = ByteString.EMPTY;
        password_ = ByteString.EMPTY;
        uuid_ = ByteString.EMPTY;
        proxyHost_ = ByteString.EMPTY;
        serverHost_ = ByteString.EMPTY;
        dtProtocol_ = "";
        dtPort_ = "";
        dnsttKey_ = "";
        dnsttNameServer_ = "";
        dnsttServer_ = "";
        hyObfs_ = "";
        hyPort_ = "";
        dnsServers_ = emptyProtobufList();
        udpServers_ = emptyProtobufList();
        mode_ = "";
        urlCheckUser_ = "";
        icon_ = "";
    }

    public static final class Builder extends ProtoBuilder implements ServerProfileOrBuilder {
        private Builder() {
            super(ServerProfile.defaultInstance());
        }

        // Public entry point for code outside this class; the argument is ignored.
        public Builder(int marker) {
            this();
        }

        @Override
        public boolean hasPayload() {
            return ((ServerProfile)instance).hasPayload();
        }

        @Override
        public ByteString getPayload() {
            return ((ServerProfile)instance).getPayload();
        }

        public Builder setPayload(ByteString value) {
            copyOnWrite();
            setPayload2((ServerProfile)instance, value);
            return this;
        }

        public Builder clearPayload() {
            copyOnWrite();
            clearPayload2((ServerProfile)instance);
            return this;
        }

        @Override
        public boolean hasSni() {
            return ((ServerProfile)instance).hasSni();
        }

        @Override
        public ByteString getSni() {
            return ((ServerProfile)instance).getSni();
        }

        public Builder setSni(ByteString value) {
            copyOnWrite();
            setSni2((ServerProfile)instance, value);
            return this;
        }

        public Builder clearSni() {
            copyOnWrite();
            clearSni2((ServerProfile)instance);
            return this;
        }

        @Override
        public boolean hasV2Ray() {
            return ((ServerProfile)instance).hasV2Ray();
        }

        @Override
        public ByteString getV2Ray() {
            return ((ServerProfile)instance).getV2Ray();
        }

        public Builder setV2Ray(ByteString value) {
            copyOnWrite();
            setV2Ray2((ServerProfile)instance, value);
            return this;
        }

        public Builder clearV2Ray() {
            copyOnWrite();
            clearV2Ray2((ServerProfile)instance);
            return this;
        }

        @Override
        public String getTlsVersion() {
            return ((ServerProfile)instance).getTlsVersion();
        }

        @Override
        public ByteString getTlsVersionBytes() {
            return ((ServerProfile)instance).getTlsVersionBytes();
        }

        public Builder setTlsVersion(String value) {
            copyOnWrite();
            setTlsVersion2((ServerProfile)instance, value);
            return this;
        }

        public Builder setTlsVersionBytes(ByteString value) {
            copyOnWrite();
            setTlsVersionBytes2((ServerProfile)instance, value);
            return this;
        }

        public Builder clearTlsVersion() {
            copyOnWrite();
            clearTlsVersion2((ServerProfile)instance);
            return this;
        }

        @Override
        public boolean hasUsername() {
            return ((ServerProfile)instance).hasUsername();
        }

        @Override
        public ByteString getUsername() {
            return ((ServerProfile)instance).getUsername();
        }

        public Builder setUsername(ByteString value) {
            copyOnWrite();
            setUsername2((ServerProfile)instance, value);
            return this;
        }

        public Builder clearUsername() {
            copyOnWrite();
            clearUsername2((ServerProfile)instance);
            return this;
        }

        @Override
        public boolean hasPassword() {
            return ((ServerProfile)instance).hasPassword();
        }

        @Override
        public ByteString getPassword() {
            return ((ServerProfile)instance).getPassword();
        }

        public Builder setPassword(ByteString value) {
            copyOnWrite();
            setPassword2((ServerProfile)instance, value);
            return this;
        }

        public Builder clearPassword() {
            copyOnWrite();
            clearPassword2((ServerProfile)instance);
            return this;
        }

        @Override
        public boolean hasUuid() {
            return ((ServerProfile)instance).hasUuid();
        }

        @Override
        public ByteString getUuid() {
            return ((ServerProfile)instance).getUuid();
        }

        public Builder setUuid(ByteString value) {
            copyOnWrite();
            setUuid2((ServerProfile)instance, value);
            return this;
        }

        public Builder clearUuid() {
            copyOnWrite();
            clearUuid2((ServerProfile)instance);
            return this;
        }

        @Override
        public ByteString getProxyHost() {
            return ((ServerProfile)instance).getProxyHost();
        }

        public Builder setProxyHost(ByteString value) {
            copyOnWrite();
            setProxyHost2((ServerProfile)instance, value);
            return this;
        }

        public Builder clearProxyHost() {
            copyOnWrite();
            clearProxyHost2((ServerProfile)instance);
            return this;
        }

        @Override
        public int getProxyPort() {
            return ((ServerProfile)instance).getProxyPort();
        }

        public Builder setProxyPort(int value) {
            copyOnWrite();
            setProxyPort2(value, (ServerProfile)instance);
            return this;
        }

        public Builder clearProxyPort() {
            copyOnWrite();
            clearProxyPort2((ServerProfile)instance);
            return this;
        }

        @Override
        public ByteString getServerHost() {
            return ((ServerProfile)instance).getServerHost();
        }

        public Builder setServerHost(ByteString value) {
            copyOnWrite();
            setServerHost2((ServerProfile)instance, value);
            return this;
        }

        public Builder clearServerHost() {
            copyOnWrite();
            clearServerHost2((ServerProfile)instance);
            return this;
        }

        @Override
        public int getServerPort() {
            return ((ServerProfile)instance).getServerPort();
        }

        public Builder setServerPort(int value) {
            copyOnWrite();
            setServerPort2(value, (ServerProfile)instance);
            return this;
        }

        public Builder clearServerPort() {
            copyOnWrite();
            clearServerPort2((ServerProfile)instance);
            return this;
        }

        @Override
        public String getDtProtocol() {
            return ((ServerProfile)instance).getDtProtocol();
        }

        @Override
        public ByteString getDtProtocolBytes() {
            return ((ServerProfile)instance).getDtProtocolBytes();
        }

        public Builder setDtProtocol(String value) {
            copyOnWrite();
            setDtProtocol2((ServerProfile)instance, value);
            return this;
        }

        public Builder setDtProtocolBytes(ByteString value) {
            copyOnWrite();
            setDtProtocolBytes2((ServerProfile)instance, value);
            return this;
        }

        public Builder clearDtProtocol() {
            copyOnWrite();
            clearDtProtocol2((ServerProfile)instance);
            return this;
        }

        @Override
        public String getDtPort() {
            return ((ServerProfile)instance).getDtPort();
        }

        @Override
        public ByteString getDtPortBytes() {
            return ((ServerProfile)instance).getDtPortBytes();
        }

        public Builder setDtPort(String value) {
            copyOnWrite();
            setDtPort2((ServerProfile)instance, value);
            return this;
        }

        public Builder setDtPortBytes(ByteString value) {
            copyOnWrite();
            setDtPortBytes2((ServerProfile)instance, value);
            return this;
        }

        public Builder clearDtPort() {
            copyOnWrite();
            clearDtPort2((ServerProfile)instance);
            return this;
        }

        @Override
        public boolean hasDnsttKey() {
            return ((ServerProfile)instance).hasDnsttKey();
        }

        @Override
        public String getDnsttKey() {
            return ((ServerProfile)instance).getDnsttKey();
        }

        @Override
        public ByteString getDnsttKeyBytes() {
            return ((ServerProfile)instance).getDnsttKeyBytes();
        }

        public Builder setDnsttKey(String value) {
            copyOnWrite();
            setDnsttKey2((ServerProfile)instance, value);
            return this;
        }

        public Builder setDnsttKeyBytes(ByteString value) {
            copyOnWrite();
            setDnsttKeyBytes2((ServerProfile)instance, value);
            return this;
        }

        public Builder clearDnsttKey() {
            copyOnWrite();
            clearDnsttKey2((ServerProfile)instance);
            return this;
        }

        @Override
        public boolean hasDnsttNameServer() {
            return ((ServerProfile)instance).hasDnsttNameServer();
        }

        @Override
        public String getDnsttNameServer() {
            return ((ServerProfile)instance).getDnsttNameServer();
        }

        @Override
        public ByteString getDnsttNameServerBytes() {
            return ((ServerProfile)instance).getDnsttNameServerBytes();
        }

        public Builder setDnsttNameServer(String value) {
            copyOnWrite();
            setDnsttNameServer2((ServerProfile)instance, value);
            return this;
        }

        public Builder setDnsttNameServerBytes(ByteString value) {
            copyOnWrite();
            setDnsttNameServerBytes2((ServerProfile)instance, value);
            return this;
        }

        public Builder clearDnsttNameServer() {
            copyOnWrite();
            clearDnsttNameServer2((ServerProfile)instance);
            return this;
        }

        @Override
        public boolean hasDnsttServer() {
            return ((ServerProfile)instance).hasDnsttServer();
        }

        @Override
        public String getDnsttServer() {
            return ((ServerProfile)instance).getDnsttServer();
        }

        @Override
        public ByteString getDnsttServerBytes() {
            return ((ServerProfile)instance).getDnsttServerBytes();
        }

        public Builder setDnsttServer(String value) {
            copyOnWrite();
            setDnsttServer2((ServerProfile)instance, value);
            return this;
        }

        public Builder setDnsttServerBytes(ByteString value) {
            copyOnWrite();
            setDnsttServerBytes2((ServerProfile)instance, value);
            return this;
        }

        public Builder clearDnsttServer() {
            copyOnWrite();
            clearDnsttServer2((ServerProfile)instance);
            return this;
        }

        @Override
        public boolean hasHyObfs() {
            return ((ServerProfile)instance).hasHyObfs();
        }

        @Override
        public String getHyObfs() {
            return ((ServerProfile)instance).getHyObfs();
        }

        @Override
        public ByteString getHyObfsBytes() {
            return ((ServerProfile)instance).getHyObfsBytes();
        }

        public Builder setHyObfs(String value) {
            copyOnWrite();
            setHyObfs2((ServerProfile)instance, value);
            return this;
        }

        public Builder setHyObfsBytes(ByteString value) {
            copyOnWrite();
            setHyObfsBytes2((ServerProfile)instance, value);
            return this;
        }

        public Builder clearHyObfs() {
            copyOnWrite();
            clearHyObfs2((ServerProfile)instance);
            return this;
        }

        @Override
        public int getHyUpMbps() {
            return ((ServerProfile)instance).getHyUpMbps();
        }

        public Builder setHyUpMbps(int value) {
            copyOnWrite();
            setHyUpMbps2(value, (ServerProfile)instance);
            return this;
        }

        public Builder clearHyUpMbps() {
            copyOnWrite();
            clearHyUpMbps2((ServerProfile)instance);
            return this;
        }

        @Override
        public int getHyDownMbps() {
            return ((ServerProfile)instance).getHyDownMbps();
        }

        public Builder setHyDownMbps(int value) {
            copyOnWrite();
            setHyDownMbps2(value, (ServerProfile)instance);
            return this;
        }

        public Builder clearHyDownMbps() {
            copyOnWrite();
            clearHyDownMbps2((ServerProfile)instance);
            return this;
        }

        @Override
        public boolean getHyInsecure() {
            return ((ServerProfile)instance).getHyInsecure();
        }

        public Builder setHyInsecure(boolean value) {
            copyOnWrite();
            setHyInsecure2((ServerProfile)instance, value);
            return this;
        }

        public Builder clearHyInsecure() {
            copyOnWrite();
            clearHyInsecure2((ServerProfile)instance);
            return this;
        }

        @Override
        public String getHyPort() {
            return ((ServerProfile)instance).getHyPort();
        }

        @Override
        public ByteString getHyPortBytes() {
            return ((ServerProfile)instance).getHyPortBytes();
        }

        public Builder setHyPort(String value) {
            copyOnWrite();
            setHyPort2((ServerProfile)instance, value);
            return this;
        }

        public Builder setHyPortBytes(ByteString value) {
            copyOnWrite();
            setHyPortBytes2((ServerProfile)instance, value);
            return this;
        }

        public Builder clearHyPort() {
            copyOnWrite();
            clearHyPort2((ServerProfile)instance);
            return this;
        }

        @Override
        public int getHyVersion() {
            return ((ServerProfile)instance).getHyVersion();
        }

        public Builder setHyVersion(int value) {
            copyOnWrite();
            setHyVersion2(value, (ServerProfile)instance);
            return this;
        }

        public Builder clearHyVersion() {
            copyOnWrite();
            clearHyVersion2((ServerProfile)instance);
            return this;
        }

        @Override
        public List<String> getDnsServersList() {
            return java.util.Collections.unmodifiableList(
                    ((ServerProfile)instance).getDnsServersList());
        }

        @Override
        public int getDnsServersCount() {
            return ((ServerProfile)instance).getDnsServersCount();
        }

        @Override
        public String getDnsServers(int index) {
            return ((ServerProfile)instance).getDnsServers(index);
        }

        @Override
        public ByteString getDnsServersBytes(int index) {
            return ((ServerProfile)instance).getDnsServersBytes(index);
        }

        public Builder setDnsServers(int index, String value) {
            copyOnWrite();
            setDnsServers2((ServerProfile)instance, index, value);
            return this;
        }

        public Builder addDnsServers(String value) {
            copyOnWrite();
            addDnsServers2((ServerProfile)instance, value);
            return this;
        }

        public Builder addAllDnsServers(Iterable<String> values) {
            copyOnWrite();
            addAllDnsServers2((ServerProfile)instance, values);
            return this;
        }

        public Builder addDnsServersBytes(ByteString value) {
            copyOnWrite();
            addDnsServersBytes2((ServerProfile)instance, value);
            return this;
        }

        public Builder clearDnsServers() {
            copyOnWrite();
            clearDnsServers2((ServerProfile)instance);
            return this;
        }

        @Override
        public List<String> getUdpServersList() {
            return java.util.Collections.unmodifiableList(
                    ((ServerProfile)instance).getUdpServersList());
        }

        @Override
        public int getUdpServersCount() {
            return ((ServerProfile)instance).getUdpServersCount();
        }

        @Override
        public String getUdpServers(int index) {
            return ((ServerProfile)instance).getUdpServers(index);
        }

        @Override
        public ByteString getUdpServersBytes(int index) {
            return ((ServerProfile)instance).getUdpServersBytes(index);
        }

        public Builder setUdpServers(int index, String value) {
            copyOnWrite();
            setUdpServers2((ServerProfile)instance, index, value);
            return this;
        }

        public Builder addUdpServers(String value) {
            copyOnWrite();
            addUdpServers2((ServerProfile)instance, value);
            return this;
        }

        public Builder addAllUdpServers(Iterable<String> values) {
            copyOnWrite();
            addAllUdpServers2((ServerProfile)instance, values);
            return this;
        }

        public Builder addUdpServersBytes(ByteString value) {
            copyOnWrite();
            addUdpServersBytes2((ServerProfile)instance, value);
            return this;
        }

        public Builder clearUdpServers() {
            copyOnWrite();
            clearUdpServers2((ServerProfile)instance);
            return this;
        }

        @Override
        public String getMode() {
            return ((ServerProfile)instance).getMode();
        }

        @Override
        public ByteString getModeBytes() {
            return ((ServerProfile)instance).getModeBytes();
        }

        public Builder setMode(String value) {
            copyOnWrite();
            setMode2((ServerProfile)instance, value);
            return this;
        }

        public Builder setModeBytes(ByteString value) {
            copyOnWrite();
            setModeBytes2((ServerProfile)instance, value);
            return this;
        }

        public Builder clearMode() {
            copyOnWrite();
            clearMode2((ServerProfile)instance);
            return this;
        }

        @Override
        public boolean hasUrlCheckUser() {
            return ((ServerProfile)instance).hasUrlCheckUser();
        }

        @Override
        public String getUrlCheckUser() {
            return ((ServerProfile)instance).getUrlCheckUser();
        }

        @Override
        public ByteString getUrlCheckUserBytes() {
            return ((ServerProfile)instance).getUrlCheckUserBytes();
        }

        public Builder setUrlCheckUser(String value) {
            copyOnWrite();
            setUrlCheckUser2((ServerProfile)instance, value);
            return this;
        }

        public Builder setUrlCheckUserBytes(ByteString value) {
            copyOnWrite();
            setUrlCheckUserBytes2((ServerProfile)instance, value);
            return this;
        }

        public Builder clearUrlCheckUser() {
            copyOnWrite();
            clearUrlCheckUser2((ServerProfile)instance);
            return this;
        }

        @Override
        public boolean hasIcon() {
            return ((ServerProfile)instance).hasIcon();
        }

        @Override
        public String getIcon() {
            return ((ServerProfile)instance).getIcon();
        }

        @Override
        public ByteString getIconBytes() {
            return ((ServerProfile)instance).getIconBytes();
        }

        public Builder setIcon(String value) {
            copyOnWrite();
            setIcon2((ServerProfile)instance, value);
            return this;
        }

        public Builder setIconBytes(ByteString value) {
            copyOnWrite();
            setIconBytes2((ServerProfile)instance, value);
            return this;
        }

        public Builder clearIcon() {
            copyOnWrite();
            clearIcon2((ServerProfile)instance);
            return this;
        }

        @Override
        public int getOrder() {
            return ((ServerProfile)instance).getOrder();
        }

        public Builder setOrder(int value) {
            copyOnWrite();
            setOrder2(value, (ServerProfile)instance);
            return this;
        }

        public Builder clearOrder() {
            copyOnWrite();
            clearOrder2((ServerProfile)instance);
            return this;
        }

        @Override
        public int getId() {
            return ((ServerProfile)instance).getId();
        }

        public Builder setId(int value) {
            copyOnWrite();
            setId2(value, (ServerProfile)instance);
            return this;
        }

        public Builder clearId() {
            copyOnWrite();
            clearId2((ServerProfile)instance);
            return this;
        }

        @Override
        public int getCategoryId() {
            return ((ServerProfile)instance).getCategoryId();
        }

        public Builder setCategoryId(int value) {
            copyOnWrite();
            setCategoryId2(value, (ServerProfile)instance);
            return this;
        }

        public Builder clearCategoryId() {
            copyOnWrite();
            clearCategoryId2((ServerProfile)instance);
            return this;
        }

        @Override
        public String getName() {
            return ((ServerProfile)instance).getName();
        }

        @Override
        public ByteString getNameBytes() {
            return ((ServerProfile)instance).getNameBytes();
        }

        public Builder setName(String value) {
            copyOnWrite();
            setName2((ServerProfile)instance, value);
            return this;
        }

        public Builder setNameBytes(ByteString value) {
            copyOnWrite();
            setNameBytes2((ServerProfile)instance, value);
            return this;
        }

        public Builder clearName() {
            copyOnWrite();
            clearName2((ServerProfile)instance);
            return this;
        }

        @Override
        public boolean hasDescription() {
            return ((ServerProfile)instance).hasDescription();
        }

        @Override
        public String getDescription() {
            return ((ServerProfile)instance).getDescription();
        }

        @Override
        public ByteString getDescriptionBytes() {
            return ((ServerProfile)instance).getDescriptionBytes();
        }

        public Builder setDescription(String value) {
            copyOnWrite();
            setDescription2((ServerProfile)instance, value);
            return this;
        }

        public Builder setDescriptionBytes(ByteString value) {
            copyOnWrite();
            setDescriptionBytes2((ServerProfile)instance, value);
            return this;
        }

        public Builder clearDescription() {
            copyOnWrite();
            clearDescription2((ServerProfile)instance);
            return this;
        }
    }

    /**
     * Returns the default singleton instance of this Proto type.
     */
    public static ServerProfile defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static final int PAYLOAD_FIELD_NUMBER = 5;
    public static final int SNI_FIELD_NUMBER = 6;
    public static final int V2RAY_FIELD_NUMBER = 7;
    public static final int TLS_VERSION_FIELD_NUMBER = 8;
    public static final int USERNAME_FIELD_NUMBER = 9;
    public static final int PASSWORD_FIELD_NUMBER = 10;
    public static final int UUID_FIELD_NUMBER = 11;
    public static final int PROXY_HOST_FIELD_NUMBER = 12;
    public static final int PROXY_PORT_FIELD_NUMBER = 13;
    public static final int SERVER_HOST_FIELD_NUMBER = 14;
    public static final int SERVER_PORT_FIELD_NUMBER = 15;
    public static final int DT_PROTOCOL_FIELD_NUMBER = 16;
    public static final int DT_PORT_FIELD_NUMBER = 17;
    public static final int DNSTT_KEY_FIELD_NUMBER = 18;
    public static final int DNSTT_NAME_SERVER_FIELD_NUMBER = 19;
    public static final int DNSTT_SERVER_FIELD_NUMBER = 20;
    public static final int HY_OBFS_FIELD_NUMBER = 21;
    public static final int HY_UP_MBPS_FIELD_NUMBER = 22;
    public static final int HY_DOWN_MBPS_FIELD_NUMBER = 23;
    public static final int HY_INSECURE_FIELD_NUMBER = 24;
    public static final int HY_PORT_FIELD_NUMBER = 25;
    public static final int HY_VERSION_FIELD_NUMBER = 26;
    public static final int DNS_SERVERS_FIELD_NUMBER = 27;
    public static final int UDP_SERVERS_FIELD_NUMBER = 28;
    public static final int MODE_FIELD_NUMBER = 29;
    public static final int URL_CHECK_USER_FIELD_NUMBER = 30;
    public static final int ICON_FIELD_NUMBER = 31;
    public static final int ORDER_FIELD_NUMBER = 32;
    public static final int ID_FIELD_NUMBER = 1;
    public static final int CATEGORY_ID_FIELD_NUMBER = 2;
    public static final int NAME_FIELD_NUMBER = 3;
    public static final int DESCRIPTION_FIELD_NUMBER = 4;

    private int bitField0_;
    private ByteString payload_;
    public boolean hasPayload() {
        return ((bitField0_ & 2) != 0);
    }
    public ByteString getPayload() {
        return payload_;
    }
    private void setPayload(final ByteString value) {
        value.getClass();
        bitField0_ |= 2;
        payload_ = value;
    }
    private void clearPayload() {
        bitField0_ &= ~2;
        payload_ = getDefaultInstance().getPayload();
    }

    private ByteString sni_;
    public boolean hasSni() {
        return ((bitField0_ & 4) != 0);
    }
    public ByteString getSni() {
        return sni_;
    }
    private void setSni(final ByteString value) {
        value.getClass();
        bitField0_ |= 4;
        sni_ = value;
    }
    private void clearSni() {
        bitField0_ &= ~4;
        sni_ = getDefaultInstance().getSni();
    }

    private ByteString v2Ray_;
    public boolean hasV2Ray() {
        return ((bitField0_ & 8) != 0);
    }
    public ByteString getV2Ray() {
        return v2Ray_;
    }
    private void setV2Ray(final ByteString value) {
        value.getClass();
        bitField0_ |= 8;
        v2Ray_ = value;
    }
    private void clearV2Ray() {
        bitField0_ &= ~8;
        v2Ray_ = getDefaultInstance().getV2Ray();
    }

    private String tlsVersion_;
    public String getTlsVersion() {
        return tlsVersion_;
    }
    public ByteString getTlsVersionBytes() {
        return ByteString.copyFromUtf8(tlsVersion_);
    }
    private void setTlsVersion(final String value) {
        value.getClass();

        tlsVersion_ = value;
    }
    private void setTlsVersionBytes(final ByteString value) {
        ProtoUtil.checkByteStringIsUtf8(value);
        tlsVersion_ = value.toStringUtf8();
    }
    private void clearTlsVersion() {
        tlsVersion_ = getDefaultInstance().getTlsVersion();
    }

    private ByteString username_;
    public boolean hasUsername() {
        return ((bitField0_ & 16) != 0);
    }
    public ByteString getUsername() {
        return username_;
    }
    private void setUsername(final ByteString value) {
        value.getClass();
        bitField0_ |= 16;
        username_ = value;
    }
    private void clearUsername() {
        bitField0_ &= ~16;
        username_ = getDefaultInstance().getUsername();
    }

    private ByteString password_;
    public boolean hasPassword() {
        return ((bitField0_ & 32) != 0);
    }
    public ByteString getPassword() {
        return password_;
    }
    private void setPassword(final ByteString value) {
        value.getClass();
        bitField0_ |= 32;
        password_ = value;
    }
    private void clearPassword() {
        bitField0_ &= ~32;
        password_ = getDefaultInstance().getPassword();
    }

    private ByteString uuid_;
    public boolean hasUuid() {
        return ((bitField0_ & 64) != 0);
    }
    public ByteString getUuid() {
        return uuid_;
    }
    private void setUuid(final ByteString value) {
        value.getClass();
        bitField0_ |= 64;
        uuid_ = value;
    }
    private void clearUuid() {
        bitField0_ &= ~64;
        uuid_ = getDefaultInstance().getUuid();
    }

    private ByteString proxyHost_;
    public ByteString getProxyHost() {
        return proxyHost_;
    }
    private void setProxyHost(final ByteString value) {
        value.getClass();
        proxyHost_ = value;
    }
    private void clearProxyHost() {
        proxyHost_ = getDefaultInstance().getProxyHost();
    }

    private int proxyPort_;
    public int getProxyPort() {
        return proxyPort_;
    }
    private void setProxyPort(final int value) {

        proxyPort_ = value;
    }
    private void clearProxyPort() {
        proxyPort_ = 0;
    }

    private ByteString serverHost_;
    public ByteString getServerHost() {
        return serverHost_;
    }
    private void setServerHost(final ByteString value) {
        value.getClass();
        serverHost_ = value;
    }
    private void clearServerHost() {
        serverHost_ = getDefaultInstance().getServerHost();
    }

    private int serverPort_;
    public int getServerPort() {
        return serverPort_;
    }
    private void setServerPort(final int value) {

        serverPort_ = value;
    }
    private void clearServerPort() {
        serverPort_ = 0;
    }

    private String dtProtocol_;
    public String getDtProtocol() {
        return dtProtocol_;
    }
    public ByteString getDtProtocolBytes() {
        return ByteString.copyFromUtf8(dtProtocol_);
    }
    private void setDtProtocol(final String value) {
        value.getClass();

        dtProtocol_ = value;
    }
    private void setDtProtocolBytes(final ByteString value) {
        ProtoUtil.checkByteStringIsUtf8(value);
        dtProtocol_ = value.toStringUtf8();
    }
    private void clearDtProtocol() {
        dtProtocol_ = getDefaultInstance().getDtProtocol();
    }

    private String dtPort_;
    public String getDtPort() {
        return dtPort_;
    }
    public ByteString getDtPortBytes() {
        return ByteString.copyFromUtf8(dtPort_);
    }
    private void setDtPort(final String value) {
        value.getClass();

        dtPort_ = value;
    }
    private void setDtPortBytes(final ByteString value) {
        ProtoUtil.checkByteStringIsUtf8(value);
        dtPort_ = value.toStringUtf8();
    }
    private void clearDtPort() {
        dtPort_ = getDefaultInstance().getDtPort();
    }

    private String dnsttKey_;
    public boolean hasDnsttKey() {
        return ((bitField0_ & 128) != 0);
    }
    public String getDnsttKey() {
        return dnsttKey_;
    }
    public ByteString getDnsttKeyBytes() {
        return ByteString.copyFromUtf8(dnsttKey_);
    }
    private void setDnsttKey(final String value) {
        value.getClass();
        bitField0_ |= 128;
        dnsttKey_ = value;
    }
    private void setDnsttKeyBytes(final ByteString value) {
        ProtoUtil.checkByteStringIsUtf8(value);
        dnsttKey_ = value.toStringUtf8();
        bitField0_ |= 128;
    }
    private void clearDnsttKey() {
        bitField0_ &= ~128;
        dnsttKey_ = getDefaultInstance().getDnsttKey();
    }

    private String dnsttNameServer_;
    public boolean hasDnsttNameServer() {
        return ((bitField0_ & 256) != 0);
    }
    public String getDnsttNameServer() {
        return dnsttNameServer_;
    }
    public ByteString getDnsttNameServerBytes() {
        return ByteString.copyFromUtf8(dnsttNameServer_);
    }
    private void setDnsttNameServer(final String value) {
        value.getClass();
        bitField0_ |= 256;
        dnsttNameServer_ = value;
    }
    private void setDnsttNameServerBytes(final ByteString value) {
        ProtoUtil.checkByteStringIsUtf8(value);
        dnsttNameServer_ = value.toStringUtf8();
        bitField0_ |= 256;
    }
    private void clearDnsttNameServer() {
        bitField0_ &= ~256;
        dnsttNameServer_ = getDefaultInstance().getDnsttNameServer();
    }

    private String dnsttServer_;
    public boolean hasDnsttServer() {
        return ((bitField0_ & 512) != 0);
    }
    public String getDnsttServer() {
        return dnsttServer_;
    }
    public ByteString getDnsttServerBytes() {
        return ByteString.copyFromUtf8(dnsttServer_);
    }
    private void setDnsttServer(final String value) {
        value.getClass();
        bitField0_ |= 512;
        dnsttServer_ = value;
    }
    private void setDnsttServerBytes(final ByteString value) {
        ProtoUtil.checkByteStringIsUtf8(value);
        dnsttServer_ = value.toStringUtf8();
        bitField0_ |= 512;
    }
    private void clearDnsttServer() {
        bitField0_ &= ~512;
        dnsttServer_ = getDefaultInstance().getDnsttServer();
    }

    private String hyObfs_;
    public boolean hasHyObfs() {
        return ((bitField0_ & 1024) != 0);
    }
    public String getHyObfs() {
        return hyObfs_;
    }
    public ByteString getHyObfsBytes() {
        return ByteString.copyFromUtf8(hyObfs_);
    }
    private void setHyObfs(final String value) {
        value.getClass();
        bitField0_ |= 1024;
        hyObfs_ = value;
    }
    private void setHyObfsBytes(final ByteString value) {
        ProtoUtil.checkByteStringIsUtf8(value);
        hyObfs_ = value.toStringUtf8();
        bitField0_ |= 1024;
    }
    private void clearHyObfs() {
        bitField0_ &= ~1024;
        hyObfs_ = getDefaultInstance().getHyObfs();
    }

    private int hyUpMbps_;
    public int getHyUpMbps() {
        return hyUpMbps_;
    }
    private void setHyUpMbps(final int value) {

        hyUpMbps_ = value;
    }
    private void clearHyUpMbps() {
        hyUpMbps_ = 0;
    }

    private int hyDownMbps_;
    public int getHyDownMbps() {
        return hyDownMbps_;
    }
    private void setHyDownMbps(final int value) {

        hyDownMbps_ = value;
    }
    private void clearHyDownMbps() {
        hyDownMbps_ = 0;
    }

    private boolean hyInsecure_;
    public boolean getHyInsecure() {
        return hyInsecure_;
    }
    private void setHyInsecure(final boolean value) {

        hyInsecure_ = value;
    }
    private void clearHyInsecure() {
        hyInsecure_ = false;
    }

    private String hyPort_;
    public String getHyPort() {
        return hyPort_;
    }
    public ByteString getHyPortBytes() {
        return ByteString.copyFromUtf8(hyPort_);
    }
    private void setHyPort(final String value) {
        value.getClass();

        hyPort_ = value;
    }
    private void setHyPortBytes(final ByteString value) {
        ProtoUtil.checkByteStringIsUtf8(value);
        hyPort_ = value.toStringUtf8();
    }
    private void clearHyPort() {
        hyPort_ = getDefaultInstance().getHyPort();
    }

    private int hyVersion_;
    public int getHyVersion() {
        return hyVersion_;
    }
    private void setHyVersion(final int value) {

        hyVersion_ = value;
    }
    private void clearHyVersion() {
        hyVersion_ = 0;
    }

    private ProtobufList<String> dnsServers_;
    public List<String> getDnsServersList() {
        return dnsServers_;
    }
    public int getDnsServersCount() {
        return dnsServers_.size();
    }
    public String getDnsServers(final int index) {
        return (String) dnsServers_.get(index);
    }
    public ByteString getDnsServersBytes(final int index) {
        return ByteString.copyFromUtf8((String) dnsServers_.get(index));
    }
    private void ensureDnsServersIsMutable() {
        final ProtobufList<String> tmp = dnsServers_;
        if (!tmp.isModifiable()) {
            dnsServers_ = mutableCopy(tmp);
        }
    }
    private void setDnsServers(
            final int index, final String value) {
        value.getClass();
        ensureDnsServersIsMutable();
        dnsServers_.set(index, value);
    }
    private void addDnsServers(final String value) {
        value.getClass();
        ensureDnsServersIsMutable();
        dnsServers_.add(value);
    }
    private void addAllDnsServers(
            final Iterable<String> values) {
        ensureDnsServersIsMutable();
        ProtoUtil.addAll(values, dnsServers_);
    }
    private void addDnsServersBytes(
            final ByteString value) {
        ProtoUtil.checkByteStringIsUtf8(value);
        ensureDnsServersIsMutable();
        dnsServers_.add(value.toStringUtf8());
    }
    private void clearDnsServers() {
        dnsServers_ = emptyProtobufList();
    }

    private ProtobufList<String> udpServers_;
    public List<String> getUdpServersList() {
        return udpServers_;
    }
    public int getUdpServersCount() {
        return udpServers_.size();
    }
    public String getUdpServers(final int index) {
        return (String) udpServers_.get(index);
    }
    public ByteString getUdpServersBytes(final int index) {
        return ByteString.copyFromUtf8((String) udpServers_.get(index));
    }
    private void ensureUdpServersIsMutable() {
        final ProtobufList<String> tmp = udpServers_;
        if (!tmp.isModifiable()) {
            udpServers_ = mutableCopy(tmp);
        }
    }
    private void setUdpServers(
            final int index, final String value) {
        value.getClass();
        ensureUdpServersIsMutable();
        udpServers_.set(index, value);
    }
    private void addUdpServers(final String value) {
        value.getClass();
        ensureUdpServersIsMutable();
        udpServers_.add(value);
    }
    private void addAllUdpServers(
            final Iterable<String> values) {
        ensureUdpServersIsMutable();
        ProtoUtil.addAll(values, udpServers_);
    }
    private void addUdpServersBytes(
            final ByteString value) {
        ProtoUtil.checkByteStringIsUtf8(value);
        ensureUdpServersIsMutable();
        udpServers_.add(value.toStringUtf8());
    }
    private void clearUdpServers() {
        udpServers_ = emptyProtobufList();
    }

    private String mode_;
    public String getMode() {
        return mode_;
    }
    public ByteString getModeBytes() {
        return ByteString.copyFromUtf8(mode_);
    }
    private void setMode(final String value) {
        value.getClass();

        mode_ = value;
    }
    private void setModeBytes(final ByteString value) {
        ProtoUtil.checkByteStringIsUtf8(value);
        mode_ = value.toStringUtf8();
    }
    private void clearMode() {
        mode_ = getDefaultInstance().getMode();
    }

    private String urlCheckUser_;
    public boolean hasUrlCheckUser() {
        return ((bitField0_ & 2048) != 0);
    }
    public String getUrlCheckUser() {
        return urlCheckUser_;
    }
    public ByteString getUrlCheckUserBytes() {
        return ByteString.copyFromUtf8(urlCheckUser_);
    }
    private void setUrlCheckUser(final String value) {
        value.getClass();
        bitField0_ |= 2048;
        urlCheckUser_ = value;
    }
    private void setUrlCheckUserBytes(final ByteString value) {
        ProtoUtil.checkByteStringIsUtf8(value);
        urlCheckUser_ = value.toStringUtf8();
        bitField0_ |= 2048;
    }
    private void clearUrlCheckUser() {
        bitField0_ &= ~2048;
        urlCheckUser_ = getDefaultInstance().getUrlCheckUser();
    }

    private String icon_;
    public boolean hasIcon() {
        return ((bitField0_ & 4096) != 0);
    }
    public String getIcon() {
        return icon_;
    }
    public ByteString getIconBytes() {
        return ByteString.copyFromUtf8(icon_);
    }
    private void setIcon(final String value) {
        value.getClass();
        bitField0_ |= 4096;
        icon_ = value;
    }
    private void setIconBytes(final ByteString value) {
        ProtoUtil.checkByteStringIsUtf8(value);
        icon_ = value.toStringUtf8();
        bitField0_ |= 4096;
    }
    private void clearIcon() {
        bitField0_ &= ~4096;
        icon_ = getDefaultInstance().getIcon();
    }

    private int order_;
    public int getOrder() {
        return order_;
    }
    private void setOrder(final int value) {

        order_ = value;
    }
    private void clearOrder() {
        order_ = 0;
    }

    private int id_;
    public int getId() {
        return id_;
    }
    private void setId(final int value) {

        id_ = value;
    }
    private void clearId() {
        id_ = 0;
    }

    private int categoryId_;
    public int getCategoryId() {
        return categoryId_;
    }
    private void setCategoryId(final int value) {

        categoryId_ = value;
    }
    private void clearCategoryId() {
        categoryId_ = 0;
    }

    private String name_ = "";
    public String getName() {
        return name_;
    }
    public ByteString getNameBytes() {
        return ByteString.copyFromUtf8(name_);
    }
    private void setName(final String value) {
        value.getClass();

        name_ = value;
    }
    private void setNameBytes(final ByteString value) {
        ProtoUtil.checkByteStringIsUtf8(value);
        name_ = value.toStringUtf8();
    }
    private void clearName() {
        name_ = getDefaultInstance().getName();
    }

    private String description_ = "";
    public boolean hasDescription() {
        return ((bitField0_ & 1) != 0);
    }
    public String getDescription() {
        return description_;
    }
    public ByteString getDescriptionBytes() {
        return ByteString.copyFromUtf8(description_);
    }
    private void setDescription(final String value) {
        value.getClass();
        bitField0_ |= 1;
        description_ = value;
    }
    private void setDescriptionBytes(final ByteString value) {
        ProtoUtil.checkByteStringIsUtf8(value);
        description_ = value.toStringUtf8();
        bitField0_ |= 1;
    }
    private void clearDescription() {
        bitField0_ &= ~1;
        description_ = getDefaultInstance().getDescription();
    }

    public static ServerProfile parseFrom(ByteBuffer data) throws ProtoParseException {
        return ProtoBase.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static ServerProfile parseFrom(ByteBuffer data,
                                           ExtensionRegistryLite options) throws ProtoParseException {
        return ProtoBase.parseFrom(DEFAULT_INSTANCE, data, options);
    }
    public static ServerProfile parseFrom(ByteString data) throws ProtoParseException {
        return ProtoBase.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static ServerProfile parseFrom(ByteString data,
                                           ExtensionRegistryLite options) throws ProtoParseException {
        return ProtoBase.parseFrom(DEFAULT_INSTANCE, data, options);
    }
    public static ServerProfile parseFrom(byte[] data) throws ProtoParseException {
        return ProtoBase.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static ServerProfile parseFrom(
            byte[] data,
            ExtensionRegistryLite options) throws ProtoParseException {
        return ProtoBase.parseFrom(DEFAULT_INSTANCE, data, options);
    }
    public static ServerProfile parseFrom(InputStream input) throws ProtoParseException {
        return ProtoBase.parseFrom(DEFAULT_INSTANCE, input);
    }
    public static ServerProfile parseFrom(
            InputStream input,
            ExtensionRegistryLite options) throws ProtoParseException {
        return ProtoBase.parseFrom(DEFAULT_INSTANCE, input, options);
    }

    public static ServerProfile parseFrom(final CodedInputStream input) throws ProtoParseException {
        return ProtoBase.parseFrom(DEFAULT_INSTANCE, input);
    }
    public static ServerProfile parseFrom(
            final CodedInputStream input,
            final ExtensionRegistryLite options) throws ProtoParseException {
        return ProtoBase.parseFrom(DEFAULT_INSTANCE, input, options);
    }
    public static ServerProfile parseDelimitedFrom(InputStream input)
            throws ProtoParseException {
        return ProtoBase.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static ServerProfile parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite options) throws ProtoParseException {
        return ProtoBase.parseDelimitedFrom(DEFAULT_INSTANCE, input, options);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(ServerProfile prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    // Static entry points through which the builder mutates its instance.
    public static void setId2(int value, ServerProfile payload) {
        payload.setId(value);
    }

    public static void setCategoryId2(int value, ServerProfile payload) {
        payload.setCategoryId(value);
    }

    public static void setName2(ServerProfile payload, String value) {
        payload.setName(value);
    }

    public static void setNameBytes2(ServerProfile payload, ByteString value) {
        payload.setNameBytes(value);
    }

    public static void setDescription2(ServerProfile payload, String value) {
        payload.setDescription(value);
    }

    public static void setDescriptionBytes2(ServerProfile payload, ByteString value) {
        payload.setDescriptionBytes(value);
    }

    public static void setPayload2(ServerProfile payload, ByteString value) {
        payload.setPayload(value);
    }

    public static void setSni2(ServerProfile payload, ByteString value) {
        payload.setSni(value);
    }

    public static void setV2Ray2(ServerProfile payload, ByteString value) {
        payload.setV2Ray(value);
    }

    public static void setTlsVersion2(ServerProfile payload, String value) {
        payload.setTlsVersion(value);
    }

    public static void setTlsVersionBytes2(ServerProfile payload, ByteString value) {
        payload.setTlsVersionBytes(value);
    }

    public static void setUsername2(ServerProfile payload, ByteString value) {
        payload.setUsername(value);
    }

    public static void setPassword2(ServerProfile payload, ByteString value) {
        payload.setPassword(value);
    }

    public static void setUuid2(ServerProfile payload, ByteString value) {
        payload.setUuid(value);
    }

    public static void setProxyHost2(ServerProfile payload, ByteString value) {
        payload.setProxyHost(value);
    }

    public static void setProxyPort2(int value, ServerProfile payload) {
        payload.setProxyPort(value);
    }

    public static void setServerHost2(ServerProfile payload, ByteString value) {
        payload.setServerHost(value);
    }

    public static void setServerPort2(int value, ServerProfile payload) {
        payload.setServerPort(value);
    }

    public static void setDtProtocol2(ServerProfile payload, String value) {
        payload.setDtProtocol(value);
    }

    public static void setDtProtocolBytes2(ServerProfile payload, ByteString value) {
        payload.setDtProtocolBytes(value);
    }

    public static void setDtPort2(ServerProfile payload, String value) {
        payload.setDtPort(value);
    }

    public static void setDtPortBytes2(ServerProfile payload, ByteString value) {
        payload.setDtPortBytes(value);
    }

    public static void setDnsttKey2(ServerProfile payload, String value) {
        payload.setDnsttKey(value);
    }

    public static void setDnsttKeyBytes2(ServerProfile payload, ByteString value) {
        payload.setDnsttKeyBytes(value);
    }

    public static void setDnsttNameServer2(ServerProfile payload, String value) {
        payload.setDnsttNameServer(value);
    }

    public static void setDnsttNameServerBytes2(ServerProfile payload, ByteString value) {
        payload.setDnsttNameServerBytes(value);
    }

    public static void setDnsttServer2(ServerProfile payload, String value) {
        payload.setDnsttServer(value);
    }

    public static void setDnsttServerBytes2(ServerProfile payload, ByteString value) {
        payload.setDnsttServerBytes(value);
    }

    public static void setHyObfs2(ServerProfile payload, String value) {
        payload.setHyObfs(value);
    }

    public static void setHyObfsBytes2(ServerProfile payload, ByteString value) {
        payload.setHyObfsBytes(value);
    }

    public static void setHyUpMbps2(int value, ServerProfile payload) {
        payload.setHyUpMbps(value);
    }

    public static void setHyDownMbps2(int value, ServerProfile payload) {
        payload.setHyDownMbps(value);
    }

    public static void setHyInsecure2(ServerProfile payload, boolean value) {
        payload.setHyInsecure(value);
    }

    public static void setHyPort2(ServerProfile payload, String value) {
        payload.setHyPort(value);
    }

    public static void setHyPortBytes2(ServerProfile payload, ByteString value) {
        payload.setHyPortBytes(value);
    }

    public static void setHyVersion2(int value, ServerProfile payload) {
        payload.setHyVersion(value);
    }

    public static void setDnsServers2(ServerProfile payload, int index, String value) {
        payload.setDnsServers(index, value);
    }

    public static void addDnsServers2(ServerProfile payload, String value) {
        payload.addDnsServers(value);
    }

    public static void addAllDnsServers2(ServerProfile payload, Iterable values) {
        payload.addAllDnsServers(values);
    }

    public static void addDnsServersBytes2(ServerProfile payload, ByteString value) {
        payload.addDnsServersBytes(value);
    }

    public static void setUdpServers2(ServerProfile payload, int index, String value) {
        payload.setUdpServers(index, value);
    }

    public static void addUdpServers2(ServerProfile payload, String value) {
        payload.addUdpServers(value);
    }

    public static void addAllUdpServers2(ServerProfile payload, Iterable values) {
        payload.addAllUdpServers(values);
    }

    public static void addUdpServersBytes2(ServerProfile payload, ByteString value) {
        payload.addUdpServersBytes(value);
    }

    public static void setMode2(ServerProfile payload, String value) {
        payload.setMode(value);
    }

    public static void setModeBytes2(ServerProfile payload, ByteString value) {
        payload.setModeBytes(value);
    }

    public static void setUrlCheckUser2(ServerProfile payload, String value) {
        payload.setUrlCheckUser(value);
    }

    public static void setUrlCheckUserBytes2(ServerProfile payload, ByteString value) {
        payload.setUrlCheckUserBytes(value);
    }

    public static void setIcon2(ServerProfile payload, String value) {
        payload.setIcon(value);
    }

    public static void setIconBytes2(ServerProfile payload, ByteString value) {
        payload.setIconBytes(value);
    }

    public static void setOrder2(int value, ServerProfile payload) {
        payload.setOrder(value);
    }

    public static void clearId2(ServerProfile payload) {
        payload.clearId();
    }

    public static void clearCategoryId2(ServerProfile payload) {
        payload.clearCategoryId();
    }

    public static void clearName2(ServerProfile payload) {
        payload.clearName();
    }

    public static void clearDescription2(ServerProfile payload) {
        payload.clearDescription();
    }

    public static void clearPayload2(ServerProfile payload) {
        payload.clearPayload();
    }

    public static void clearSni2(ServerProfile payload) {
        payload.clearSni();
    }

    public static void clearV2Ray2(ServerProfile payload) {
        payload.clearV2Ray();
    }

    public static void clearTlsVersion2(ServerProfile payload) {
        payload.clearTlsVersion();
    }

    public static void clearUsername2(ServerProfile payload) {
        payload.clearUsername();
    }

    public static void clearPassword2(ServerProfile payload) {
        payload.clearPassword();
    }

    public static void clearUuid2(ServerProfile payload) {
        payload.clearUuid();
    }

    public static void clearProxyHost2(ServerProfile payload) {
        payload.clearProxyHost();
    }

    public static void clearProxyPort2(ServerProfile payload) {
        payload.clearProxyPort();
    }

    public static void clearServerHost2(ServerProfile payload) {
        payload.clearServerHost();
    }

    public static void clearServerPort2(ServerProfile payload) {
        payload.clearServerPort();
    }

    public static void clearDtProtocol2(ServerProfile payload) {
        payload.clearDtProtocol();
    }

    public static void clearDtPort2(ServerProfile payload) {
        payload.clearDtPort();
    }

    public static void clearDnsttKey2(ServerProfile payload) {
        payload.clearDnsttKey();
    }

    public static void clearDnsttNameServer2(ServerProfile payload) {
        payload.clearDnsttNameServer();
    }

    public static void clearDnsttServer2(ServerProfile payload) {
        payload.clearDnsttServer();
    }

    public static void clearHyObfs2(ServerProfile payload) {
        payload.clearHyObfs();
    }

    public static void clearHyUpMbps2(ServerProfile payload) {
        payload.clearHyUpMbps();
    }

    public static void clearHyDownMbps2(ServerProfile payload) {
        payload.clearHyDownMbps();
    }

    public static void clearHyInsecure2(ServerProfile payload) {
        payload.clearHyInsecure();
    }

    public static void clearHyPort2(ServerProfile payload) {
        payload.clearHyPort();
    }

    public static void clearHyVersion2(ServerProfile payload) {
        payload.clearHyVersion();
    }

    public static void clearDnsServers2(ServerProfile payload) {
        payload.clearDnsServers();
    }

    public static void clearUdpServers2(ServerProfile payload) {
        payload.clearUdpServers();
    }

    public static void clearMode2(ServerProfile payload) {
        payload.clearMode();
    }

    public static void clearUrlCheckUser2(ServerProfile payload) {
        payload.clearUrlCheckUser();
    }

    public static void clearIcon2(ServerProfile payload) {
        payload.clearIcon();
    }

    public static void clearOrder2(ServerProfile payload) {
        payload.clearOrder();
    }

    public static ServerProfile getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static final ServerProfile DEFAULT_INSTANCE = new ServerProfile();

    static {
        ProtoBase.registerDefaultInstance(ServerProfile.class, DEFAULT_INSTANCE);
    }

    public static MessageParser parser() {
        return (MessageParser) DEFAULT_INSTANCE.getParserForType();
    }

    @Override
    public final Object dynamicMethod(final MethodToInvoke method,
                                      final Object arg0, final Object arg1) {
        // Dispatches on the ordinal of the requested operation.
        switch (method.ordinal()) {
            case 0: {
                return (byte) 1;
            }
            case 2: {
                return ProtoBase.newMessageInfo(
                        DEFAULT_INSTANCE,
                        "\u0000 \u0000\u0001\u0001  \u0000\u0002\u0000\u0001\u0004\u0002\u0004\u0003"
                                + "\u0208\u0004\u1208\u0000\u0005\u100a\u0001\u0006\u100a"
                                + "\u0002\u0007\u100a\u0003\b\u0208\t\u100a\u0004\n\u100a"
                                + "\u0005\u000b\u100a\u0006\f\n\r\u0004\u000e\n\u000f\u0004"
                                + "\u0010\u0208\u0011\u0208\u0012\u1208\u0007\u0013\u1208\b"
                                + "\u0014\u1208\t\u0015\u1208\n\u0016\u0004\u0017\u0004\u0018"
                                + "\u0007\u0019\u0208\u001a\u0004\u001b\u021a\u001c\u021a\u001d"
                                + "\u0208\u001e\u1208\u000b\u001f\u1208\f \u0004",
                        new Object[]{
                            "bitField0_",
                            "id_",
                            "categoryId_",
                            "name_",
                            "description_",
                            "payload_",
                            "sni_",
                            "v2Ray_",
                            "tlsVersion_",
                            "username_",
                            "password_",
                            "uuid_",
                            "proxyHost_",
                            "proxyPort_",
                            "serverHost_",
                            "serverPort_",
                            "dtProtocol_",
                            "dtPort_",
                            "dnsttKey_",
                            "dnsttNameServer_",
                            "dnsttServer_",
                            "hyObfs_",
                            "hyUpMbps_",
                            "hyDownMbps_",
                            "hyInsecure_",
                            "hyPort_",
                            "hyVersion_",
                            "dnsServers_",
                            "udpServers_",
                            "mode_",
                            "urlCheckUser_",
                            "icon_",
                            "order_",
                    });
            }
            case 3: {
                return new ServerProfile();
            }
            case 4: {
                return new Builder(0);
            }
            case 5: {
                return DEFAULT_INSTANCE;
            }
            case 6: {
                MessageParser parser = PARSER;
                if (parser == null) {
                    synchronized (ServerProfile.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceParser(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
        }
        throw null;
    }

    private static volatile MessageParser PARSER;
}
