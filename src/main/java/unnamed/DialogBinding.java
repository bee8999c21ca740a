/*
 * Looks up the dialog layout's views once and exposes each under several names. Aliased fields
 * hold the same View object, so a change made through one name shows through all of them.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dtdomau.pro.R;

/**
 * The views of the app's dialog layout (layout_dialog). The dialog fragments, LoadingDialogHolder and SwitchDispatcher
 * kind 2 read the same views under different names, so each view is kept under each of them.
 */
public final class DialogBinding {
    public final View root;
    public final View card;
    public final View content;
    public final View container;
    public final View icon;
    public final View iconView;
    public final View title;
    public final View textPrimary;
    public final View message;
    public final View messageText;
    public final View textSecondary;
    public final View extraSection;
    public final View progress;
    public final View progressBar;
    public final View positiveButton;
    public final View primaryButton;
    public final View buttonPrimary;
    public final View negativeButton;
    public final View secondaryButton;
    public final View buttonSecondary;
    public final View button;

    public DialogBinding(View root) {
        this.root = root;
        // findViewById returns null for an id the inflated layout lacks, so any of these fields
        // can be null.
        this.card = root.findViewById(R.id.dialogCard);
        this.content = root.findViewById(R.id.dialogContent);
        // Chained assignment: container and extraSection both get the dialogExtraSection view.
        this.container = this.extraSection = root.findViewById(R.id.dialogExtraSection);
        this.icon = this.iconView = root.findViewById(R.id.dialogIcon);
        this.title = this.textPrimary = root.findViewById(R.id.dialogTitle);
        // Three names share the message view, e.g. setting text through messageText changes what
        // message shows.
        this.message = this.messageText = this.textSecondary = root.findViewById(R.id.dialogMessage);
        this.progress = this.progressBar = root.findViewById(R.id.dialogProgress);
        this.positiveButton = this.primaryButton = this.buttonPrimary = root.findViewById(R.id.dialogPositiveButton);
        // Four names share the negative button, including the generic button.
        this.negativeButton = this.secondaryButton = this.buttonSecondary = this.button = root.findViewById(R.id.dialogNegativeButton);
    }

    /** Inflates layout_dialog without attaching it (the fragments place the root themselves). */
    public static DialogBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // With attachToRoot false the parent only supplies layout params, and the root comes back
        // unattached.
        return new DialogBinding(inflater.inflate(R.layout.layout_dialog, parent, false));
    }
}
