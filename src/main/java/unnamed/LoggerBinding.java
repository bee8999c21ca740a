/*
 * Holds the log dialog's eight views as plain View references fixed at construction; readers cast
 * each one to its widget type, so a view of another type fails only at the cast.
 */
package unnamed;

import android.view.View;

/** The views of the log dialog (layout_logger); copy and export buttons may be absent. */
public final class LoggerBinding {
    public final View root;
    public final View clearLogButton;
    public final View closeLogButton;
    public final View copyLogButton;
    public final View exportLogButton;
    public final View logRecyclerView;
    public final View loggerCard;
    public final View loggerTitleText;

    public LoggerBinding(View root, View clearLogButton, View closeLogButton, View copyLogButton, View exportLogButton,
                         View logRecyclerView, View loggerCard, View loggerTitleText) {
        this.root = root;
        this.clearLogButton = clearLogButton;
        this.closeLogButton = closeLogButton;
        this.copyLogButton = copyLogButton;
        this.exportLogButton = exportLogButton;
        this.logRecyclerView = logRecyclerView;
        this.loggerCard = loggerCard;
        this.loggerTitleText = loggerTitleText;
    }
}
