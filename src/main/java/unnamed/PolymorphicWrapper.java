/*
 * A single class that plays many unrelated roles, chosen by which constructor built it: reader of
 * notification parameters held in a Bundle, byte reader and skipper over an InputStream, menu and
 * window callbacks, fling and scroll helper for a RecyclerView, ContentInfo accessor, cached
 * settings file reader, counter and string joiner. Each role keeps its target in the shared value
 * field. Most instance methods cast value to the type they need, so a method works only on an
 * instance built with the matching object. Static helpers handle notification key prefixes and
 * error printing.
 */
package unnamed;

import android.content.ClipData;
import android.content.ContentResolver;
import android.content.Context;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.ContentInfo;
import android.view.MenuItem;
import android.view.Window;
import android.widget.EditText;


import com.tencent.mmkv.MMKV;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.Iterator;
import java.util.MissingFormatArgumentException;
import java.util.concurrent.atomic.AtomicLong;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class PolymorphicWrapper
implements FlingTarget, LoaderFactory, MenuCallback, AssetFetcherFactory, ContentInfoView, ThumbnailLookup, TranscodeStep, MenuHoverListener, CountingTarget, AnalyticsReceiver, Rewinder, ValueSupplier, ActionHandler, FactoryCreator, StreamSkipper, Handle {
    public static PolymorphicWrapper instance;
    public static final DefaultSettings DEFAULT_SETTINGS = new DefaultSettings(0, false, false, 0, 0);
    /**
     * Projection used by queryThumbnail, so the cursor carries only the _data column.
     */
    public static final String[] DATA_COLUMN = {"_data"};
    public static final LoggerState LOGGER_STATE = new LoggerState();
    /**
     * Set by the constructor; after construction, only get() and toString() read it to pick a
     * branch.
     */
    public final int kind;
    /**
     * Target object for whichever role this instance plays; its runtime type must match the cast
     * in the called method, or that method throws ClassCastException.
     */
    public Object value;

    public PolymorphicWrapper(int kind) {
        this.kind = kind;
        // Switches on the parameter: 14 gets an empty ArrayDeque, 19 leaves value null, and every
        // other kind gets an AtomicLong starting at zero, which increment() relies on.
        switch (kind) {
            case 14: { this.value = new ArrayDeque(); break; }
            case 19: { this.value = null; break; }
            default: { this.value = new AtomicLong(); break; }
        }
    }

    /**
     * True when the "e" flag equals "1" under either the short "gcm.n." key or its
     * "gcm.notification." form; any other value or a missing key gives false.
     */
    public static boolean isNotification(Bundle bundle) {
        return "1".equals(bundle.getString("gcm.n.e"))
                || "1".equals(bundle.getString("gcm.n.e".replace("gcm.n.", "gcm.notification.")));
    }

    public static String stripNotificationPrefix(String key) {
        // Only the short prefix is removed: "gcm.n.title" becomes "title", while
        // "gcm.notification.title" is returned unchanged.
        if (!key.startsWith("gcm.n.")) {
            return key;
        }
        // 6 is the length of "gcm.n.".
        return key.substring(6);
    }

    public static void printLoggingError(String message, LogRecord record) {
        StringBuilder builder = new StringBuilder();
        // The timestamp is in nanoseconds, and dividing by one million gives the milliseconds Date
        // expects; for example, 1500000000 ns becomes 1500 ms.
        Date date = new Date(record.timestampNanos / 1000000L);
        builder.append(new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ").format(date));
        builder.append(": logging error [");
        LogSite site = record.logSite;
        // The message is printed to standard error and flushed only when a log site is present;
        // otherwise the call ends in Errors.illegalState.
        if (site != null) {
            Utils.appendLogSite(1, site, builder);
            StringBuilder line = builder.append("]: ").append(message);
            System.err.println(line);
            System.err.flush();
            return;
        }
        Errors.illegalState("cannot request log site information prior to postProcess()");
    }

    /**
     * Creates the shared instance on the first call; because the method is synchronized on the
     * class, concurrent first calls all get the same instance.
     */
    public static synchronized PolymorphicWrapper getInstance() {
        if (instance == null) {
            instance = new PolymorphicWrapper(0, false);
        }
        return instance;
    }

    public final JSONArray getJsonArray(String key) {
        // Returns null for a missing or empty value, and also when the text is not valid JSON,
        // after logging a warning with the key's prefix stripped.
        String stringValue = getStringValue(key);
        if (!TextUtils.isEmpty(stringValue)) {
            try {
                return new JSONArray(stringValue);
            } catch (JSONException e) {
                Log.w("NotificationParams", "Malformed JSON for key " + stripNotificationPrefix(key) + ": " + stringValue + ", falling back to default");
            }
        }
        return null;
    }

    public final String getLocalizedString(Resources resources, String packageName, String key) {
        // Resolution order: a literal value under key wins. Otherwise key + "_loc_key" names a
        // string resource, and key + "_loc_args" may supply format arguments as a JSON array.
        String stringValue = getStringValue(key);
        if (!TextUtils.isEmpty(stringValue)) return stringValue;

        String locKey = key.concat("_loc_key");
        String resourceString = getStringValue(locKey);
        if (TextUtils.isEmpty(resourceString)) return null;

        // getIdentifier returns 0 when no string resource of that name exists in packageName,
        // which ends the lookup with null.
        int id = resources.getIdentifier(resourceString, "string", packageName);
        if (id == 0) {
            String messageKey = key.concat("_loc_key");
            Log.w("NotificationParams", stripNotificationPrefix(messageKey) + " resource not found: " + key + " Default value will be used.");
            return null;
        }

        String localizedKey = key.concat("_loc_args");
        JSONArray jsonArray = getJsonArray(localizedKey);

        String[] parsed;
        if (jsonArray == null) {
            parsed = null;
        } else {
            int len = jsonArray.length();
            String[] results = new String[len];
            int i = 0;
            // optString turns each array element into text, so numbers and booleans become their
            // string forms; for example, [3, "x"] gives {"3", "x"}.
            while (i < len) {
                results[i] = jsonArray.optString(i);
                i++;
            }
            parsed = results;
        }
        // Without arguments, the resource is returned as is. With arguments it is formatted; too
        // few arguments for the format makes getString throw, which is logged and turned into
        // null.
        if (parsed == null) {
            return resources.getString(id);
        }
        try {
            String formattedResource = resources.getString(id, parsed);
            return formattedResource;
        } catch (MissingFormatArgumentException e) {
            Log.w("NotificationParams", "Missing format argument for " + stripNotificationPrefix(key) + ": " + Arrays.toString(parsed) + " Default value will be used.", e);
            return null;
        }
    }

    public final String getStringValue(String key) {
        Bundle bundle = (Bundle) value;
        // Falls back to the long "gcm.notification." spelling only when the short-prefixed key is
        // absent. For example, if "gcm.n.body" is missing but "gcm.notification.body" is present,
        // the latter is used; if neither exists, getString gives null.
        if (!bundle.containsKey(key) && key.startsWith("gcm.n.")) {
            String withFcmPrefix;
            if (!key.startsWith("gcm.n.")) {
                withFcmPrefix = key;
            } else {
                withFcmPrefix = key.replace("gcm.n.", "gcm.notification.");
            }
            if (bundle.containsKey(withFcmPrefix)) {
                key = withFcmPrefix;
            }
        }
        return bundle.getString(key);
    }

    /**
     * Forwards the call to the delegate of the RefreshHost held in value.
     */
    public final void refresh() {
        ((RefreshHost) this.value).delegate.refresh();
    }

    public final Bundle copyAnalyticsExtras() {
        Bundle source = (Bundle) value;
        // Works on a copy while iterating the source's keys, so removing from the copy never
        // changes the set being iterated. Only "from" and keys starting with "google.c.a."
        // survive.
        Bundle bundle = new Bundle(source);
        for (String key : source.keySet()) {
            if (!key.startsWith("google.c.a.") && !key.equals("from")) {
                bundle.remove(key);
            }
        }
        return bundle;
    }

    /**
     * Returns the parsed JSON from the settings file in value, or null when the file does not
     * exist or reading or parsing fails; failures are logged, not thrown.
     */
    public final JSONObject readCachedSettings() {
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", "Checking for cached settings...", null);
        }
        FileInputStream fileInputStream = null;
        try {
            File settingsFile = (File) value;
            if (!settingsFile.exists()) {
                if (Log.isLoggable("FirebaseCrashlytics", 2)) {
                    Log.v("FirebaseCrashlytics", "Settings file does not exist.", null);
                }
                return null;
            }
            fileInputStream = new FileInputStream(settingsFile);
            return new JSONObject(Utils.readString(fileInputStream));
        } catch (Exception e) {
            Log.e("FirebaseCrashlytics", "Failed to fetch cached settings", e);
            return null;
        } finally {
            // Runs on every path, including the missing-file return, where the stream is still
            // null.
            Utils.closeQuietly(fileInputStream, "Error while closing settings cache file.");
        }
    }

    @Override
    public final boolean onOpenSubMenu(MenuModel menu) {
        WindowDelegate menuBuilder = (WindowDelegate) value;
        // The window callback is notified only for the root menu, only with actionBarEnabled set,
        // and only while the delegate is not destroyed; the method returns true in every case.
        if (menu == menu.getRoot() && menuBuilder.actionBarEnabled) {
            Window.Callback cb = menuBuilder.window.getCallback();
            if (cb != null && !menuBuilder.destroyed) {
                cb.onMenuOpened(108, menu);
            }
        }
        return true;
    }

    public final void setMenuVisible(boolean requestFocus) {
        PopupController controller = (PopupController) this.value;
        // The listener always hears the new state; update() runs only when requestFocus is true.
        controller.visibilityListener.onVisibilityChanged(controller.anchor, requestFocus);
        if (requestFocus) {
            controller.update();
        }
    }

    public final void sendRequest(HeaderSet headers, byte[] payload) {
        Trace.begin();
        try {
            // The path is "/" plus the descriptor's full name. A non-null payload is
            // Base64-encoded and appended as a query string, and the stream is marked as having a
            // payload.
            String path = "/" + ((OutboundStream) this.value).descriptor.fullName;
            if (payload != null) {
                ((OutboundStream) this.value).hasPayload = true;
                path = path + '?' + Encodings.base64.encode(payload);
            }
            // The request is started while holding the state's lock, so it cannot interleave with
            // other code synchronizing on that lock.
            synchronized (((OutboundStream) this.value).state.lock) {
                RequestStarter.start(((OutboundStream) this.value).state, headers, path);
            }
        } catch (Throwable throwable) {
            // Any error from the trace step is attached to the original throwable as suppressed,
            // and the original is rethrown.
            try {
                Trace.impl.getClass();
            } catch (Throwable ignored) {
                throwable.addSuppressed(ignored);
            }
            throw throwable;
        }
        Trace.impl.getClass();
    }

    @Override
    public final int getSource() {
        return ((ContentInfo) value).getSource();
    }

    @Override
    public final void selectItem(MenuModel menu, boolean force) {
        WindowDelegate menuBuilder = (WindowDelegate) value;
        // For a submenu, the panel is looked up by the submenu's root rather than by the submenu
        // itself.
        MenuModel realRoot = menu.getRoot();
        int idx = 0;
        boolean rootIsDifferent = realRoot != menu;
        MenuModel menuToClose = rootIsDifferent ? realRoot : menu;

        PanelState[] menusWithIcons = menuBuilder.panels;
        int lengthToCheck;
        // A null panels array is treated as empty, so no panel is found and the method returns.
        if (menusWithIcons != null) {
            lengthToCheck = menusWithIcons.length;
        } else {
            lengthToCheck = 0;
        }

        PanelState foundForMenu;
        while (true) {
            if (idx >= lengthToCheck) {
                foundForMenu = null;
                break;
            }
            foundForMenu = menusWithIcons[idx];
            if ((foundForMenu != null) && (foundForMenu.menu == menuToClose)) {
                break;
            }
            idx++;
        }

        if (foundForMenu == null) return;

        // For a submenu, the panel-closed callback gets the root, and the panel is closed with
        // true whatever force is; for a root menu, force is passed through.
        if (rootIsDifferent) {
            menuBuilder.callOnPanelClosed(foundForMenu.featureId, foundForMenu, realRoot);
            menuBuilder.closePanel(foundForMenu, true);
            return;
        }

        menuBuilder.closePanel(foundForMenu, force);
    }

    @Override
    public final Object createFactory() {
        FactoryInputs holder = (FactoryInputs) value;
        // Builds the result from the holder's source and target; a field of the wrong type makes
        // its cast throw ClassCastException.
        return new FactoryResult((SourceType) holder.source, (TargetType) holder.target);
    }

    @Override
    public final void flushBuffer() {
        ((BufferedStream) value).release();
    }

    @Override
    public final ClipData getClip() {
        return ((ContentInfo) value).getClip();
    }

    /**
     * Cancels every message posted with menu as its token, including the delayed task that
     * scheduleNext posts.
     */
    @Override
    public final void removeCallbacks(MenuModel menu, MenuItem menuItem) {
        ((CascadingMenu) value).handler.removeCallbacksAndMessages(menu);
    }

    @Override
    public final FetchTask openFontAsset(AssetManager assetManager, String source) {
        return new AssetFetchTask(assetManager, source, 0);
    }

    @Override
    public final Object get() {
        // Kind 17 reads the package name from the Context supplied by a Provider3; every other
        // kind builds a ContextComponent around the holder's context.
        switch (kind) {
            case 17: {
                String packageName = ((Context) ((Provider3) value).get()).getPackageName();
                // A null package name is reported through Errors.nullPointer; null is returned
                // only if that call returns normally.
                if (packageName == null) {
                    Errors.nullPointer("Cannot return null from a non-@Nullable @Provides method");
                    packageName = null;
                }
                return packageName;
            }
            default: {
                Context context = (Context) ((ContextHolder) value).context;
                return new ContextComponent(context);
            }
        }
    }

    @Override
    public final int readBytes(byte[] buffer, int length) throws EndOfStreamException {
        try {
            // Keeps reading into buffer from index 0 until length bytes are in or the stream ends,
            // because one read may return fewer bytes than asked.
            int total = 0;
            int read = 0;
            for (; total < length; total += read) {
                read = ((InputStream) value).read(buffer, total, length - total);
                if (read == -1) {
                    break;
                }
            }
            // End of stream is an error only when nothing was read. For example, asking for 10
            // bytes with 4 left returns 4, and the next call throws. A length of 0 returns 0
            // without throwing, because read stays 0.
            if (total == 0 && read == -1) {
                throw new EndOfStreamException();
            }
            return total;
        } catch (IOException e) {
            // rethrowUnchecked never returns; the throw keyword only lets the compiler see that
            // the catch block ends here.
            throw rethrowUnchecked(e);
        }
    }

    @Override
    public final short readUInt8() throws EndOfStreamException {
        try {
            // Returns the byte as a value from 0 to 255; -1 means the stream ended and is turned
            // into EndOfStreamException.
            int read = ((InputStream) value).read();
            if (read == -1) {
                throw new EndOfStreamException();
            }
            return (short) read;
        } catch (IOException e) {
            throw rethrowUnchecked(e);
        }
    }

    @Override
    public final void scheduleNext(MenuModel menu, MenuEntry item) {
        CascadingMenu activityMenuPresenter = (CascadingMenu) value;
        Handler handler = activityMenuPresenter.handler;
        // Drops all pending messages first, so only the most recent scheduling survives.
        handler.removeCallbacksAndMessages(null);
        ArrayList stack = activityMenuPresenter.shownMenus;
        int size = stack.size();
        int index = 0;
        // Finds menu's position among the shown menus; a menu not in the list returns without
        // posting anything.
        while (true) {
            if (index >= size) {
                index = -1;
                break;
            }
            if (menu == ((MenuInfo) stack.get(index)).menu) {
                break;
            }
            ++index;
        }
        if (index == -1) {
            return;
        }
        // The task gets the menu shown just after this one, or null when menu is the last.
        ++index;
        MenuInfo next = null;
        if (index < stack.size()) {
            next = (MenuInfo) stack.get(index);
        }
        // The task runs 200 ms from now in uptime and uses menu as its token, which
        // removeCallbacks uses to cancel it.
        handler.postAtTime(new DeferredTask(this, next, item, menu, 1), menu, SystemClock.uptimeMillis() + 200L);
    }

    @Override
    public final boolean scrollBy(float velocity) {
        RecyclerView recyclerView = (RecyclerView) this.value;
        int horizontal;
        int vertical;

        // Whichever of the two checks on x passes first decides whether the truncated velocity
        // becomes the vertical or horizontal offset; for example, 12.7 gives 12. If neither check
        // passes, or the velocity truncates to 0, the method returns false without calling j0 or
        // F.
        if (recyclerView.x.e()) {
            vertical = (int) velocity;
            horizontal = 0;
        } else if (recyclerView.x.d()) {
            horizontal = (int) velocity;
            vertical = 0;
        } else {
            horizontal = 0;
            vertical = 0;
        }

        if (horizontal == 0 && vertical == 0) {
            return false;
        }
        recyclerView.j0();
        return recyclerView.F(horizontal, vertical, 0, Integer.MAX_VALUE);
    }

    /**
     * Adds one atomically to the counter held in value, which the int constructor creates for
     * kinds other than 14 and 19.
     */
    @Override
    public final void increment() {
        ((AtomicLong) value).getAndAdd(1L);
    }

    @Override
    public final int readUInt16() throws EndOfStreamException {
        // Big-endian: the first byte is the high one, so bytes 0x12 then 0x34 give 0x1234. End of
        // stream on either byte throws.
        int high = readUInt8() << 8;
        return readUInt8() | high;
    }

    @Override
    public final Object rewind() {
        // Resets the buffered stream to the mark that the InputStream constructor sets before any
        // read, then returns the same object.
        BufferedStream stream = (BufferedStream) value;
        stream.reset();
        return stream;
    }

    @Override
    public final Cursor queryThumbnail(Uri uri) {
        // The image id comes from the uri's last path segment, so a uri ending in /42 gives "42".
        // The returned cursor may be null, and the caller owns closing it.
        return ((ContentResolver) value).query(MediaStore.Images.Thumbnails.EXTERNAL_CONTENT_URI, DATA_COLUMN, "kind = 1 AND image_id = ?", new String[]{uri.getLastPathSegment()}, null);
    }

    @Override
    public final int getFlags() {
        return ((ContentInfo) value).getFlags();
    }

    @Override
    public final ContentInfo getContentInfo() {
        return (ContentInfo) value;
    }

    @Override
    public final ResourceHandle wrapDrawable(ResourceHandle drawable, DecodeOptions group) {
        Resources resources = (Resources) this.value;
        // A null drawable yields null rather than a wrapper.
        if (drawable != null) {
            return new DrawableResourceHandle(resources, drawable);
        }
        return null;
    }

    @Override
    public final float getScrollFactor() {
        RecyclerView recyclerView = (RecyclerView) this.value;
        // Returns the negated j0 or i0 field, picked by the same two checks as scrollBy, or 0 when
        // neither check passes.
        if (recyclerView.x.e()) {
            return -recyclerView.j0;
        }
        if (recyclerView.x.d()) {
            return -recyclerView.i0;
        }
        return 0.0f;
    }

    @Override
    public final long skip(long count) {
        try {
            InputStream stream = (InputStream) this.value;
            // A negative count skips nothing and returns 0.
            if (count < 0L) {
                return 0L;
            }
            long remaining;
            long skipped;
            for (remaining = count; remaining > 0L; remaining -= skipped) {
                skipped = stream.skip(remaining);
                // When skip makes no progress, a single read tells a stalled stream from its end:
                // a byte counts as one skipped, and -1 stops the loop. The result is the number
                // actually skipped, so a count of 10 on a stream with 3 bytes left gives 3.
                if (skipped <= 0L) {
                    if (stream.read() == -1) {
                        break;
                    }
                    skipped = 1L;
                }
            }
            return count - remaining;
        } catch (IOException e) {
            throw rethrowUnchecked(e);
        }
    }

    @Override
    public final Loader createLoader(LoaderRegistry registry) {
        // Passes value as the loader's AssetManager and this wrapper as its third argument.
        return new AssetLoader(0, (AssetManager) value, this);
    }

    @Override
    public final String toString() {
        switch (kind) {
            // Only kind 11 gets a custom form around the ContentInfo's own text; other kinds use
            // Object's default.
            case 11:
                return "ContentInfoCompat{" + (ContentInfo) value + "}";
            default:
                return super.toString();
        }
    }

    /**
     * Forwards the bundle to the logger in value, preceded by the fixed strings "clx" and "_ae".
     */
    @Override
    public final void logEvent(Bundle bundle) {
        ((EventLoggerImpl) value).logEvent("clx", "_ae", bundle);
    }

    @Override
    public final void requestLayout() {
        ((RecyclerView) value).j0();
    }

    /**
     * Joins the iterator's elements using value as the separator; for example, separator ", " and
     * [a, b, c] append "a, b, c". An empty iterator appends nothing, and a null element throws
     * NullPointerException through getClass.
     */
    public final void appendJoined(StringBuilder builder, Iterator iterator) {
        if (!iterator.hasNext()) return;

        Object first = iterator.next();
        first.getClass();
        builder.append(first instanceof CharSequence ? (CharSequence)first : first.toString());

        while (iterator.hasNext()) {
            // The separator goes before every element after the first, so none appears at either
            // end.
            builder.append((CharSequence)(String)value);
            Object element = iterator.next();
            element.getClass();
            builder.append(element instanceof CharSequence ? (CharSequence)element : element.toString());
        }
    }

    public final boolean getBooleanValue(String key) {
        String stringValue = getStringValue(key);
        // "1" or "true" in any letter case counts as true; a missing key gives null, which
        // parseBoolean treats as false.
        return "1".equals(stringValue) || Boolean.parseBoolean(stringValue);
    }

    public final Integer getIntValue(String key) {
        String stringValue = getStringValue(key);
        if (TextUtils.isEmpty(stringValue)) return null;
        try {
            // For example, "12" gives 12, while "1.5" or "abc" is logged and yields null.
            return Integer.parseInt(stringValue);
        } catch (NumberFormatException ex) {
            Log.w("NotificationParams", "Couldn't parse value of " + stripNotificationPrefix(key) + "(" + stringValue + ") into an int");
            return null;
        }
    }

    /**
     * Sets only kind and leaves value null.
     */
    public PolymorphicWrapper(int kind, boolean flag) {
        this.kind = kind;
    }

    public PolymorphicWrapper(MMKV store) {
        this.kind = 25;
        store.getClass();
        this.value = store;
    }

    public PolymorphicWrapper(InputStream stream, BufferPool pool) {
        this.kind = 20;
        BufferedStream buffer = new BufferedStream(stream, pool);
        this.value = buffer;
        // Marks the start of the buffered stream before anything is read, so rewind() can reset
        // back to it.
        buffer.mark(0x500000);
    }

    public PolymorphicWrapper(int kind, Object value) {
        this.kind = kind;
        this.value = value;
    }

    public PolymorphicWrapper(FileStore store) {
        this.kind = 8;
        // value becomes the settings file inside the store's directory; the file need not exist
        // yet, since readCachedSettings handles its absence.
        this.value = new File((File) store.directory, "com.crashlytics.settings.json");
    }

    public PolymorphicWrapper(Bundle bundle) {
        this.kind = 26;
        // Keeps its own copy of the bundle's mappings, so later changes to the caller's bundle do
        // not alter the parameters read here.
        this.value = new Bundle(bundle);
    }

    public PolymorphicWrapper(String separator) {
        this.kind = 21;
        // A null separator is rejected up front with NullPointerException, since appendJoined
        // casts value to String for every separator it appends.
        separator.getClass();
        this.value = separator;
    }

    public PolymorphicWrapper(EditText text) {
        this.kind = 15;
        this.value = new EditTextHelper(text, 27);
    }

    public PolymorphicWrapper(ContentInfo info) {
        this.kind = 11;
        info.getClass();
        this.value = info;
    }

    // Throws a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable originalError) throws T {
        throw (T)originalError;
    }
}
