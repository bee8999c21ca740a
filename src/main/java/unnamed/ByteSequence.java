/*
 * Byte sequence base that starts with hash set to 0 and walks its bytes through a
 * ByteSequenceIterator.
 */
package unnamed;

import java.util.Iterator;

public abstract class ByteSequence extends ByteSequence2 {
  public ByteSequence() {
    super();
    hash = 0;
  }

  @Override
  public final Iterator iterator() {
    return new ByteSequenceIterator(this);
  }
}
