/*
 * Encodes a log event by writing its content under the "content" key of the encoder context,
 * through one shared instance.
 */
package unnamed;

import java.io.IOException;

public final class ContentFieldEncoder implements ObjectEncoder {
  public static final ContentFieldEncoder INSTANCE = new ContentFieldEncoder();
  public static final FieldKey CONTENT_KEY = FieldKey.of("content");

  @Override
  public final void encode(Object event, Object extra) throws IOException {
    LogEvent logEvent = (LogEvent) event;
    EncoderContext dataContext = (EncoderContext) extra;
    // The event must actually be a LogContent, or this cast throws.
    dataContext.add(CONTENT_KEY, ((LogContent) logEvent).content);
  }
}
