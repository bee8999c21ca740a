/*
 * Round-trips a fully filled ServerProfile through its wire bytes and checks that message equality
 * and selected getters survive. The checked values include repeated string lists built from single
 * and bulk adds, a negative order and byte fields holding arbitrary data. It also checks presence
 * tracking: a payload that was never set reads as absent, and as the empty ByteString, after
 * parsing. A second test feeds a length-delimited field that claims more bytes than follow and
 * expects InvalidProtocolBufferException.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.google.protobuf.ByteString;
import com.google.protobuf.InvalidProtocolBufferException;
import java.util.Arrays;
import org.junit.Test;

/** ServerProfile through bytes and back on the protobuf-lite runtime. */
public class ServerProfileTest {

    @Test
    public void roundTripsEveryFieldKind() throws Exception {
        // Byte fields hold arbitrary bytes (they may be ciphertext): none of them is valid UTF-8 here.
        byte[] cipher = {(byte) 0xff, 0x00, (byte) 0x80, 0x7f};
        // Every setter is called, mixing strings, integers, a boolean, ByteStrings and repeated
        // strings, so each kind of field is encoded at least once.
        ServerProfile profile = (ServerProfile) ServerProfile.newBuilder()
                .setId(7).setCategoryId(3).setName("Frankfurt 1").setDescription("ssh + dnstt")
                .setPayload(ByteString.copyFrom(cipher)).setSni(ByteString.copyFromUtf8("cdn.example"))
                .setV2Ray(ByteString.copyFrom(new byte[] {1, 2, 3})).setTlsVersion("TLSv1.3")
                .setUsername(ByteString.copyFromUtf8("user")).setPassword(ByteString.copyFrom(cipher))
                .setUuid(ByteString.copyFromUtf8("0d3c")).setProxyHost(ByteString.copyFromUtf8("127.0.0.1"))
                .setProxyPort(8080).setServerHost(ByteString.copyFromUtf8("localhost")).setServerPort(443)
                .setDtProtocol("ssh").setDtPort("22").setDnsttKey("abcd").setDnsttNameServer("ns.example")
                .setDnsttServer("1.1.1.1").setHyObfs("salamander").setHyUpMbps(50).setHyDownMbps(100)
                .setHyInsecure(true).setHyPort("36712").setHyVersion(2)
                .addDnsServers("8.8.8.8").addAllDnsServers(Arrays.asList("1.1.1.1", "9.9.9.9"))
                .addUdpServers("127.0.0.1:7300").setMode("DNSTT").setUrlCheckUser("http://localhost/u")
                .setIcon("de.png").setOrder(-5)
                .build();

        // Serialising and then parsing with parseFrom tests both the encoder and the decoder;
        // nothing touches the bytes in between.
        byte[] wire = profile.toByteArray();
        ServerProfile back = ServerProfile.parseFrom(wire);

        // Message equality compares every field, so this check alone catches a dropped or altered
        // field. The asserts below pin single values so that a failure names the field.
        assertEquals(profile, back);
        assertEquals(7, back.getId());
        assertEquals("Frankfurt 1", back.getName());
        assertArrayEquals(cipher, back.getPayload().toByteArray());
        assertArrayEquals(cipher, back.getPassword().toByteArray());
        assertTrue(back.hasPayload());
        assertEquals(8080, back.getProxyPort());
        assertTrue(back.getHyInsecure());
        // A negative value checks that the sign survives encoding and decoding.
        assertEquals(-5, back.getOrder());
        // Order is kept across both kinds of add: first the single addDnsServers entry, then the
        // two bulk entries in list order.
        assertEquals(Arrays.asList("8.8.8.8", "1.1.1.1", "9.9.9.9"), back.getDnsServersList());
        assertEquals("127.0.0.1:7300", back.getUdpServers(0));
        assertEquals("DNSTT", back.getMode());
        assertEquals("salamander", back.getHyObfs());
        // An unset optional bytes field stays unset after the trip.
        ServerProfile bare = ServerProfile.parseFrom(
                ((ServerProfile) ServerProfile.newBuilder().setName("x").build()).toByteArray());
        // Only name is set on bare. hasPayload is false because presence is tracked for payload,
        // and the getter falls back to the empty default rather than null.
        assertFalse(bare.hasPayload());
        assertEquals(ByteString.EMPTY, bare.getPayload());
    }

    @Test
    public void malformedBytesFailToParse() {
        // Field 3 (name, length-delimited) announces 10 bytes but only 2 follow.
        byte[] truncated = {0x1a, 0x0a, 'a', 'b'};
        // parseFrom must throw here; reaching fail means the declared length was not checked
        // against the input.
        try {
            ServerProfile.parseFrom(truncated);
            fail("truncated input parsed");
        } catch (InvalidProtocolBufferException e) {
            // The message text is also passed as the assertion message, so a different parse error
            // shows what the parser actually reported.
            assertTrue(e.getMessage(), e.getMessage().contains("input ended unexpectedly"));
        }
    }
}
