package unnamed;

import java.util.List;

/**
 * Read access to a message with a key, a nonce and an indexed list of data entries.
 */
public interface KeyDataOrBuilder extends MessageOrBuilder {
  DataEntry getData(int i);

  int getDataCount();

  /**
   * getDataCount gives the valid index range for getData.
   */
  List<DataEntry> getDataList();

  @Override
  MessageInstance getDefaultInstanceForType();

  ByteSequence2 getKey();

  ByteSequence2 getNonce();

  @Override
  boolean isInitialized();
}
