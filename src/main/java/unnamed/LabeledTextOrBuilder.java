/*
 * Each string field has a String getter and a ByteString getter for the same value, the latter
 * holding its UTF-8 bytes as protobuf lite stores them.
 */
package unnamed;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

/** Read access to LabeledText, shared by the message and its builder. */
public interface LabeledTextOrBuilder extends MessageLiteOrBuilder {
    String getLabel();
    ByteString getLabelBytes();
    String getText();
    ByteString getTextBytes();
}
