/*
 * A store of subscription requests that can be listed, cleared and appended to, and that also
 * serves as a LogSink.
 */
package unnamed;

import java.util.List;

public interface ItemStore extends LogSink {
    List getItems();
    void clear();
    void add(SubscriptionRequest request);
}
