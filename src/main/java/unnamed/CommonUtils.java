/*
 * Static helpers shared by the app: JSON string quoting, awaiting a ListenableFuture from suspend
 * code, child view lookup, themed drawable loading, joining two tasks, blocking on a suspend
 * block, hash mixing, key map building and checks on parsed JSON maps and lists. Three static
 * executors are handed to what combineSources and buildKeyMap build. The volatile enabled flag
 * carries state from one loadDrawable2 call to the next.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.Iterator;
import java.util.Set;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.atomic.AtomicBoolean;

public abstract class CommonUtils {
    public static final IoTaskExecutor ioExecutor = new IoTaskExecutor(1);

    public static final MainTaskExecutor mainExecutor = new MainTaskExecutor(1);

    public static final BackgroundTaskExecutor backgroundExecutor = new BackgroundTaskExecutor(1);

    /**
     * Writes value as a quoted JSON string literal. Seven characters get short escapes, other
     * chars below 32 get a numeric escape, and the rest, non-ASCII included, pass unchanged. A
     * null value throws at value.length() after the opening quote is already in builder.
     */
    public static final void appendJsonString(String value, StringBuilder builder) {
        builder.append('"');
        StringBuilder res = new StringBuilder(value.length());

        int lastEndIndex = value.length();

        for (int j = 0; j < lastEndIndex; ++j) {
            char charAt = value.charAt(j);
            switch (charAt) {
                case '\b':
                    res.append("\\b");
                    break;
                case '\t':
                    res.append("\\t");
                    break;
                case '\n':
                    res.append("\\n");
                    break;
                case '\f':
                    res.append("\\f");
                    break;
                case '\r':
                    res.append("\\r");
                    break;
                case '\"':
                    res.append("\\\"");
                    break;
                case '\\':
                    res.append("\\\\");
                    break;
                default:
                    // The code is written in lowercase hex and widened to four characters by
                    // padStart: char 31 gives "1f" before padding, char 0 gives "0".
                    if (charAt < 32) {
                        res.append("\\u");
                        CompatHelper.checkRadix(16);
                        String hex = Integer.toString(charAt, 16);
                        hex = TextUtils2.padStart(4, hex);
                        res.append(hex);
                    } else {
                        res.append(charAt);
                    }
            }
        }

        value = res.toString();
        builder.append(value);
        builder.append('"');
    }
    /**
     * A done future returns its value at once, with an ExecutionException replaced by its cause.
     * Otherwise completion is wrapped in an AwaitingContinuation, a listener and a cancellation
     * hook are attached to the future, and continuation.getResult() is returned. Throwables leave
     * through rethrow unchanged.
     */
    public static final Object awaitFuture(final ListenableFuture future, SuspendContinuation completion) {
        try {
            try {
                if (future.isDone()) {
                    return FutureResults.getUninterruptibly(future);
                }
            } catch (Throwable e) {
                // only an ExecutionException is unwrapped to its cause
                if (!(e instanceof ExecutionException)) {
                    throw e;
                }
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                // An ExecutionException without a cause becomes a MissingCauseException, its stack
                // trace first passed through sanitizeStackTrace.
                MissingCauseException missingCause = new MissingCauseException();
                RuntimeChecks.sanitizeStackTrace(missingCause, RuntimeChecks.class.getName());
                throw missingCause;
            }
            final AwaitingContinuation continuation = new AwaitingContinuation(1, ContinuationUtils.intercepted(completion));
            // addListener runs the listener at once if the future finished after the isDone check,
            // so that race still reaches the continuation.
            future.addListener(new FutureCompletionTask(future, continuation, 1), SameThreadExecutor.INSTANCE);
            continuation.onCancellation(new CallbackAction(1, future));

            return continuation.getResult();
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }
    /** Runs action on each click of view. */
    public static void setOnClick(View view, Action action) {
        view.setOnClickListener(clicked -> action.invoke());
    }

    /**
     * Searches only below view: null when view is not a ViewGroup, else the first non-null
     * findViewById over the children in index order. View itself is never matched, while each
     * child can match itself or a descendant.
     */
    public static View findViewByIdRecursive(View view, int id) {
        if (!(view instanceof ViewGroup)) {
            return null;
        }
        ViewGroup viewGroup = (ViewGroup) view;
        int childCount = viewGroup.getChildCount();

        for (int index = 0; index < childCount; ++index) {
            View child = viewGroup.getChildAt(index).findViewById(id);
            if (child != null)
                return child;
        }

        return null;
    }
    /**
     * Uses the themed load while enabled is true, else reads from context's resources.
     * NoClassDefFoundError clears enabled for later calls and falls through, as does
     * NotFoundException. IllegalStateException is rethrown when both contexts share a package
     * name; otherwise context.getDrawable is used without the override theme.
     */
    public static Drawable loadDrawable2(Context callerContext, Context context, int resId, Resources.Theme themeOverride) {
            try {

                if (enabled) {
                    return getDrawableWithTheme(context, resId, themeOverride);
                }
            } catch (NoClassDefFoundError e) {
                enabled = false;
            } catch (IllegalStateException e) {
                if (callerContext.getPackageName().equals(context.getPackageName())) {
                    throw e;
                }
                return context.getDrawable(resId);
            } catch (Resources.NotFoundException e) {
            }

            Resources.Theme theme = themeOverride != null ? themeOverride : context.getTheme();
            Resources resources = context.getResources();
            ThreadLocal typedValueCache = ResourcesHelper.typedValueCache;
            return resources.getDrawable(resId, theme);
    }

    /**
     * With an override theme, the context is wrapped so loading sees that theme and the
     * configuration of its resources; without one, context is used as given.
     */
    public static Drawable getDrawableWithTheme(Context context, int resId, Resources.Theme themeOverride) {
        if (themeOverride != null) {
            ThemedContextWrapper themedContext = new ThemedContextWrapper(context);
            themedContext.theme = themeOverride;
            themedContext.applyOverrideConfiguration(themeOverride.getResources().getConfiguration());
            context = themedContext;
        }
        return CompatHelper.getDrawable(context, resId);
    }

    public static final ValueSerializer wrapIfNeeded(ValueSerializer serializer) {
        return serializer.getDescriptor().isNullable() ? serializer : new NullableValueSerializer(serializer);
    }
    /**
     * Returns result.task before either task completes. Both tasks report to one
     * FirstResultListener on ioExecutor, which shares the AtomicBoolean, starting false, and the
     * token source behind result.
     */
    public static Task2 combineSources(Task2 first, Task2 source) {
        TokenSource mixed = new TokenSource(6);
        TaskSource result = new TaskSource((ObjectHolder) mixed.token);
        AtomicBoolean completed = new AtomicBoolean(false);
        FirstResultListener listener = new FirstResultListener(result, completed, mixed, 0);
        IoTaskExecutor ioExecutor = CommonUtils.ioExecutor;
        first.addOnCompleteListener(ioExecutor, listener);
        source.addOnCompleteListener(ioExecutor, listener);
        return result.task;
    }
    /**
     * Thread.interrupted() clears the caller's interrupt flag, so a leftover interrupt is
     * discarded before the block runs.
     */
    public static final Object runBlocking(SuspendBlock block) {
        Thread.interrupted();
        BlockingCoroutineBody body = new BlockingCoroutineBody(block, null, 3);
        return ResultUtils.runBlocking(EmptyContext.INSTANCE, body);
    }
    /**
     * Multiply, rotate left by 15, multiply again; products wrap to 32 bits, and casting the long
     * product back keeps its low 32 bits just as an int multiply would. Input 0 gives 0.
     */
    public static int mixHash0(int hashCode) {
        int x = -862048943;
        return (int)((long)Integer.rotateLeft((int)(hashCode * x), 15) * 461845907L);
    }
    /**
     * Sizes 0, 1 and 2 give 1, 2 and 3; any other size gives 1, so size 5 returns 1.
     */
    public static int toGroupIndex(int size) {
        int[] tableSizes = new int[]{1, 2, 3};

        for(int index = 0; index < 3; ++index) {
            int element = tableSizes[index];
            if (element - 1 == size) {
                return element;
            }
        }

        return 1;
    }

    /**
     * Elements that are not ContextKey fail the cast. A key goes into the map matching its
     * repeating flag and is removed from the other, so this loop never leaves it in both.
     */
    public static KeyMapBuilder buildKeyMap(Set keys){
        KeyMapBuilder builder = new KeyMapBuilder();
        builder.executor = CommonUtils.backgroundExecutor;
        Iterator iterator = keys.iterator();

        while(iterator.hasNext()) {
            ContextKey key = (ContextKey)iterator.next();
            Checks.checkNotNull("key", key);
            if (key.repeating) {
                builder.singleKeys.remove(key);
                builder.repeatingKeys.put(key, KeyMapBuilder.REPEATING);
            } else {
                builder.repeatingKeys.remove(key);
                builder.singleKeys.put(key, KeyMapBuilder.SINGLE);
            }
        }
        return builder;
    }

    /**
     * T is erased, so thrown leaves unchanged, checked or not, with no throws clause at callers;
     * the RuntimeException return type only lets them write throw rethrow(...).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Volatile so a clear on one thread is seen by others; in this file only loadDrawable2 changes
     * it, to false.
     */
    public static volatile boolean enabled = true;

    /** Guava's MoreObjects.toStringHelper(object): named by the object's simple class name. */
    public static FieldsFormatter describe(Object object) {
        return new FieldsFormatter(object.getClass().getSimpleName());
    }

    /** The value between a prefix and a suffix (an index in a bounds message). */
    public static String surround(int value, String prefix, String suffix) {
        return prefix + value + suffix;
    }

    /** Closes quietly: a failure to close is only logged with the message (Crashlytics' CommonUtils.closeOrLog). */
    public static void closeOrLog(java.io.Closeable closeable, String message) {
        // Null is skipped; only IOException is caught, so runtime exceptions from close propagate.
        if (closeable != null) {
            try {
                closeable.close();
            } catch (java.io.IOException e) {
                android.util.Log.e("FirebaseCrashlytics", message, e);
            }
        }
    }

    /** grpc's JsonUtil.getList: the list under key, null when absent. */
    public static java.util.List getList(String key, java.util.Map map) {
        // containsKey tells an absent key, giving null, from a key mapped to null, which fails the
        // List check and throws.
        if (!map.containsKey(key)) {
            return null;
        }
        Object value = map.get(key);
        if (!(value instanceof java.util.List)) {
            throw new ClassCastException(String.format("value '%s' for key '%s' in '%s' is not List", value, key, map));
        }
        return (java.util.List) value;
    }

    /** grpc's JsonUtil.checkObjectList: every element is a JSON object. */
    public static java.util.List checkObjectList(java.util.List list) {
        for (Object item : list) {
            if (!(item instanceof java.util.Map)) {
                throw new ClassCastException(String.format("value %s for idx %d in %s is not object", item, list.indexOf(item), list));
            }
        }
        return list;
    }

    /** R8's enum ordinal helper: the ordinal of an enum constant. */
    public static int ordinal(Enum value) {
        return value.ordinal();
    }
}
