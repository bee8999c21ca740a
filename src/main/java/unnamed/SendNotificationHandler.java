package unnamed;

/** The page's window.DtSendNotification bridge over the notifier it acts on (its execute calls are issue 21's: the web screen's bridges). */
public final class SendNotificationHandler {
    public final Notifier notifier;

    public SendNotificationHandler(Notifier notifier) {
        this.notifier = notifier;
    }
}
