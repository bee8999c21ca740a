/*
 * Collects shared helpers: blocking waits and fan-in over TaskHandle objects, a thread pool sized
 * from the CPU count, cursor column lookup, stream-to-array reading, view background styling, hex
 * formatting, and launch of a pdnsd DNS process from a generated config file. The task helpers
 * follow one path: register a listener through DefaultExecutors.listenerExecutor, wait or count
 * down, then read the outcome with getResult. readAllBytes fills a deque of growing buffers, and
 * concatBuffers joins them into one array. startPdnsd keeps the running process in the static
 * pdnsdHandle and replaces it on each call, while getAddressGroup builds on the abstract
 * getAddressGroups.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;

import java.io.File;
import java.io.IOException;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public abstract class AppUtils {

    public static String dnsConfigPath;
    public static String dnsCacheName;
    public static String lastCommand;
    /**
     * Handle of the pdnsd process started last by startPdnsd; it is null before the first start
     * and while a restart is under way.
     */
    public static PdnsdHandle pdnsdHandle;
    public static FlagProvider cachedState;

    public static final ExecutorWrapper workExecutor = new ExecutorWrapper(4);
    public static final ExecutorWrapper callbackExecutor = new ExecutorWrapper(5);

    public static final ExecutorService createThreadPool(boolean async) {
        WorkerThreadFactory threadFactoryBuilder = new WorkerThreadFactory(async);
        // Uses one thread fewer than the CPU count, clamped to 2..4: 8 cores give min(7, 4) = 4
        // threads, and 2 cores give min(1, 4) = 1, which is raised to 2.
        int threadsCount = Math.max(2, Math.min(Runtime.getRuntime().availableProcessors() - 1, 4));
        ExecutorService service = Executors.newFixedThreadPool(threadsCount, threadFactoryBuilder);
        service.getClass();
        return service;
    }

    /**
     * Blocks the calling thread until the task finishes and returns its result. Checked failures
     * from the wait or from getResult are rethrown unchanged through sneakyThrow, so callers see
     * ExecutionException, CancellationException or InterruptedException without a throws clause.
     */
    public static Object awaitTask(TaskHandle task) {
        try {
            // Blocking is refused on the main thread and on a looper thread with the name checked
            // below; the null return after Failures.illegalState is reached only if that call
            // returns.
            TaskPreconditions.checkNotMainThread("Must not be called on the main application thread");
            Looper looper = Looper.myLooper();

            if (looper != null && Objects.equals(looper.getThread().getName(), "GoogleApiHandler")) {
                Failures.illegalState("Must not be called on GoogleApiHandler thread.");
                return null;
            }

            TaskPreconditions.checkNotNull("Task must not be null", task);

            // A task that is already complete is read at once, without creating a latch.
            if (task.isComplete()) {
                return getResult(task);
            }

            // One latch is registered as the success listener, the failure listener and the
            // completion handler, all on listenerExecutor, before flushIfComplete is called; the
            // wait below depends on one of these releasing latch.barrier.
            Latch3 latch = new Latch3();
            ExecutorWrapper executor = DefaultExecutors.listenerExecutor;
            task.addOnSuccessListener(executor, latch);
            task.addOnFailureListener(executor, latch);
            TaskCompletionHandler handler = new TaskCompletionHandler((Executor) executor, (CompletionListener) latch);
            task.listeners.enqueue(handler);
            task.flushIfComplete();

            latch.barrier.await();
            return getResult(task);

        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Timed variant of awaitTask with the same thread checks; it declares its checked exceptions
     * instead of passing them through sneakyThrow.
     */
    public static Object awaitTaskTimeout(
            TaskHandle task,
            long timeout,
            TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {

        TaskPreconditions.checkNotMainThread("Must not be called on the main application thread");

        Looper looper = Looper.myLooper();
        if (looper != null && Objects.equals(looper.getThread().getName(), "GoogleApiHandler")) {
            Failures.illegalState("Must not be called on GoogleApiHandler thread.");
            return null;
        }
        TaskPreconditions.checkNotNull("Task must not be null", task);
        TaskPreconditions.checkNotNull("TimeUnit must not be null", unit);

        if (task.isComplete()) {
            return getResult(task);
        }

        Latch3 latch = new Latch3();
        ExecutorWrapper executor = DefaultExecutors.listenerExecutor;
        task.addOnSuccessListener(executor, latch);
        task.addOnFailureListener(executor, latch);
        TaskCompletionHandler handler = new TaskCompletionHandler((Executor) executor, (CompletionListener) latch);
        task.listeners.enqueue(handler);
        task.flushIfComplete();

        // Await OR timeout OR fail
        boolean awaitSuccess = latch.barrier.await(timeout, unit);
        // A false return from the timed wait means the timeout passed before the latch was
        // released, and the task's state is not read in that case.
        if (!awaitSuccess) {
            throw new TimeoutException("Timed out waiting for Task");
        }

        return getResult(task);
    }

    /**
     * Returns the TaskHandle at once; the callable runs later on the given executor, inside a
     * TaskRunnable3 that holds this handle.
     */
    public static TaskHandle submitTask(Executor executor, Callable callable) {
        TaskPreconditions.checkNotNull("Executor must not be null", executor);

        TaskHandle completionSource = new TaskHandle();

        executor.execute(new TaskRunnable3(
                completionSource,
                callable,
                10,
                false
        ));

        return completionSource;
    }

    /**
     * OR-ing offset and byteCount gives a negative value when either one is negative, so a single
     * sign test covers both. Subtracting offset instead of adding offset + byteCount avoids long
     * overflow. Example: arrayLength 10, offset 4 and byteCount 7 fail because 10 - 4 = 6 < 7.
     */
    public static final void checkOffsetAndCount(long arrayLength, long offset, long byteCount) {
        if ((offset | byteCount) < 0 || offset > arrayLength || arrayLength - offset < byteCount) {
            throw new ArrayIndexOutOfBoundsException(
                    "size=" + arrayLength + " offset=" + offset + " byteCount=" + byteCount
            );
        }
    }

    /**
     * Looks up a column in three passes and returns -1 when none match. The passes are the exact
     * name, then the name wrapped in backquotes, then, only below API 26 and for a non-empty name,
     * a suffix match on '.name' or on a backquoted name ending in '.name`'. Example: 'id' matches
     * a column reported as 't.id' on older platforms. The first match in column order wins, and
     * cursor.getClass() throws NullPointerException for a null cursor.
     */
    public static final int findColumnIndex(StatementCursor cursor, String columnName) {
        cursor.getClass();
        int columnIndex = -1;

        int colIdx = 0;
        int totalColumnCount = cursor.getColumnCount();
        while (true) {
            if (colIdx < totalColumnCount) {
                String currentColumnName = cursor.getColumnName(colIdx);
                if (!columnName.equals(currentColumnName)) {
                    colIdx++;
                    continue;
                }
                columnIndex = colIdx;
            }
            break;
        }
        if (columnIndex >= 0) {
            return columnIndex;
        }

        String backQuotedName = "`" + columnName + "`";
        columnIndex = -1;
        colIdx = 0;
        totalColumnCount = cursor.getColumnCount();
        while (true) {
            if (colIdx < totalColumnCount) {
                String currentColumnName = cursor.getColumnName(colIdx);
                if (!backQuotedName.equals(currentColumnName)) {
                    colIdx++;
                    continue;
                }
                columnIndex = colIdx;
            }
            break;
        }
        if (columnIndex >= 0) {
            return columnIndex;
        }

        if (Build.VERSION.SDK_INT < 26 && columnName.length() != 0) {
            totalColumnCount = cursor.getColumnCount();
            StringBuilder builder = new StringBuilder();
            builder.append(".");
            builder.append(columnName);
            String trimmedSuffix = builder.toString();

            builder = new StringBuilder();
            builder.append(".");
            builder.append(columnName);
            builder.append("`");
            String backQuotedSuffix = builder.toString();

            int idx = 0;
            while (true) {
                if (idx < totalColumnCount) {
                    String currentColumnName = cursor.getColumnName(idx);
                    // The length test needs at least one character before '.name' in the plain
                    // case; for example, 'a.id' for 'id' has length 4 = 2 + 2. A backquoted
                    // candidate must also start with a backquote.
                    if (currentColumnName.length() >= columnName.length() + 2
                            && (currentColumnName.endsWith(trimmedSuffix)
                            || (currentColumnName.charAt(0) == '`' && currentColumnName.endsWith(backQuotedSuffix)))) {
                        return idx;
                    }
                    idx++;
                    continue;
                }
                return -1;
            }
        }
        return -1;
    }

    /**
     * Does the same lookup as findColumnIndex; when nothing matches, all column names are
     * collected so the message passed to ErrorReporter.fail lists the columns the cursor offers.
     */
    public static final int getColumnIndexOrThrow(StatementCursor cursor, String columnName) {
        cursor.getClass();
        int idx = findColumnIndex(cursor, columnName);
        if (idx >= 0) {
            return idx;
        }

        int totalColumnCount = cursor.getColumnCount();
        ArrayList columnNames = new ArrayList(totalColumnCount);
        for (int i = 0; i < totalColumnCount; i++) {
            String currentColumnName = cursor.getColumnName(i);
            columnNames.add(currentColumnName);
        }
        String joined = CollectionUtils.joinToString(columnNames, null, null, null, null, 63);

        ErrorReporter.fail("Column '", columnName, "' does not exist. Available columns: [", joined, 93);
        return 0;
    }

    /**
     * Joins queued buffers into one array of totalLength bytes, taking them from the deque in
     * order. The first buffer is returned as is when its length already equals totalLength. When
     * totalLength is smaller than the first buffer, Arrays.copyOf truncates and remaining goes
     * negative, so the loop is skipped: one 128-byte buffer holding 50 bytes gives remaining 50 -
     * 128 = -78 and a 50-byte result. Later buffers are copied only up to remaining, which trims a
     * partly filled last buffer. If the deque holds fewer than totalLength bytes, remove() throws
     * NoSuchElementException.
     */
    public static byte[] concatBuffers(ArrayDeque<byte[]> buffers, int totalLength) {
        if (buffers.isEmpty()) return new byte[0];

        byte[] firstBuffer = buffers.remove();
        if (firstBuffer.length == totalLength) return firstBuffer;

        int remaining = totalLength - firstBuffer.length;
        byte[] result = Arrays.copyOf(firstBuffer, totalLength);

        while (remaining > 0) {
            byte[] nextBuffer = buffers.remove();
            int bytesToCopy = Math.min(remaining, nextBuffer.length);
            int startIndex = totalLength - remaining;
            System.arraycopy(nextBuffer, 0, result, startIndex, bytesToCopy);
            remaining -= bytesToCopy;
        }
        return result;
    }

    /**
     * Reads input until read returns -1 and returns every byte read. Each pass adds a fresh buffer
     * to the deque and fills it completely before the next one is made, so only the last buffer
     * can be partly filled, which is what concatBuffers expects. An input with no bytes yields an
     * empty array.
     */
    public static byte[] readAllBytes(ByteReader input) throws IOException {
        ArrayDeque buffers = new ArrayDeque(20);
        int MAX_BUFFER_SIZE = Integer.MAX_VALUE - 8;
        int INITIAL_SIZE = 8192;

        // highestOneBit(0) is 0, so this evaluates to min(8192, max(128, 0)) = 128 bytes for the
        // first buffer.
        int initialCapacity = Math.min(INITIAL_SIZE,
                Math.max(128, Integer.highestOneBit(0) * 2)
        );

        int totalBytesRead = 0;
        int bufferSize;

        while (true) {
            if (totalBytesRead < MAX_BUFFER_SIZE) {
                // The last allowed buffer is shortened so that the total never passes
                // MAX_BUFFER_SIZE.
                bufferSize = Math.min(initialCapacity, MAX_BUFFER_SIZE - totalBytesRead);

                byte[] buffer = new byte[bufferSize];
                buffers.add(buffer);

                int bytesUsedInBuffer = 0;
                while (bytesUsedInBuffer < bufferSize) {
                    int bytesRead = input.read(
                            buffer, bytesUsedInBuffer, bufferSize - bytesUsedInBuffer
                    );
                    if (bytesRead == -1) {
                        return concatBuffers(buffers, totalBytesRead);
                    }
                    bytesUsedInBuffer += bytesRead;
                    totalBytesRead += bytesRead;
                }

                // Compute new capacity safely as Long
                long newCapacityLong = (long) initialCapacity * (initialCapacity < 4096 ? 4 : 2);

                // Buffers grow fourfold below 4096 and twofold from there, giving 128, 512, 2048,
                // 8192, 16384 and so on; a product above Integer.MAX_VALUE is clamped.
                if (newCapacityLong > Integer.MAX_VALUE) {
                    initialCapacity = Integer.MAX_VALUE;
                } else if (newCapacityLong < Integer.MIN_VALUE) {
                    initialCapacity = Integer.MIN_VALUE;
                } else {
                    initialCapacity = (int) newCapacityLong;
                }

                continue;
            }

            // Reached once MAX_BUFFER_SIZE bytes are stored. One extra read tells an input of
            // exactly that size, which is returned, apart from a larger input, which ends in
            // OutOfMemoryError.
            int nextByte = input.read();

            if (nextByte == -1) return concatBuffers(buffers, MAX_BUFFER_SIZE);
            break;
        }

        throw new OutOfMemoryError("input is too large to fit in a byte array");
    }

    /**
     * Returns a TaskHandle completed by one TaskCountdownListener, which is shared by every task
     * and created with the task count. A null or empty list gives an already completed task with a
     * null result. Any null element is rejected through Failures.nullValue before a listener is
     * attached to any task.
     */
    public static TaskHandle whenAllTasks(List tasks) {
        if (tasks != null && !tasks.isEmpty()) {
            Iterator iterator = tasks.iterator();

            while (iterator.hasNext()) {
                TaskHandle task = (TaskHandle) iterator.next();
                if (task == null) {
                    Failures.nullValue("null tasks are not accepted");
                    return null;
                }
            }

            TaskHandle allTasksCompletionSource = new TaskHandle();
            TaskCountdownListener countdownHandler = new TaskCountdownListener(tasks.size(), allTasksCompletionSource);

            for (TaskHandle task : (List<TaskHandle>) tasks) {
                ExecutorWrapper executor = DefaultExecutors.listenerExecutor;
                task.addOnSuccessListener(executor, countdownHandler);
                task.addOnFailureListener(executor, countdownHandler);
                TaskCompletionHandler handler = new TaskCompletionHandler((Executor) executor, (CompletionListener) countdownHandler);
                task.listeners.enqueue(handler);
                task.flushIfComplete();
            }
            return allTasksCompletionSource;

        } else {
            return forResult(null);
        }
    }

    /**
     * Builds a TaskHandle that is already complete with the given result, which may be null.
     */
    public static TaskHandle forResult(Object result) {
        TaskHandle task = new TaskHandle();
        task.setResult(result);
        return task;
    }

    /**
     * Turns a finished task's outcome into a return value or an exception. Success yields the
     * result, a canceled task throws CancellationException, and anything else throws
     * ExecutionException wrapping the task's exception. Success is checked before cancellation.
     */
    public static Object getResult(TaskHandle task) throws ExecutionException {
        if (task.isSuccessful()) {
            return task.getResult();
        }

        if (task.canceled) {
            throw new CancellationException("Task is already canceled");
        }

        throw new ExecutionException(task.getException());
    }

    /**
     * Converts a radius in dp to pixels by screen density; for example, 8 dp at density 2.75 gives
     * 22 px. The radius is applied to a GradientDrawable background and, for a CardView, to the
     * card itself, so one view can get both. A zero or negative radius leaves the view unchanged.
     */
    public static final void setCornerRadius2(View view, float targetRadius) {
        view.getClass();
        if (targetRadius <= 0f) return;

        float density = view.getContext().getResources().getDisplayMetrics().density;

        float dpToPx = targetRadius * density;

        Drawable background = view.getBackground();
        if (background instanceof GradientDrawable) {
            background.getClass();
            GradientDrawable gradientDrawable = (GradientDrawable) background;
            gradientDrawable.setCornerRadius(dpToPx);
        }

        if (view instanceof CardView) {
            CardView cardView = (CardView) view;
            cardView.setRadius(dpToPx);
        }
    }

    /**
     * A GradientDrawable background is recolored in place and keeps its shape and corners; any
     * other background, or none, is replaced by a plain color.
     */
    public static final void setBackgroundTint(View view, int color) {
        view.getClass();
        Drawable currentBackground = view.getBackground();
        GradientDrawable drawable = null;
        if (currentBackground instanceof GradientDrawable) {
            drawable = (GradientDrawable) currentBackground;
        }

        if (drawable == null) {
            view.setBackgroundColor(color);
        } else {
            drawable.setColor(color);
        }
    }

    /**
     * Installs a focus listener that switches to the highlight color and back, remembering the
     * color in effect now. A CardView uses its card background color, and an ImageView is given a
     * GradientDrawable to paint. Other views get a listener only when their background is already
     * a GradientDrawable, and are left alone otherwise.
     */
    public static final void setFocusHighlight(View view) {
        view.getClass();
        int highlightColor = Color.parseColor("#FF0000");

        if (view instanceof CardView) {
            CardView cardView = (CardView) view;

            int originalBackground = cardView.getCardBackgroundColor().getDefaultColor();

            cardView.setOnFocusChangeListener(
                    new FocusListener(cardView,
                            highlightColor,
                            originalBackground,
                            2
                    )
            );

        } else if (view instanceof ImageView) {

            ImageView imageView = (ImageView) view;
            Drawable drawable = imageView.getBackground();
            // mutate() gives this view its own drawable state, so recoloring on focus does not
            // reach other views that share the same drawable.
            drawable = drawable != null ? drawable.mutate() : null;

            GradientDrawable gradientDrawable = null;
            if (drawable instanceof GradientDrawable) {
                gradientDrawable = (GradientDrawable) drawable;
            }

            gradientDrawable = gradientDrawable == null ? new GradientDrawable() : gradientDrawable;
            // The color of a plain color background is copied, so the stored original matches what
            // the view showed.
            if (drawable instanceof ColorDrawable) {
                gradientDrawable.setColor(((ColorDrawable) drawable).getColor());
            }

            // Stays 0 when the drawable has no color set.
            int originalBackground = 0;

            ColorStateList gradientColorState = gradientDrawable.getColor();
            if (gradientColorState != null) {
                originalBackground = gradientColorState.getDefaultColor();
            }

            // An ImageView without a background, or with a plain color one, gets the new drawable,
            // so the highlight has something to paint.
            if (drawable == null || drawable instanceof ColorDrawable) {
                imageView.setBackground(gradientDrawable);
            }

            imageView.setOnFocusChangeListener(
                    new FocusListener(gradientDrawable, highlightColor, originalBackground, 1)
            );
        } else {
            Drawable drawable = view.getBackground();
            drawable = drawable != null ? drawable.mutate() : null;

            GradientDrawable gradientDrawable = null;
            if (drawable instanceof GradientDrawable) {
                gradientDrawable = (GradientDrawable) drawable;
            }

            if (gradientDrawable != null) {
                int originalBackground = 0;

                ColorStateList gradientColorState = gradientDrawable.getColor();
                if (gradientColorState != null) {
                    originalBackground = gradientColorState.getDefaultColor();
                }
                view.setOnFocusChangeListener(
                        new FocusListener(gradientDrawable, highlightColor, originalBackground, 0)
                );
            }
        }
    }

    /**
     * Formats the int as unsigned hex by looking up each 4-bit group from the highest to the
     * lowest, then dropping leading '0' digits. Example: 419 gives groups 0,0,0,0,0,1,10,3, so
     * startIndex is 5 and three characters are returned. Negative numbers keep all eight digits
     * because their top group is nonzero. Zero is handled first because stripping would leave
     * nothing.
     */
    public static final String toHexString(int number) {
        if (number == 0) {
            return "0";
        }

        char a = HexDigits.chars[(number >> 28) & 15];
        char b = HexDigits.chars[(number >> 24) & 15];
        char c = HexDigits.chars[(number >> 20) & 15];
        char d = HexDigits.chars[(number >> 16) & 15];
        char e = HexDigits.chars[(number >> 12) & 15];
        char f = HexDigits.chars[(number >> 8) & 15];
        char g = HexDigits.chars[(number >> 4) & 15];
        char h = HexDigits.chars[(number) & 15];

        char[] buffer = new char[8];
        buffer[0] = a;
        buffer[1] = b;
        buffer[2] = c;
        buffer[3] = d;
        buffer[4] = e;
        buffer[5] = f;
        buffer[6] = g;
        buffer[7] = h;

        int startIndex = 0;
        while (startIndex < 8) {
            if (buffer[startIndex] != '0') {
                break;
            }
            ++startIndex;
        }

        if (startIndex < 0) {
            ErrorReporter.outOfBounds(CommonUtils.surround(startIndex, "startIndex: ", ", endIndex: 8, size: 8"));
        } else if (startIndex <= 8) {
            return new String(buffer, startIndex, 8 - startIndex);
        } else {
            Assertions.fail(CommonUtils.surround(startIndex, "startIndex: ", " > endIndex: 8"));
        }
        return null;
    }

    /**
     * Restarts the local pdnsd resolver with one upstream server for each entry of dnsList. The
     * old process is destroyed and its logger thread interrupted before anything else, and
     * pdnsdHandle is cleared, so a failure in a later step leaves no stale handle. The config is
     * written to pdnsd.conf in the app's files directory and passed with -c. Any exception,
     * checked or not, is rethrown unchanged.
     */
    public static void startPdnsd(Context context, ArrayList<String> dnsList) {
        try {
            // Stop old process if running
            PdnsdHandle oldPdnsdHandle = AppUtils.pdnsdHandle;
            if (oldPdnsdHandle != null) {
                Process proc = oldPdnsdHandle.process;
                proc.destroy();
            }
            if (oldPdnsdHandle != null) {
                Thread logger = oldPdnsdHandle.loggerThread;
                logger.interrupt();
            }
            AppUtils.pdnsdHandle = null;

            File cacheDirPath = context.getFilesDir();
            String cacheDirStr = cacheDirPath.getAbsolutePath();

            String port = String.valueOf(10808);
            String template = "\n        global {\n            perm_cache=2048;\n            cache_dir=\"__CACHE_DIR__\";\n            server_port=__SERVER__PORT__;\n            server_ip=__SERVER__HOST__;\n            query_method=tcp_only;\n            min_ttl=15m;\n            max_ttl=1w;\n            timeout=10;\n            daemon=off;\n        }\n        __SERVER__\n        rr {\n            name=localhost;\n            reverse=on;\n            a=127.0.0.1;\n            owner=localhost;\n            soa=localhost,root.localhost,42,86400,900,86400,86400;\n        }\n    ";

            // Fills the global section's listen address, port and cache directory; the __SERVER__
            // slot is filled once the server blocks are built.
            String pdnsdConfigStr = TextOps.replace(TextOps.replace(TextOps.replace(template,
                    "__SERVER__HOST__", "10.10.0.1", false),
                    "__SERVER__PORT__", port, false),
                    "__CACHE_DIR__", cacheDirStr, false);

            ArrayList<String> nameServers = new ArrayList<>(IterableUtils.sizeOrDefault(dnsList, 10));
            int size = dnsList.size();
            int i = 0;
            int position = 0;
            // Builds one server block per DNS entry, using port 53 and labels s1, s2, ... in list
            // order; a list of two addresses yields labels s1 and s2. dnsList.size() throws for a
            // null list.
            while (position < size) {
                String dns = dnsList.get(position);
                position++;
                int label = i + 1;
                if (i < 0) {
                    ArrayUtils.throwIndexOverflow();
                    throw null;
                }

                String NAMESERVER = "\n        server {\n            label=__LABEL__;\n            ip=__DNS__;\n            port=__PORT__;\n            uptest=none;\n        }\n    ";
                String serverEntry = TextOps.replace(TextOps.replace(TextOps.replace(NAMESERVER,
                        "__LABEL__", "s" + label, false),
                        "__DNS__", dns, false),
                        "__PORT__", "53", false);
                serverEntry = ServerConfigFormatter.trimIndent(serverEntry);
                nameServers.add(serverEntry);
                i = label;
            }
            // The server blocks are joined with newlines and put into the __SERVER__ slot;
            // trimIndent is then applied to the whole config, each block having already been
            // trimmed.
            String bigString = CollectionUtils.joinToString(nameServers, "\n", null, null, null, 62);
            pdnsdConfigStr = TextOps.replace(pdnsdConfigStr, "__SERVER__", bigString, false);
            pdnsdConfigStr = ServerConfigFormatter.trimIndent(pdnsdConfigStr);

            File pdnsdConfigFile = new File(context.getFilesDir(), "pdnsd.conf");
            FileHelpers.writeText(pdnsdConfigFile, pdnsdConfigStr);

            File cache = new File(context.getFilesDir(), "pdnsd.cache");
            // createNewFile leaves an existing cache file untouched, so an existing cache is kept
            // across restarts.
            cache.createNewFile();

            String config = pdnsdConfigFile.getAbsolutePath();
            String exe = NativeProcessUtils.nativeLibraryFile(context, "libpdnsd.so").getAbsolutePath();

            // Launch pdnsd foreground
            PdnsdHandle pdnsdHandle8 = NativeProcessUtils.startProcess(
                    context,
                    ArrayUtils.asList(new String[]{
                            exe,
                            "-v9",      // verbose: at level 9 for debugging
                            "-c",
                            config      // absolute path to pdnsd.conf
                    }),
                    "Pdnsd",
                    "Pdnsd-Logger"
            );

            // Stored only after startProcess returns, so a failed launch leaves pdnsdHandle null.
            AppUtils.pdnsdHandle = pdnsdHandle8;

        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Returns the only address group. Exactly one group is expected: Checks.verify receives false
     * for a null list or for any size other than 1, and the first element is read after that
     * check.
     */
    public AddressGroup getAddressGroup() {
        List groups = getAddressGroups();
        boolean single;
        if (groups != null) {
            int size = groups.size();
            single = true;
            if (size != 1) {
                single = false;
            }
        } else {
            single = false;
        }
        Checks.verify(groups, "%s does not have exactly one group", single);
        return (AddressGroup) groups.get(0);
    }

    public abstract List getAddressGroups();

    public abstract AttributeBag getAttributes();

    public abstract LogChannel getLogChannel();

    public abstract Object getInternalHandle();

    public abstract void connect();

    public abstract void shutdown();

    public abstract void start(StateListener listener);

    public abstract void setAddressGroups(List groups);

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable leaves unchanged. The
        // RuntimeException return type lets callers write throw sneakyThrow(t), which ends the
        // branch for the compiler.
        throw (T) thrown;
    }
}
