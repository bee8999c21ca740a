/*
 * attestations is a repeated string field, read by index from 0 to getAttestationsCount() minus 1
 * or as a whole list, while publicKey is a single string; each also has a ByteString form.
 */
package unnamed;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;
import java.util.List;

/** Read access to ListAppConfigRequest, shared by the message and its builder. */
public interface ListAppConfigRequestOrBuilder extends MessageLiteOrBuilder {
    String getAttestations(int index);
    ByteString getAttestationsBytes(int index);
    int getAttestationsCount();
    List<String> getAttestationsList();
    String getPublicKey();
    ByteString getPublicKeyBytes();
}
