package unnamed;

/** A subscription request kept by an ItemStore. */
public class SubscriptionRequest {
}
