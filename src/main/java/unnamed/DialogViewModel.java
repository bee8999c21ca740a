package unnamed;

/** The info dialog's view model: the dialog observes state. */
public final class DialogViewModel extends BaseViewModel {
    public final Dispatcher2 state = new Dispatcher2();
}
