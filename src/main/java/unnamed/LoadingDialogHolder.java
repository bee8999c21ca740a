/*
 * A Dialog built around an existing DialogBinding: the constructor moves the binding's root into
 * the dialog window, and setup, prepare and prepareMessage switch between a plain form, a waiting
 * form and a text form by changing visibility. Text setters render a plain String as compact HTML
 * but pass any other CharSequence through unchanged. The owner wires the positive button, while
 * the negative one always dismisses. As an UpdateFragment.UpdateDialog, its two update calls map
 * onto the positive button.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

/**
 * The app's dialog over a DialogBinding: title, message (HTML), an optional progress section and two buttons.
 * The negative button dismisses it; the positive one is set by the owner.
 */
public class LoadingDialogHolder extends Dialog implements UpdateFragment.UpdateDialog {
    public final DialogBinding binding;
    /** The same binding, under the names other callers read it by. */
    public final DialogBinding holder;
    public final DialogBinding buttons;

    public LoadingDialogHolder(Context context, DialogBinding binding) {
        super(context);
        this.binding = binding;
        this.holder = binding;
        this.buttons = binding;
        View root = binding.root;
        // A view can have only one parent, so the root is detached from any earlier parent first;
        // otherwise setContentView would throw IllegalStateException.
        ViewGroup parent = (ViewGroup) root.getParent();
        if (parent != null) {
            parent.removeView(root);
        }
        // requestWindowFeature must come before setContentView, or the platform throws
        // AndroidRuntimeException.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(root);
        Window window = getWindow();
        if (window != null) {
            // The transparent window background lets the layout's own background show instead of
            // the default dialog frame.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        binding.negativeButton.setOnClickListener(v -> dismiss());
    }

    /** Shows the buttons and hides the progress section: the plain message form. */
    public final void setup() {
        binding.positiveButton.setVisibility(View.VISIBLE);
        binding.negativeButton.setVisibility(View.VISIBLE);
        binding.progress.setVisibility(View.GONE);
    }

    /** The waiting form: the progress shows and the buttons hide until the owner fills the texts in. */
    public final void prepare() {
        // prepare does not touch message or content, so they keep whatever visibility they had.
        binding.extraSection.setVisibility(View.VISIBLE);
        binding.progress.setVisibility(View.VISIBLE);
        binding.positiveButton.setVisibility(View.GONE);
        binding.negativeButton.setVisibility(View.GONE);
    }

    /** The text form: the message and content show, the progress hides (after a Loading event). */
    public final void prepareMessage() {
        // The buttons are left as they are, so after prepare they stay hidden until
        // setPositiveText shows the positive one.
        binding.message.setVisibility(View.VISIBLE);
        binding.content.setVisibility(View.VISIBLE);
        binding.progress.setVisibility(View.GONE);
    }

    /** Shows the dialog with message. */
    public final void showMessage(CharSequence message) {
        // Calling this on a dialog that is already showing just replaces the text.
        setMessage(message);
        show();
    }

    /** Shows the dialog with a string resource as its message. */
    public final void showMessage(int resourceId) {
        // getText returns a CharSequence, which is parsed as HTML only if it is a String.
        showMessage(getContext().getText(resourceId));
    }

    @Override
    public void setTitle(CharSequence title) {
        ((TextView) binding.title).setText(title);
    }

    /**
     * For example, "<b>Hi</b>" shows Hi in bold, while a Spanned message is set as it is.
     */
    public final void setMessage(CharSequence message) {
        ((TextView) binding.message).setText(message instanceof String
                ? Html.fromHtml((String) message, Html.FROM_HTML_MODE_COMPACT) : message);
    }

    public final void setPositiveText(CharSequence text) {
        ((TextView) binding.positiveButton).setText(text instanceof String
                ? Html.fromHtml((String) text, Html.FROM_HTML_MODE_COMPACT) : text);
        // Setting the text also shows the positive button, which undoes prepare's hiding of it.
        binding.positiveButton.setVisibility(View.VISIBLE);
    }

    public final void setPositiveButton(CharSequence text) {
        setPositiveText(text);
    }

    /** The positive button's click. */
    public final void setListener(View.OnClickListener listener) {
        // Replaces any earlier click listener; the dialog stays open after the click unless the
        // listener dismisses it.
        binding.positiveButton.setOnClickListener(listener);
    }

    /** The update dialog's button text (SwitchDispatcher kind 4). */
    @Override
    public final void setButtonText(CharSequence text) {
        setPositiveText(text);
    }

    /** The update dialog's button click: it opens the update link (SwitchDispatcher kind 4). */
    @Override
    public final void setOnClickListener(ClickAction listener) {
        // ClickAction is passed where a View.OnClickListener is expected, so it must be one.
        setListener(listener);
    }
}
