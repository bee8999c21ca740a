/*
 * Copies a log row's message text to the system clipboard as a plain-text clip when the row is
 * long-pressed.
 */
package unnamed;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

public final class CopyLogOnLongClick implements View.OnLongClickListener {
   public final LogViewHolder holder;

   public CopyLogOnLongClick(LogViewHolder holder, LogViewListener listener) {
      this.holder = holder;
   }

   @Override
   public final boolean onLongClick(View view) {
      LogBinding binding = this.holder.binding;

      String text = ((TextView)binding.messageText).getText().toString();
      Context context = ((TextView)binding.messageText).getContext();
      Object service = context.getSystemService("clipboard");
      ((ClipboardManager)service).setPrimaryClip(ClipData.newPlainText("logger message", text));
      // Returning true tells the view that the long press was handled.
      return true;
   }
}
