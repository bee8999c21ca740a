/*
 * A plain mutable record of one key-exchange offer: a cookie, algorithm lists for each direction,
 * languages, the follows flag and a reserved int. Every field stays unset until something fills
 * it.
 */
package unnamed;

/** An SSH KEXINIT's fields (trilead's KexParameters). */
public final class KexParameters {
    public byte[] cookie;
    public String[] kexAlgorithms;
    public String[] hostKeyAlgorithms;
    public String[] encAlgosClientToServer;
    public String[] encAlgosServerToClient;
    public String[] macAlgosClientToServer;
    public String[] macAlgosServerToClient;
    public String[] compAlgosClientToServer;
    public String[] compAlgosServerToClient;
    public String[] langClientToServer;
    public String[] langServerToClient;
    public boolean firstKexPacketFollows;
    public int reserved;
}
