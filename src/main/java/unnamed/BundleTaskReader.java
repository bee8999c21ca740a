package unnamed;

/** Reads the notification data from a finished task's Bundle result. */
public interface BundleTaskReader {
    Object getNotificationData(Task task);
}
