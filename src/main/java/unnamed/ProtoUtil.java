package unnamed;

/** Utf8Checks under the name ServerProfile uses. */
public class ProtoUtil extends Utf8Checks {
}
