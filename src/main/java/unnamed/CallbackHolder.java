/*
 * One final class implements many unrelated callback and factory interfaces by forwarding each
 * call to a single delegate object. Each constructor stores a delegate of a particular type and
 * records a kind number. Most methods cast delegate to the type they need and call into it. An
 * instance must therefore be used only through the interfaces that match how it was built, or the
 * cast throws ClassCastException. Only selectMenuItem, prepareMenuHelper and get branch on kind;
 * every other method relies on the delegate's runtime type alone.
 */
package unnamed;

import android.content.ClipData;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.ContentInfo;
import android.view.MenuItem;
import android.view.Window;
import android.webkit.WebView;

import androidx.activity.result.ActivityResult;
import androidx.work.impl.WorkDatabase;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import org.chromium.support_lib_boundary.StaticsBoundaryInterface;
import org.chromium.support_lib_boundary.WebViewProviderFactoryBoundaryInterface;
import org.chromium.support_lib_boundary.WebkitToCompatConverterBoundaryInterface;

public final class CallbackHolder implements MenuCallback, MenuPresenterCallback, BindingCallbacks, ContinuationStep,
        ContentInfoBuilder, Supplier2, EventListener, Serializer, DataEncoder, LoaderFactory, FlingTarget,
        WebViewFactoryAdapter {
    public static volatile CallbackHolder instance = null;

    /**
     * Used as the second schema source when the reflective lookup in the kind-1 constructor throws
     * an Exception.
     */
    public static final MessageInfoSources FALLBACK = new MessageInfoSources(1);

    /**
     * Chooses the branch in the methods that switch on it. The dedicated constructors fix the
     * kind: for example 5 for a ServiceClient, 26 for the thread pool and 16 through of.
     */
    public final int kind;

    /**
     * Each interface method casts this to the type it expects, so its runtime type must match the
     * methods that will be called on this instance.
     */
    public final Object delegate;

    /** As ActivityResultRegistry's CallbackAndContract: the result callback ResultDispatcher hands a result to. */
    public EventListener listener;

    /**
     * Kinds 1, 4 and 6 build their own delegate. Any other kind gets an empty
     * CopyOnWriteArrayList, which can be iterated while it is being modified.
     */
    public CallbackHolder(int i) {
        this.kind = i;
        switch (i) {
            case 1: {
                // loaded for class initialization
                SchemaCache schemaCache = SchemaCache.DEFAULT_INSTANCE;
                MessageInfoSource c;
                try {
                    // Looks up the descriptor-based message info factory by class name at run time
                    // and calls its static getInstance. If the class is absent or the call throws
                    // an Exception, the catch switches to FALLBACK, so a missing class does not
                    // abort construction.
                    c = (MessageInfoSource) Class.forName("androidx.datastore.preferences.protobuf.DescriptorMessageInfoFactory").getDeclaredMethod("getInstance", null).invoke(null, null);
                } catch (Exception unused) {
                    c = FALLBACK;
                }
                // The default source is placed ahead of the looked-up or fallback one.
                MessageInfoSource[] sources = {MessageInfoSources.DEFAULT, c};
                SchemaFactory schemaFactory = new SchemaFactory();
                schemaFactory.sources = sources;
                // loaded for class initialization
                Charset charset = TextCharsets.DEFAULT;
                this.delegate = schemaFactory;
                return;
            }
            case 4:
                this.delegate = new AtomicInteger(0);
                return;
            case 6:
                this.delegate = new MultiCallback(7);
                return;
            default:
                this.delegate = new CopyOnWriteArrayList();
                return;
        }
    }

    public CallbackHolder(ServiceClient serviceClient) {
        this.kind = 5;
        // A null client fails here with NullPointerException, before onViewEvent could ever cast
        // and use it.
        Objects.requireNonNull(serviceClient);
        this.delegate = serviceClient;
    }

    public CallbackHolder(PlatformHandle handle, HandleOptions options) {
        this.kind = 29;
        this.delegate = handle;
    }

    public CallbackHolder(NamedDaemonThreadFactory namedDaemonThreadFactory) {
        this.kind = 26;
        // Core size 0, an effectively unbounded maximum and a SynchronousQueue mean that each task
        // either takes an idle thread or starts a new one. Threads idle for 60 seconds end, so the
        // pool shrinks to zero threads when unused.
        this.delegate = new ThreadPoolExecutor(0, Integer.MAX_VALUE, 60L, TimeUnit.SECONDS, new SynchronousQueue(), namedDaemonThreadFactory);
    }

    public CallbackHolder(ArrayList arrayList, ListOptions listOptions) {
        this.kind = 19;
        this.delegate = FrozenList.copyOf(arrayList);
    }

    public CallbackHolder(ClipData clipData, int i) {
        this.kind = 8;
        // Starts a platform ContentInfo.Builder for the clip data and the int argument.
        // setLinkUri, setFlags and setExtras then fill it, and build finishes it.
        this.delegate = ContentInfoApi.newBuilder(clipData, i);
    }

    public CallbackHolder(ConfigRepository configRepository) {
        this.kind = 7;
        // A null repository reaches throw null, which raises NullPointerException, so delegate is
        // never null for kind 7.
        if (configRepository != null) {
            this.delegate = configRepository;
            return;
        }
        throw null;
    }

    public CallbackHolder(WebView webView, WebView webView2) {
        this.kind = 17;
        this.delegate = webView2;
    }

    public CallbackHolder(WorkDatabase workDatabase) {
        this.kind = 14;
        // Same null rule as the repository constructor: throw null raises NullPointerException, so
        // a kind-14 delegate is never null.
        if (workDatabase != null) {
            this.delegate = workDatabase;
            return;
        }
        throw null;
    }

    public CallbackHolder(int i, Object obj) {
        this.kind = i;
        this.delegate = obj;
    }

    public static CallbackHolder of(Object obj) {
        // Kind 16 is the kind whose get returns the stored object unchanged. For null, the failure
        // is reported through Checks.fail, and null is returned only if that call returns.
        if (obj != null) {
            return new CallbackHolder(16, obj);
        }
        Checks.fail("instance cannot be null");
        return null;
    }

    @Override
    public final PendingTask sendCachedReports(Object obj) {
        AppSettings settings = (AppSettings) obj;
        TunnelSession tunnelSession = (TunnelSession) this.delegate;
        // With no settings, it only logs a warning and returns an already-completed task.
        if (settings == null) {
            Log.w("FirebaseCrashlytics", "Received null app settings at app startup. Cannot send cached reports", null);
            return TaskUtil.completed(null);
        }
        CrashController controller = (CrashController) tunnelSession.controller;
        // Otherwise it prepares the controller, then uploads reports on the background worker's
        // executor, then completes unsentReports with null, and finally returns a completed task.
        CrashController.prepare(controller);
        controller.reportUploader.sendReports(null, (WorkerExecutor) controller.backgroundWorker.executor);
        controller.unsentReports.trySetResult(null);
        return TaskUtil.completed(null);
    }

    @Override
    public final boolean dismissMenu(MenuModel menu) {
        // Passes 108 as the feature id to the window callback's onMenuOpened. The result is true
        // whether or not a callback is set.
        Window.Callback callback = ((WindowDelegate) this.delegate).window.getCallback();
        if (callback == null) {
            return true;
        }
        callback.onMenuOpened(108, menu);
        return true;
    }

    @Override
    public final void onUpdate(SessionHandle session, List list, List list1) {
        Serializer.super.onUpdate(session, list, list1);
        // After the interface's default handling, any element in the held FrozenList makes this
        // throw the error built by Failures.unexpected. Only an empty list lets the call return
        // normally.
        Iterator iterator = ((FrozenList) this.delegate).iterator();
        if (iterator.hasNext()) {
            throw Failures.unexpected(iterator);
        }
    }

    @Override
    public final void dismissMenu(MenuModel menu, boolean allMenusAreClosing) {
        ((WindowDelegate) this.delegate).checkCloseActionMenu(menu);
    }

    @Override
    public final ContentPayload build() {
        // Finishes the builder and wraps the platform ContentInfo. Call it after the setters,
        // since they modify this same builder.
        return new ContentPayload(new PlatformContentInfo(((ContentInfo.Builder) this.delegate).build()));
    }

    @Override
    public final boolean selectMenuItem(MenuModel menu, MenuItem menuItem) {
        // Only kind 2 handles selections; every other kind reports the item as not handled.
        switch (this.kind) {
            case 2:
                ItemClickListener listener = ((ActionMenuView) this.delegate).L;
                if (listener != null) {
                    Toolbar toolbar = (Toolbar) ((ClientHolder) listener).target;
                    // Menu providers are asked in list order, and the first one that handles the
                    // selection ends the loop. Later providers and the toolbar's item listener are
                    // then skipped.
                    Iterator it = ((CopyOnWriteArrayList) toolbar.R.menuProviders).iterator();
                    boolean z = false;
                    while (it.hasNext()) {
                        if (((MenuProviderEntry) it.next()).provider.handleSelection()) {
                            z = true;
                            break;
                        }
                    }
                    if (z) {
                        return true;
                    }
                    ItemSelectedListener selectedListener = toolbar.T;
                    if (selectedListener != null) {
                        // No provider took the item, so the window callback receives it with
                        // feature id 0, and its answer becomes the result.
                        return ((ToolbarBarImpl) ((ListenerAdapter) selectedListener).owner).windowCallback.onMenuItemSelected(0, menuItem);
                    }
                    return false;
                }
                return false;
            default:
                return false;
        }
    }

    @Override
    public final void deliverIntentSenderResult(Object obj) {
        ActivityResult event = (ActivityResult) obj;
        FragmentHost host = (FragmentHost) this.delegate;
        // Takes the oldest launch record, so results must arrive in the same order in which the
        // intent senders were started. With nothing pending, the result is logged and dropped.
        LaunchedFragment launched = (LaunchedFragment) host.launchedFragments.pollFirst();
        if (launched == null) {
            Log.w("FragmentManager", "No IntentSenders were started for " + this);
            return;
        }
        String str = launched.who;
        int i = launched.requestCode;
        // The fragment is found by its who string. If no fragment matches, the result is logged
        // and discarded instead of being delivered.
        HostedFragment fragment = host.fragmentStore.findFragmentByWho(str);
        if (fragment == null) {
            Log.w("FragmentManager", "Intent Sender result delivered for unknown Fragment " + str);
            return;
        }
        fragment.onActivityResult(i, event.getResultCode(), event.getData());
    }

    @Override
    public final boolean writeStreamToFile(Object obj, File file, EncodeOptions options) {
        InputStream inputStream = (InputStream) obj;
        ByteArrayPool pool = (ByteArrayPool) this.delegate;
        // Borrows a 65,536-byte buffer from the pool, and the finally block always returns it. A
        // 150,000-byte stream therefore needs at least three reads.
        byte[] buffer = (byte[]) pool.get(65536, byte[].class);
        boolean z = false;
        OutputStream outputStream = null;
        try {
            outputStream = new FileOutputStream(file);
            while (true) {
                // read returns -1 only at end of stream; a shorter read writes just the bytes it
                // read.
                int read = inputStream.read(buffer);
                if (read == -1) {
                    break;
                }
                outputStream.write(buffer, 0, read);
            }
            // Closing inside the try makes a close failure count as a failure. z becomes true only
            // after a full copy and a successful close.
            outputStream.close();
            z = true;
        } catch (IOException e) {
            // A failure is logged only when level-3 (debug) logging is enabled for the tag, and it
            // is reported by returning false. The input stream is not closed here, so the caller
            // keeps ownership of it.
            if (Log.isLoggable("StreamEncoder", 3)) {
                Log.d("StreamEncoder", "Failed to encode data onto the OutputStream", e);
            }
        } finally {
            // This close covers the failure path; after a successful close, closing a
            // FileOutputStream again has no further effect.
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException unused) {
                }
            }
            pool.put(buffer);
        }
        return z;
    }

    @Override
    public final String[] getSupportedFeatures2() {
        return ((WebViewProviderFactoryBoundaryInterface) this.delegate).getSupportedFeatures();
    }

    @Override
    public final void onTimedUpdate(SessionHandle session, long time, List list, List list1) {
        Serializer.super.onTimedUpdate(session, time, list, list1);
        Iterator iterator = ((FrozenList) this.delegate).iterator();
        if (iterator.hasNext()) {
            throw Failures.unexpected(iterator);
        }
    }

    @Override
    public final Object get() {
        // Kind 11 expects delegate to be another CallbackHolder and wraps that holder's delegate.
        // Kind 16 hands back the stored object. Every other kind treats delegate as an
        // InstanceProvider whose value must be a CompositeResult, such as the one
        // CompositeSupplier builds for kind 0.
        int i = this.kind;
        Object obj = this.delegate;
        switch (i) {
            case 11:
                return new LazyProvider((ProviderSource) ((CallbackHolder) obj).delegate);
            case 16:
                return obj;
            default:
                return new CompositeWrapper((CompositeResult) ((InstanceProvider) obj).get());
        }
    }

    @Override
    public final StaticsBoundaryInterface getStatics() {
        // Wraps the provider factory's raw statics object in a proxy for the boundary interface
        // through AppLabels.createProxy.
        return (StaticsBoundaryInterface) AppLabels.createProxy(StaticsBoundaryInterface.class, ((WebViewProviderFactoryBoundaryInterface) this.delegate).getStatics());
    }

    @Override
    public final WebkitToCompatConverterBoundaryInterface getWebkitToCompatConverter() {
        return (WebkitToCompatConverterBoundaryInterface) AppLabels.createProxy(WebkitToCompatConverterBoundaryInterface.class, ((WebViewProviderFactoryBoundaryInterface) this.delegate).getWebkitToCompatConverter());
    }

    @Override
    public final void onViewEvent(ConnectionStatus status) {
        // Status code 0 counts as success and triggers a service request with the client's scopes.
        // Any other code goes to the failure listener, or is ignored if no listener is set.
        boolean z = status.statusCode == 0;
        ServiceClient serviceClient = (ServiceClient) this.delegate;
        if (z) {
            serviceClient.requestService(null, serviceClient.scopes());
            return;
        }
        FailureListener failureListener = serviceClient.failureListener;
        if (failureListener != null) {
            failureListener.onFailed(status);
        }
    }

    @Override
    public final void prepareMenuHelper(MenuModel menu) {
        // Kind 2 forwards to the ActionMenuView's G callback when it is set. Every other kind
        // treats delegate as a Toolbar.
        switch (this.kind) {
            case 2:
                MenuCallback menuCallback = ((ActionMenuView) this.delegate).G;
                if (menuCallback != null) {
                    menuCallback.prepareMenuHelper(menu);
                    return;
                }
                return;
            default:
                Toolbar toolbar = (Toolbar) this.delegate;
                MenuPresenterImpl presenter = toolbar.a.E;
                // When the presenter is missing or not showing, every menu provider is told the
                // menu closed. This happens before the call is forwarded to the toolbar's c0
                // callback.
                if (presenter == null || !presenter.isShowing()) {
                    Iterator it = ((CopyOnWriteArrayList) toolbar.R.menuProviders).iterator();
                    while (it.hasNext()) {
                        ((MenuProviderEntry) it.next()).provider.onMenuClosed();
                    }
                }
                MultiCallback callback = toolbar.c0;
                if (callback != null) {
                    callback.prepareMenuHelper(menu);
                    return;
                }
                return;
        }
    }

    @Override
    public final boolean startFling(float velocity) {
        // Zero velocity returns false and leaves any running fling untouched. Otherwise the
        // current fling is stopped first and the velocity is truncated toward zero, so 1234.9
        // becomes 1234 and -1234.9 becomes -1234.
        if (velocity == 0.0F) {
            return false;
        }
        stopFling();
        ((NestedScrollView) this.delegate).j((int) velocity);
        return true;
    }

    @Override
    public final void setLinkUri(Uri uri) {
        ContentInfoApi.setLinkUri((ContentInfo.Builder) this.delegate, uri);
    }

    @Override
    public final void setFlags(int flags) {
        ContentInfoApi.setFlags((ContentInfo.Builder) this.delegate, flags);
    }

    @Override
    public final float getScaledScrollFactor() {
        // Returns the scroll view's vertical scroll factor with its sign flipped.
        return -((NestedScrollView) this.delegate).getVerticalScrollFactorCompat();
    }

    @Override
    public final void setExtras(Bundle bundle) {
        ContentInfoApi.setExtras((ContentInfo.Builder) this.delegate, bundle);
    }

    @Override
    public final DataLoader createLoader(ConfigHolder3 configHolder3) {
        return new ResourceDataLoader((Resources) this.delegate, LoaderDefaults.INSTANCE);
    }

    @Override
    public final void stopFling() {
        ((NestedScrollView) this.delegate).f.abortAnimation();
    }
}
