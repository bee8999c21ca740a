package unnamed;

/** The page's window.DtGoToVoiceInputSettings bridge over the handlers it acts on (its execute calls are issue 21's: the web screen's bridges). */
public final class VoiceInputSettingsHandler {
    public final ViewModelHandlers handlers;

    public VoiceInputSettingsHandler(ViewModelHandlers handlers) {
        this.handlers = handlers;
    }
}
