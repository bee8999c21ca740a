/*
 * Declares read accessors for a protocol buffer message holding key and nonce bytes and an
 * indexed, countable list of Value entries.
 */
package unnamed;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLite;

import java.util.List;

public interface KeyDataOrBuilder extends MessageOrBuilder {
  Value getData(int i);

  int getDataCount();

  List<Value> getDataList();

  @Override
  MessageLite getDefaultInstanceForType();

  ByteString getKey();

  ByteString getNonce();

  @Override
  boolean isInitialized();
}
