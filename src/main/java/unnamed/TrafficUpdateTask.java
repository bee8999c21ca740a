/*
 * Applies a new title, text and connection state to a shared CoreState and refreshes its
 * notification. On Connected it keeps the first connect time and a traffic byte baseline for this
 * app's UID, and once a baseline exists it schedules the host's updateTask five seconds out. On
 * any other state it cancels that task and clears both records.
 */
package unnamed;

import android.net.TrafficStats;
import android.os.Handler;

import kotlin.Unit;

public final class TrafficUpdateTask implements Action {
   public final CoreState host;
   public final String sessionId;
   public final ConnectionState state;
   public final String tag;

   public TrafficUpdateTask(CoreState host, String sessionId, String tag, ConnectionState state) {
      this.host = host;
      this.sessionId = sessionId;
      this.tag = tag;
      this.state = state;
   }

   @Override
   public final Object invoke() {
      CoreState host = this.host;
      Runnable updateTask = host.updateTask;
      Handler handler = host.mainHandler;
      String title = host.title = this.sessionId;
      String text = host.text = this.tag;
      ConnectionState state = this.state;
      host.state = state;
      // Throws NullPointerException on a null state, after the host's title, text and state are
      // already set.
      state.getClass();
      if (state == ConnectionState.Connected) {
         Long connectedAt = host.connectedAt;
         // An existing connect time is kept, so repeated Connected updates don't reset it.
         if (connectedAt == null) {
            connectedAt = System.currentTimeMillis();
         }

         host.connectedAt = connectedAt;
         TrafficSnapshot snapshot = host.trafficSnapshot;
         // The baseline is read only once per connection; if it stays null, the next Connected
         // update tries again.
         if (snapshot == null) {
            int uid = android.os.Process.myUid();
            long rxBytes = TrafficStats.getUidRxBytes(uid);
            long txBytes = TrafficStats.getUidTxBytes(uid);
            // -1 means per-UID statistics are unavailable
            if (rxBytes != -1L && txBytes != -1L) {
               // Negative counts other than -1 are clamped to 0.
               snapshot = new TrafficSnapshot(rxBytes < 0L ? 0L : rxBytes, txBytes < 0L ? 0L : txBytes);
            }
         }

         host.trafficSnapshot = snapshot;
         // Without a baseline no update is scheduled; removing before posting leaves at most one
         // pending updateTask on the handler.
         if (snapshot != null) {
            handler.removeCallbacks(updateTask);
            handler.postDelayed(updateTask, 5000L);
         }
      } else {
         // Leaving Connected stops periodic updates and resets the connect time and baseline, so
         // the next connection starts fresh.
         handler.removeCallbacks(updateTask);
         host.connectedAt = null;
         host.trafficSnapshot = null;
      }

      host.showNotification(title, text, state);
      return Unit.INSTANCE;
   }
}
