/*
 * Reacts to the log dialog's observed values, with behaviour chosen by the kind fixed at
 * construction: showing the dialog on request, scrolling, applying theme colours, or rebuilding
 * the list from log entries. Every branch that shows or changes the list ends by scrolling to the
 * last row, so the newest line stays visible.
 */
package unnamed;

import android.graphics.PorterDuff;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * The log dialog's observers. Kind 0: a screen action; ShowLogger (MainActivityTask kind 25) shows the dialog, once
 * per event. Kind 1: on start, the list shows its newest line. Kind 2: the config's colours on the card, title and
 * buttons. Kind 3: the log's entries, each as its line, replace the list's rows.
 */
public final class LogDialogCallback implements ActionConsumer {
    public final LogDialogFragment fragment;
    public final int kind;

    public LogDialogCallback(LogDialogFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        LoggerBinding binding = fragment.binding;
        switch (kind) {
            case 0: {
                ConsumableEvent<?> event = (ConsumableEvent<?>) value;
                // A null event, one already consumed, or any other action is ignored, so a
                // re-delivered event does not reopen the dialog.
                if (event == null || event.consumed || event.value != ViewAction2.ShowLogger) {
                    return kotlin.Unit.INSTANCE;
                }
                // Marked consumed before showing, so even without a dialog the request is spent
                // and will not show it later.
                event.consumed = true;
                if (fragment.dialog != null) {
                    fragment.dialog.show();
                    scrollToEnd(binding);
                }
                return kotlin.Unit.INSTANCE;
            }
            case 1:
                scrollToEnd(binding);
                return kotlin.Unit.INSTANCE;
            case 2: {
                ConfigSnapshot config = (ConfigSnapshot) value;
                int background = ColorParser.parse((String) config.get(ConfigKey.backgroundColor));
                int text = ColorParser.parse((String) config.get(ConfigKey.textColor));
                int accent = ColorParser.parse((String) config.get(ConfigKey.accentColor));
                ((CardView) binding.loggerCard).setCardBackgroundColor(background);
                ((TextView) binding.loggerTitleText).setTextColor(text);
                // Copy and export buttons can be null, so each button is checked; the card and
                // title are not.
                for (Object button : new Object[] {binding.clearLogButton, binding.closeLogButton, binding.copyLogButton, binding.exportLogButton}) {
                    if (button != null) {
                        ((ImageView) button).setColorFilter(accent, PorterDuff.Mode.SRC_IN);
                    }
                }
                return kotlin.Unit.INSTANCE;
            }
            case 3: {
                List<?> entries = (List<?>) value;
                LogAdapter adapter = (LogAdapter) fragment.adapter.getValue();
                LogFormatter formatter = ((MainViewModel2) fragment.viewModel.getValue()).logger.formatter.getValue();
                // The rows are rebuilt from scratch each time; a null entry list leaves the list
                // empty.
                adapter.items.clear();
                if (entries != null) {
                    for (Object entry : entries) {
                        adapter.items.add(formatter.toLine(entry));
                    }
                }
                // A full refresh, since the whole item list may have changed.
                adapter.notifyDataSetChanged();
                scrollToEnd(binding);
                return kotlin.Unit.INSTANCE;
            }
            default:
                throw new IllegalStateException("kind " + kind);
        }
    }

    private static void scrollToEnd(LoggerBinding binding) {
        RecyclerView list = (RecyclerView) binding.logRecyclerView;
        RecyclerView.Adapter<?> adapter = list.getAdapter();
        // With five rows it scrolls to position 4; an empty list or a missing adapter leaves the
        // scroll alone.
        if (adapter != null && adapter.getItemCount() > 0) {
            list.scrollToPosition(adapter.getItemCount() - 1);
        }
    }
}
