/*
 * Backs a list view with the strings in items. onCreateViewHolder inflates item_logger and wraps
 * it in a LogViewHolder. onBindViewHolder renders the string at that position as HTML and tints it
 * with the configured text color.
 */
package unnamed;

import android.text.Html;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dtdomau.pro.R;

import java.util.ArrayList;

public final class LogAdapter extends ViewAdapter {
    
    public final ArrayList items = new ArrayList();

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final void onBindViewHolder(ViewHolder2 holder, int position) {
        LogViewHolder holderImpl = (LogViewHolder) holder;
        String message = (String) items.get(position);
        LogBinding binding = holderImpl.binding;
        TextView textView = (TextView) binding.messageText;
        // Each message is parsed as compact-mode HTML, so markup in an item shows as formatting
        // rather than as literal text.
        Spanned spannedText = Html.fromHtml(message, Html.FROM_HTML_MODE_COMPACT);
        textView.setText(spannedText);
        ((TextView) binding.messageText).setTextColor(ColorParser.parse(
            (String) DefaultScope.resolve(ColorConfig.textColor)));
    }

    @Override
    public final ViewHolder2 onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_logger, viewGroup, false);
        TextView textView = (TextView) CommonUtils.findViewByIdRecursive(view, R.id.logMessageText);
        // If the layout lacks logMessageText, Failures.failWithMessage is given the resource name.
        // If that call returns, null is returned in place of a holder.
        if (textView != null) {
            return new LogViewHolder(this, new LogBinding(11, (LinearLayout) view, textView));
        }
        Failures.failWithMessage("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.logMessageText)));
        return null;
    }
}
