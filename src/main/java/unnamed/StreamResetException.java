package unnamed;

import java.io.IOException;

/**
 * Carries the reset code so callers can react to it beyond the message text.
 */
public final class StreamResetException extends IOException {
  public final sh0 errorCode;

  public StreamResetException(sh0 errorCode) {
    super("stream was reset: " + errorCode);
    this.errorCode = errorCode;
  }
}
