/*
 * Four proxy protocol kinds, in declaration order for ordinal().
 */
package unnamed;

public enum ProxyProtocol {
    VMESS,
    CUSTOM,
    VLESS,
    TROJAN

}
