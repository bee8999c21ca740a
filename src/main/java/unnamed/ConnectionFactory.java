package unnamed;

/** How an SSH tunnel opens its connection to the server (direct, DNSTT, SSL/SNI, HTTP payload). */
public interface ConnectionFactory {
}
