/*
 * Shows app messages and pushed notifications in the app's dialog on the main screen. observe
 * wires two paths: values from the view model's event router become dialogs, and each ON_START
 * asks the view model to load the kept notification. show builds a dialog with only a close
 * button, a title and a message. When an image address is set, show loads the image off the main
 * thread and posts it into the icon view.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

/**
 * The push notification the messaging service kept, shown on the main screen: each start of the screen loads it
 * (MainViewModel2.loadNotification, which removes it, so it shows once) and the app's dialog (layout_dialog) shows
 * its title and message, with its image as the icon. A message the view model posts (EventDispatcher kind 27's
 * MessageContent, such as the authentication failure) shows in the same dialog. The dialog's button closes it.
 */
public final class NotificationDialog {
    private NotificationDialog() {
    }

    /** Shows each notification [viewModel] posts while [activity] is started, and loads the kept one at each start. */
    public static void observe(AppCompatActivity activity, MainViewModel2 viewModel) {
        // With the activity as lifecycle owner, LiveData delivers values only while the activity
        // is started and drops the observer when the activity is destroyed.
        viewModel.getEventRouter().notifications.observe(activity, value -> {
            if (value instanceof AppNotification) {
                show(activity, (AppNotification) value);
            } else if (value instanceof MessageContent) {
                MessageContent message = (MessageContent) value;
                // A plain message has no image, so an empty image string is passed and show skips
                // the icon download.
                show(activity, new AppNotification(message.title, message.text, ""));
            }
        });
        // The load runs on every start, including a return from the background, and not only when
        // the activity is created.
        activity.getLifecycle().addObserver((LifecycleEventObserver) (owner, event) -> {
            if (event == Lifecycle.Event.ON_START) {
                viewModel.loadNotification();
            }
        });
    }

    private static void show(AppCompatActivity activity, AppNotification notification) {
        LoadingDialogHolder dialog = new LoadingDialogHolder(activity, DialogBinding.inflate(activity.getLayoutInflater(), null));
        dialog.setup();
        // Once the positive button is hidden, the relabelled negative button is the only button
        // left on the dialog.
        dialog.binding.positiveButton.setVisibility(View.GONE);
        ((android.widget.TextView) dialog.binding.negativeButton).setText(com.dtdomau.pro.R.string.notification_close);
        dialog.setTitle(notification.title);
        dialog.setMessage(notification.message);
        if (!notification.image.isEmpty()) {
            ImageView icon = (ImageView) dialog.binding.icon;
            // Views must be changed on their UI thread and network reads must not block it. The
            // download therefore runs through AppExecutors, and icon.post hands the decoded bitmap
            // back to the view's thread.
            AppExecutors.execute(() -> {
                try (InputStream in = new URL(notification.image).openStream()) {
                    // decodeStream returns null for data it cannot decode, and
                    // setImageBitmap(null) then leaves the icon empty.
                    Bitmap image = BitmapFactory.decodeStream(in);
                    icon.post(() -> icon.setImageBitmap(image));
                } catch (IOException e) {
                    // A failed download is only logged, and the dialog stays up without an image.
                    Log.w("NotificationDialog", "Notification image not loaded: " + notification.image, e);
                }
            });
        }
        // The dialog appears at once, and any image shows up later when its download finishes.
        dialog.show();
    }
}
