/*
 * Wraps four log-dialog operations in one Action, selected by mode. Mode 0 dismisses the dialog, 1
 * clears the view model's log entries, 2 shares the log text through a system chooser, and any
 * other value copies it to the clipboard. Sharing and copying both show a warning toast instead
 * when the log text is empty. Every branch returns kotlin.Unit.
 */
package unnamed;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;

import com.dtdomau.pro.R;

public final class LogActions implements Action {
  public final int mode;
  public final LogDialogFragment fragment;

  public LogActions(LogDialogFragment obj, int i) {
    this.mode = i;
    this.fragment = obj;
  }

  @Override
  public final Object invoke() {
    String str;
    int i = this.mode;
    kotlin.Unit unit = kotlin.Unit.INSTANCE;
    LogDialogFragment fragment = this.fragment;
    switch (i) {
      case 0:
        Dialog dialog = fragment.dialog;
        // The dialog is null when none is showing, so nothing is dismissed then.
        if (dialog != null) {
          dialog.dismiss();
        }
        return unit;
      case 1:
        ((MainViewModel2) fragment.viewModel.getValue()).logger.entries.clear();
        return unit;
      case 2:
        String texto = ((MainViewModel2) fragment.viewModel.getValue()).getLogText();
        // An empty log gives a warning toast and opens no chooser.
        if (StringSplitter.isEmpty(texto)) {
          str = "Nao ha registros para exportar";
          ToastUtil.showWarning(fragment.requireContext(), str);
        } else {
          Intent intent = new Intent("android.intent.action.SEND");
          intent.setType("text/plain");
          // The subject is the app name followed by " Registro".
          intent.putExtra("android.intent.extra.SUBJECT", fragment.requireContext().getString(R.string.app_name) + " Registro");
          intent.putExtra("android.intent.extra.TEXT", texto);
          fragment.startActivity(Intent.createChooser(intent, "Exportar registro"));
        }
        return unit;
      default:
        String texto2 = ((MainViewModel2) fragment.viewModel.getValue()).getLogText();
        if (StringSplitter.isEmpty(texto2)) {
          str = "Nao ha registros para copiar";
          ToastUtil.showWarning(fragment.requireContext(), str);
        } else {
          Object clipboardManager = fragment.requireContext().getSystemService("clipboard");
          // Throws NullPointerException before the cast if the clipboard service is unavailable.
          clipboardManager.getClass();
          ((ClipboardManager) clipboardManager).setPrimaryClip(ClipData.newPlainText("registro", texto2));
          // The success toast appears only after the clip is set.
          ToastUtil.showSuccess(fragment.requireContext(), "Registro copiado");
        }
        return unit;
    }
  }
}
