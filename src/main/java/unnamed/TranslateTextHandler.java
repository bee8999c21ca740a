package unnamed;

/** The page's window.DtTranslateText bridge (its execute calls are issue 21's: the web screen's bridges). */
public final class TranslateTextHandler {
}
