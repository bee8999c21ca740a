package unnamed;

/** An action the main screen's view model is asked to perform (RequestReload is one). */
public interface ViewAction {
}
