/*
 * Relays analytics events into a tunnel session as bundles, with the mode fixed at construction
 * choosing between two behaviors. Mode 0 sends a sanitized event name with code 2, but only for
 * names held in the tracker's set. Any other mode sends the name, timestamp and parameters with
 * code 3 for events that have a non-null origin and are not allowlisted.
 */
package unnamed;

import android.os.Bundle;

import java.util.HashSet;

public final class AnalyticsEventRelay implements EventListener {
  public final Object target;
  public final int mode;

  public AnalyticsEventRelay(int mode, Object obj) {
    this.mode = mode;
    this.target = obj;
  }

  @Override
  public final void onEvent(String str, String str2, Bundle bundle, long timestamp) {
    int i = this.mode;
    Object obj = this.target;
    switch (i) {
      case 0:
        EventTracker eventManager = (EventTracker) obj;
        // The tracker's names must be a HashSet or this cast throws; unknown names send nothing.
        if (((HashSet) eventManager.names).contains(str2)) {
          Bundle eventBundle = new Bundle();
          EventSet whitelist = EventAllowlist.ALLOWED;
          String sanitized = IntentUtils.sanitize(str2, SanitizerConfig.PATTERN, SanitizerConfig.REPLACEMENT);
          // If the sanitizer returns null, the raw event name is sent instead.
          eventBundle.putString("events", sanitized != null ? sanitized : str2);
          ((TunnelSession) eventManager.session).send(eventBundle, 2);
          break;
        }
        break;
      default:
        // A null origin or an allowlisted name drops the event silently.
        if (str != null && !EventAllowlist.ALLOWED.contains(str2)) {
          Bundle eventBundle = new Bundle();
          eventBundle.putString("name", str2);
          eventBundle.putLong("timestampInMillis", timestamp);
          eventBundle.putBundle("params", bundle);
          ((TunnelSession) ((ClientHolder) obj).session).send(eventBundle, 3);
          break;
        }
    }
  }
}
