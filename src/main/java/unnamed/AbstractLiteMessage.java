package unnamed;

/** Utf8Checks under the name UserIdMessage uses (the runtime's AbstractMessageLite helpers). */
public class AbstractLiteMessage extends Utf8Checks {
}
