/*
 * An Action whose invoke does one of two unrelated jobs, chosen by kind. Kinds 0 to 11 resolve a
 * view model of a fixed class for a fragment: the store and creation extras come from the host
 * activity and the injection scope from the fragment. Any other kind, as set by the session
 * constructor, reads an HTTP/2 frame stream to its end and then closes the session with codes that
 * reflect how reading ended. Every throwable from either path leaves invoke unchanged through
 * sneakyThrow.
 */
package unnamed;

import java.io.IOException;

public final class ViewModelInitializer implements Action {

    /**
     * The fragment constructor must receive only 0 to 11. Any other value runs the frame branch,
     * and its casts of owner and source would then fail.
     */
    public final int kind;

    /**
     * The ConnectionSession for kind 12, or the Action passed to the fragment constructor.
     */
    public final Object owner;

    /**
     * The FrameReader for kind 12, or the HostedFragment for kinds 0 to 11.
     */
    public final Object source;

    public ViewModelInitializer(ConnectionSession session, FrameReader source) {
        this.kind = 12;
        this.owner = session;
        this.source = source;
    }

    @Override
    public final Object invoke() {
        try {
            // For kinds 0 to 11, source is the fragment that supplies the injection scope; its host
            // activity (owner wraps the same fragment) supplies the store and extras.
            switch (this.kind) {
                // Kinds 0, 1, 4, 5, 7, 8 and 10 resolve MainViewModel2; kinds 2, 6, 9 and 11
                // resolve DialogViewModel; kind 3 resolves ConfigRepository. The lookup steps are
                // the same in every case.
                case 0: {
                    HostedFragment fragment = (HostedFragment) this.source;
                    // The host is fetched first because both the store and the extras are read
                    // from it.
                    HostActivity activity = fragment.requireHost();
                    ModelStore store = activity.viewModelStore();
                    ModelExtras extras = activity.creationExtras();
                    InjectionScope scope = ScopeLookup.scopeOf(fragment);
                    // resolveViewModel runs on every invoke; whether an existing instance is
                    // reused is decided there and by the store.
                    return AppLabels.resolveViewModel(ClassRefs.classOf(MainViewModel2.class), store, extras, scope);
                }
                case 1: {
                    HostedFragment fragment = (HostedFragment) this.source;
                    HostActivity activity = fragment.requireHost();
                    ModelStore store = activity.viewModelStore();
                    ModelExtras extras = activity.creationExtras();
                    InjectionScope scope = ScopeLookup.scopeOf(fragment);
                    return AppLabels.resolveViewModel(ClassRefs.classOf(MainViewModel2.class), store, extras, scope);
                }
                case 2: {
                    HostedFragment fragment = (HostedFragment) this.source;
                    HostActivity activity = fragment.requireHost();
                    ModelStore store = activity.viewModelStore();
                    ModelExtras extras = activity.creationExtras();
                    InjectionScope scope = ScopeLookup.scopeOf(fragment);
                    return AppLabels.resolveViewModel(ClassRefs.classOf(DialogViewModel.class), store, extras, scope);
                }
                case 3: {
                    HostedFragment fragment = (HostedFragment) this.source;
                    HostActivity activity = fragment.requireHost();
                    ModelStore store = activity.viewModelStore();
                    ModelExtras extras = activity.creationExtras();
                    InjectionScope scope = ScopeLookup.scopeOf(fragment);
                    return AppLabels.resolveViewModel(ClassRefs.classOf(ConfigRepository.class), store, extras, scope);
                }
                case 4: {
                    HostedFragment fragment = (HostedFragment) this.source;
                    HostActivity activity = fragment.requireHost();
                    ModelStore store = activity.viewModelStore();
                    ModelExtras extras = activity.creationExtras();
                    InjectionScope scope = ScopeLookup.scopeOf(fragment);
                    return AppLabels.resolveViewModel(ClassRefs.classOf(MainViewModel2.class), store, extras, scope);
                }
                case 5: {
                    HostedFragment fragment = (HostedFragment) this.source;
                    HostActivity activity = fragment.requireHost();
                    ModelStore store = activity.viewModelStore();
                    ModelExtras extras = activity.creationExtras();
                    InjectionScope scope = ScopeLookup.scopeOf(fragment);
                    return AppLabels.resolveViewModel(ClassRefs.classOf(MainViewModel2.class), store, extras, scope);
                }
                case 6: {
                    HostedFragment fragment = (HostedFragment) this.source;
                    HostActivity activity = fragment.requireHost();
                    ModelStore store = activity.viewModelStore();
                    ModelExtras extras = activity.creationExtras();
                    InjectionScope scope = ScopeLookup.scopeOf(fragment);
                    return AppLabels.resolveViewModel(ClassRefs.classOf(DialogViewModel.class), store, extras, scope);
                }
                case 7: {
                    HostedFragment fragment = (HostedFragment) this.source;
                    HostActivity activity = fragment.requireHost();
                    ModelStore store = activity.viewModelStore();
                    ModelExtras extras = activity.creationExtras();
                    InjectionScope scope = ScopeLookup.scopeOf(fragment);
                    return AppLabels.resolveViewModel(ClassRefs.classOf(MainViewModel2.class), store, extras, scope);
                }
                case 8: {
                    HostedFragment fragment = (HostedFragment) this.source;
                    HostActivity activity = fragment.requireHost();
                    ModelStore store = activity.viewModelStore();
                    ModelExtras extras = activity.creationExtras();
                    InjectionScope scope = ScopeLookup.scopeOf(fragment);
                    return AppLabels.resolveViewModel(ClassRefs.classOf(MainViewModel2.class), store, extras, scope);
                }
                case 9: {
                    HostedFragment fragment = (HostedFragment) this.source;
                    HostActivity activity = fragment.requireHost();
                    ModelStore store = activity.viewModelStore();
                    ModelExtras extras = activity.creationExtras();
                    InjectionScope scope = ScopeLookup.scopeOf(fragment);
                    return AppLabels.resolveViewModel(ClassRefs.classOf(DialogViewModel.class), store, extras, scope);
                }
                case 10: {
                    HostedFragment fragment = (HostedFragment) this.source;
                    HostActivity activity = fragment.requireHost();
                    ModelStore store = activity.viewModelStore();
                    ModelExtras extras = activity.creationExtras();
                    InjectionScope scope = ScopeLookup.scopeOf(fragment);
                    return AppLabels.resolveViewModel(ClassRefs.classOf(MainViewModel2.class), store, extras, scope);
                }
                case 11: {
                    HostedFragment fragment = (HostedFragment) this.source;
                    HostActivity activity = fragment.requireHost();
                    ModelStore store = activity.viewModelStore();
                    ModelExtras extras = activity.creationExtras();
                    InjectionScope scope = ScopeLookup.scopeOf(fragment);
                    return AppLabels.resolveViewModel(ClassRefs.classOf(DialogViewModel.class), store, extras, scope);
                }
                default: {
                    // Kind 12 reads the whole connection, closes the session and reader, and
                    // returns UnitValue.INSTANCE.
                    ConnectionSession session = (ConnectionSession) this.owner;
                    FrameReader reader = (FrameReader) this.source;
                    // Both codes start as INTERNAL_ERROR. An unchecked throwable escaping the loop
                    // therefore still closes the session with INTERNAL_ERROR and a null cause
                    // before it propagates.
                    Http2ErrorCode connectionCode = Http2ErrorCode.INTERNAL_ERROR;
                    Http2ErrorCode streamCode = Http2ErrorCode.INTERNAL_ERROR;
                    IOException error = null;
                    try {
                        // The first read passes true and this instance. If it returns false, the
                        // IOException below is caught like any read failure, so the session closes
                        // with PROTOCOL_ERROR and that exception as the cause.
                        if (!reader.nextFrame(true, this)) {
                            throw new IOException("Required SETTINGS preface not received");
                        }
                        // Later frames are read with false until nextFrame returns false, which
                        // counts as a clean end.
                        while (reader.nextFrame(false, this)) {
                        }
                        // After a clean end, the connection code is NO_ERROR and the stream code
                        // is CANCEL.
                        connectionCode = Http2ErrorCode.NO_ERROR;
                        streamCode = Http2ErrorCode.CANCEL;
                    } catch (IOException e) {
                        error = e;
                        connectionCode = Http2ErrorCode.PROTOCOL_ERROR;
                        streamCode = Http2ErrorCode.PROTOCOL_ERROR;
                    } finally {
                        // Runs on every path: the session is closed first, then the reader.
                        session.close(connectionCode, streamCode, error);
                        IoUtils.closeQuietly(reader);
                    }
                    return UnitValue.INSTANCE;
                }
            }
        } catch (Throwable thrown) {
            // Checked exceptions such as IOException pass through unwrapped, even though invoke
            // declares no throws clause.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Used for kinds 0 to 11: owner receives the action and source receives the fragment that
     * invoke reads.
     */
    public ViewModelInitializer(HostedFragment fragment, Action action, int i) {
        this.kind = i;
        this.owner = action;
        this.source = fragment;
    }

    // rethrows checked exceptions without wrapping them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so nothing is checked at run time and the original throwable is
        // thrown as is. The RuntimeException return type lets callers write throw
        // sneakyThrow(...), although the method never returns.
        throw (T) thrown;
    }
}
