/*
 * Collects unrelated helpers in one class that implements several small interfaces; its shared
 * instances differ only by the kind number, which changes what provideExecutor returns. The
 * helpers cover logging gated by priority under one tag, a reversible percent codec for strings,
 * lookup of this app's running processes, a data store factory that depends on whether a native
 * library loads, a recursive reader for unknown protocol buffer fields, and parent-directory
 * creation. Two static methods share WatchdogTimeout's static heap, condition and head.
 * scheduleTimeout computes each entry's absolute deadline, pushes it onto that 1-based heap and
 * lazily starts a daemon thread. awaitNextTimedOut waits on the same condition and removes entries
 * once they are due.
 */
package unnamed;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.nio.file.attribute.FileAttribute;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

public final class FirebaseUtils implements ElementKey, FileEncoder, ByteMarshaller, ResultFactory, BundleTaskReader, ComponentFactory {

    /**
     * In this class only provideExecutor reads kind: 5 selects the background executor, and every
     * other value, so every KIND_ constant except KIND_FIVE, selects the default one.
     */
    public final int kind;

    public FirebaseUtils(int kind) {
        this.kind = kind;
    }

    public static final FirebaseUtils KIND_ONE = new FirebaseUtils(1);

    public static final FirebaseUtils KIND_TWO = new FirebaseUtils(2);

    public static final FirebaseUtils KIND_THREE = new FirebaseUtils(3);

    public static final FirebaseUtils KIND_FOUR = new FirebaseUtils(4);

    /**
     * Priorities 4 and up (INFO, WARN and ERROR in android.util.Log) are always logged. Lower
     * ones, DEBUG (3) and VERBOSE (2), pass only when the tag's level is enabled, so logDebug and
     * logVerbose stay silent by default while logWarning always writes.
     */
    public boolean isLoggable(int i) {
        return 4 <= i || Log.isLoggable("FirebaseCrashlytics", i);
    }

    public static final FirebaseUtils KIND_FIVE = new FirebaseUtils(5);

    @Override
    public DataLoader createEmptyResult(ConfigHolder3 p) {
        return ResultValues.EMPTY;
    }

    public static final FirebaseUtils KIND_SIX = new FirebaseUtils(6);

    public static final FirebaseUtils KIND_EIGHT = new FirebaseUtils(8);

    @Override
    public Object getNotificationData(Task task) {
        Bundle bundle = (Bundle) task.getResult();
        Intent intent = (Intent) bundle.getParcelable("notification_data");
        if (intent != null) {
            return new IntentWrapper(intent);
        }
        return null;
    }

    public static final FirebaseUtils KIND_NINE = new FirebaseUtils(9);

    public static final FirebaseUtils KIND_TEN = new FirebaseUtils(10);

    public static final FirebaseUtils KIND_ELEVEN = new FirebaseUtils(11);

    public static final ModeMarker MARKER_ONE = new ModeMarker(1);

    public static final ModeMarker MARKER_ZERO = new ModeMarker(0);

    @Override
    public boolean encode(Object o, File file, EncodeOptions options) {
        ByteBuffer byteBuffer = (ByteBuffer) o;
        try {
            ByteBufferUtils.toFile(byteBuffer, file);
            return true;
        } catch (IOException e) {
            if (Log.isLoggable("ByteBufferEncoder", 3)) {
                Log.d("ByteBufferEncoder", "Failed to write data", e);
            }
            return false;
        }
    }

    public void logDebug(String string) {
        if (isLoggable(3)) {
            Log.d("FirebaseCrashlytics", string, null);
        }
    }

    public static final FirebaseUtils KIND_FOURTEEN = new FirebaseUtils(14);

    /**
     * Uppercase lookup table for percentEncode: a nibble value from 0 to 15 indexes its hex
     * character.
     */
    public static final byte[] HEX_DIGITS = {
        (byte) '0', (byte) '1', (byte) '2', (byte) '3',
        (byte) '4', (byte) '5', (byte) '6', (byte) '7',
        (byte) '8', (byte) '9', (byte) 'A', (byte) 'B',
        (byte) 'C', (byte) 'D', (byte) 'E', (byte) 'F'
    };

    public static final FirebaseUtils KIND_SIXTEEN = new FirebaseUtils(16);

    public static final FirebaseUtils KIND_SEVENTEEN = new FirebaseUtils(17);

    public static final FirebaseUtils KIND_EIGHTEEN = new FirebaseUtils(18);

    @Override
    public byte[] percentEncode(Object obj) {
        String str = (String) obj;
        Charset charset = StandardCharsets.UTF_8;
        byte[] objBytes = str.getBytes(charset);

        // search for unsafe byte
        int i = 0;
        while (i < objBytes.length) {
            byte b = objBytes[i];
            if (b < 32 || b >= 126 || b == 37) { // 37 = '%'
                break;
            }
            i++;
        }
        if (i == objBytes.length) {
            return objBytes;
        }

        byte[] encoded = new byte[(objBytes.length - i) * 3 + i];
        if (i != 0) {
            System.arraycopy(objBytes, 0, encoded, 0, i);
        }

        int j = i;
        while (i < objBytes.length) {
            byte b = objBytes[i];
            if (b < 32 || b >= 126 || b == 37) {
                encoded[j++] = 37; // '%'
                // Masking after the arithmetic shift keeps negative bytes in range: 0xC3 (-61)
                // gives (-61>>4)&0xf = 12 and -61&0xf = 3, so "%C3".
                encoded[j++] = HEX_DIGITS[(b >> 4) & 0xf];
                encoded[j++] = HEX_DIGITS[b & 0xf];
            } else {
                encoded[j++] = b;
            }
            i++;
        }
        return Arrays.copyOf(encoded, j);
    }

    @Override
    public Object percentDecode(byte[] buffer) {
        int i = 0;
        while (i < buffer.length) {
            byte b = buffer[i];
            if (b < 32 || b >= 126 || (b == 37 && i + 2 < buffer.length)) {
                break;
            }
            i++;
        }
        if (i == buffer.length) {
            return new String(buffer, 0);
        }

        ByteBuffer bb = ByteBuffer.allocate(buffer.length);
        int j = 0;
        while (j < buffer.length) {
            // A '%' is decoded only when both hex digits lie inside the array. If they do not
            // parse as hex, the '%' is kept literally and the two digits are copied on the next
            // passes. So "%zz" decodes to itself, "a%25b" decodes to "a%b", and a trailing "a%2"
            // is left unchanged.
            if (buffer[j] == 37 && j + 2 < buffer.length) { // 37 = '%'
                try {
                    String hex = new String(buffer, j + 1, 2, StandardCharsets.US_ASCII);
                    int value = Integer.parseInt(hex, 16);
                    bb.put((byte) value);
                    j += 3;
                    continue;
                } catch (NumberFormatException e) {
                    // fallthrough
                }
            }
            bb.put(buffer[j]);
            j++;
        }
        // Only the first bb.position() bytes are filled, so the string stops there rather than at
        // the end of the array.
        return new String(bb.array(), 0, bb.position(), StandardCharsets.UTF_8);
    }

    /**
     * Searches getRunningProcessInfos for this process's pid, treating a null list (returned when
     * some process name is null) as empty. When nothing matches, it builds an entry from the name
     * the platform offers: myProcessName above API 33, Application.getProcessName from API 28 with
     * null mapped to "", and "" before that. The built entry has importance 0 and isDefaultProcess
     * false.
     */
    public ProcessDetails getCurrentProcessInfo(Context context) {
        // getClass() serves as a null check: a null context throws NullPointerException before any
        // lookup.
        context.getClass();
        int myPid = android.os.Process.myPid();
        Iterable<ProcessDetails> runningProcessInfos = getRunningProcessInfos(context);
        if (runningProcessInfos == null) {
            runningProcessInfos = new ArrayList<ProcessDetails>();
        }
        ProcessDetails match = null;
        for (ProcessDetails processInfo : runningProcessInfos) {
            if (processInfo.pid == myPid) {
                match = processInfo;
                break;
            }
        }
        if (match != null) {
            return match;
        } else {
            String processName;
            if (Build.VERSION.SDK_INT > 33) {
                processName = android.os.Process.myProcessName();
                processName.getClass();
            } else if (Build.VERSION.SDK_INT >= 28) {
                String name = Application.getProcessName();
                processName = name == null ? "" : name;
            } else {
                processName = "";
            }
            ProcessDetailsBuilder builder = new ProcessDetailsBuilder();
            builder.processName = processName;
            builder.pid = myPid;
            builder.importance = 0;
            // Sets the same three setFlags bits that getRunningProcessInfos sets in one step, here
            // in two steps around isDefaultProcess.
            builder.setFlags |= 1 | 2;
            builder.isDefaultProcess = false;
            builder.setFlags |= 4;
            return builder.build();
        }
    }

    @Override
    public Object provideExecutor(ComponentLookup container) {
        switch (this.kind) {
            case 5:
                QualifiedKey key = new QualifiedKey(BackgroundQualifier.class, Executor.class);
                Object executor = container.get(key);
                executor.getClass();
                return DispatcherUtils.fromExecutor((Executor) executor);
            default:
                QualifiedKey key2 = new QualifiedKey(DefaultQualifier.class, Executor.class);
                Object executor2 = container.get(key2);
                executor2.getClass();
                return DispatcherUtils.fromExecutor((Executor) executor2);
        }
    }

    public static final FirebaseUtils KIND_THIRTEEN = new FirebaseUtils(13);

    public static WorkQueue cachedLock = null;

    /** The instance ThreadPoolConfig takes as its channel factory; the app names none of its kinds (unset). */
    public static FirebaseUtils defaultSampler;

    public void logVerbose(String string) {
        if (isLoggable(2)) {
            Log.v("FirebaseCrashlytics", string, null);
        }
    }

    public static final FirebaseUtils KIND_TWENTY = new FirebaseUtils(20);

    public void logWarning(Exception e, String str) {
        if (isLoggable(5)) {
            Log.w("FirebaseCrashlytics", str, e);
        }
    }

    public static ConfigRequest newBooleanSetting(String str, boolean z) {
        return new ConfigRequest(str, SettingType.Boolean, z);
    }

    /**
     * Takes the value before the key, the reverse of newBooleanSetting's parameter order.
     */
    public static ConfigRequest newIntegerSetting(int i, String str) {
        return new ConfigRequest(str, SettingType.Integer, i);
    }

    /**
     * Chooses the storage backend by whether the native datastore_shared_counter library loads. On
     * UnsatisfiedLinkError or SecurityException it falls back to
     * PathOrEntryMapper.canonicalPathMapper; otherwise it uses a CoordinatorFactory bound to the
     * scope. Both paths build the same one-element migration list and pass the callbacks and scope
     * through unchanged.
     */
    public static Task2 createDataStore(DataSerializer serializer, CallbackHolder callbacks, ScopeContext scope, FileProducer fileProducer) {
        DefaultResolver defaultResolver = DefaultResolver.INSTANCE;
        try {
            System.loadLibrary("datastore_shared_counter");
        } catch (UnsatisfiedLinkError | SecurityException e) {
            // Native counter unavailable: use the default mapper
            return new Task2(new StorageBackend(serializer, PathOrEntryMapper.canonicalPathMapper, fileProducer), BaseLogger.singletonImmutableList(new MigrationTask(defaultResolver, null, 6)), callbacks, scope);
        }
        return new Task2(new StorageBackend(serializer, new CoordinatorFactory(2, scope), fileProducer), BaseLogger.singletonImmutableList(new MigrationTask(defaultResolver, null, 6)), callbacks, scope);
    }

    /**
     * Builds ProcessDetails for the running processes that share this app's uid, in three passes
     * over the ActivityManager list: drop null entries, keep entries with a matching uid, then map
     * each survivor. If the ActivityManager is missing or returns a null list,
     * DefaultResolver.INSTANCE is iterated instead. isDefaultProcess is true only where the
     * process name equals the app's declared processName.
     */
    public static ArrayList getRunningProcessInfos(Context context) {
        String str;
        context.getClass();
        ApplicationInfo info = context.getApplicationInfo();
        int uid = info.uid;
        str = context.getApplicationInfo().processName;
        Object systemService = context.getSystemService("activity");
        ActivityManager sysService = systemService instanceof ActivityManager ? (ActivityManager) systemService : null;
        Iterable processes = (Iterable) (sysService != null ? sysService.getRunningAppProcesses() : null);
        if (processes == null) {
            processes = DefaultResolver.INSTANCE;
        }
        ArrayList notNullList = new ArrayList();
        Iterator processIterator = processes.iterator();
        while (processIterator.hasNext()) {
            Object next = processIterator.next();
            if (next != null) {
                notNullList.add(next);
            }
        }
        Iterable uidFiltered = (Iterable) notNullList;
        ArrayList filteredList = new ArrayList();
        Iterator notNullIterator = uidFiltered.iterator();
        while (notNullIterator.hasNext()) {
            Object next = notNullIterator.next();
            if (((android.app.ActivityManager.RunningAppProcessInfo) next).uid == uid) {
                filteredList.add(next);
            }
        }
        Iterable processInfos = (Iterable) filteredList;
        Collection dest = new ArrayList(IterableUtils.collectionSizeOrDefault(processInfos, 10));
        Iterator iterator = processInfos.iterator();
        while (iterator.hasNext()) {
            android.app.ActivityManager.RunningAppProcessInfo processInfo = (android.app.ActivityManager.RunningAppProcessInfo) iterator.next();
            ProcessDetailsBuilder builder = new ProcessDetailsBuilder();
            String processName = processInfo.processName;
            // A single null process name aborts the whole call with null, discarding entries
            // already built; getCurrentProcessInfo treats that null as an empty list.
            if (processName == null) {
                Preconditions.logError("Null processName");
                return null;
            }
            builder.processName = processName;
            builder.pid = processInfo.pid;
            builder.importance = processInfo.importance;
            builder.isDefaultProcess = StringUtils.areEqual(processName, str);
            builder.setFlags |= 1 | 2 | 4;
            dest.add(builder.build());
        }
        return (ArrayList) dest;
    }

    /**
     * Polls the shared 1-based heap once; null means no entry is due yet. With the heap empty, it
     * waits up to idleTimeoutMillis and returns watchdogHead only if the heap is still empty and
     * the full idle time has passed, so a wakeup by scheduleTimeout's signal yields null. With a
     * root present, it either waits until that root's timeoutAt or, if the root is already due,
     * removes it, sets its state to 2 and returns it.
     */
    public static WatchdogTimeout awaitNextTimedOut() throws InterruptedException {
        TimeoutHeap timeoutHeap = WatchdogTimeout.timeoutQueue;
        WatchdogTimeout[] heap = (WatchdogTimeout[]) timeoutHeap.nodes;

        // Slot 1 is the heap root, the entry this method treats as due next.
        WatchdogTimeout node = heap[1];
        long idleStartNanos;
        if (node == null) {
            idleStartNanos = System.nanoTime();
            WatchdogTimeout.condition.await(WatchdogTimeout.idleTimeoutMillis, TimeUnit.MILLISECONDS);
            if (((WatchdogTimeout[]) timeoutHeap.nodes)[1] == null && System.nanoTime() - idleStartNanos >= WatchdogTimeout.idleTimeoutNanos) {
                // Still nothing queued after the full idle wait
                return WatchdogTimeout.watchdogHead;
            } else {
                return null;
            }
        } else {
            // After a partial wait it returns null rather than the node, because the root may have
            // changed while it was waiting.
            long waitNanos = node.timeoutAt - System.nanoTime();
            if (waitNanos > 0L) {
                WatchdogTimeout.condition.await(waitNanos, TimeUnit.NANOSECONDS);
                return null;
            } else {
                // Expired: remove it from the heap and return it
                timeoutHeap.remove(node);
                node.state = 2;
                return node;
            }
        }
    }

    /**
     * On the first call, creates the watchdog head and starts the watchdog as a daemon thread, so
     * that thread never keeps the process alive. It then fixes the absolute timeoutAt and pushes
     * the entry onto the shared heap. The condition is signalled only when the entry became the
     * new root.
     */
    public static final void scheduleTimeout(WatchdogTimeout timeout) {
        TimeoutHeap timeoutHeap = WatchdogTimeout.timeoutQueue;
        if (WatchdogTimeout.watchdogHead == null) {
            WatchdogTimeout.watchdogHead = new WatchdogTimeout();
            Thread watchdog = new WatchdogThread("Okio Watchdog");
            watchdog.setDaemon(true);
            watchdog.start();
        }
        long now = System.nanoTime();
        long timeoutNanos = timeout.timeoutNanos;
        boolean hasDeadline = timeout.hasDeadline;
        // With both a timeout and a deadline, the sooner one wins: now=1000, timeoutNanos=500 and
        // a deadline of 1200 give 1000+min(500,200)=1200. An entry with neither has nothing to
        // wait for and fails with AssertionError.
        if (timeoutNanos != 0L && hasDeadline) {
            long timeoutPoint = now + Math.min(timeoutNanos, timeout.deadlineNanoTime() - now);
            timeout.timeoutAt = timeoutPoint;
        } else if (timeoutNanos != 0L) {
            long timeoutPoint = now + timeoutNanos;
            timeout.timeoutAt = timeoutPoint;
        } else if (hasDeadline) {
            long timeoutPoint = timeout.deadlineNanoTime();
            timeout.timeoutAt = timeoutPoint;
        } else {
            throw new AssertionError();
        }

        // Enqueue into heap
        WatchdogTimeout[] heap = (WatchdogTimeout[]) timeoutHeap.nodes;
        // size counts entries and also gives the last used index, because slot 0 stays empty. The
        // array doubles when the new index would fall off its end: length 8 with index 8 grows to
        // 16.
        int index = timeoutHeap.size + 1;
        timeoutHeap.size = index;

        if (index == heap.length) {
            int newSize = index * 2;
            WatchdogTimeout[] grown = new WatchdogTimeout[newSize];
            ListUtils.copyArray(0, 0, 14, heap, grown);
            timeoutHeap.nodes = grown;
        }

        WatchdogTimeout.timeoutQueue.insertAt(index, timeout);
        // New earliest timeout: wake the watchdog
        if (timeout.heapIndex == 1) {
            WatchdogTimeout.condition.signal();
        }
    }

    /**
     * Stores one field into the sink UnknownFieldSet; its tag must already have been read into
     * fieldReader.lastTag. Following the protocol buffer wire format, the tag's low three bits
     * give the wire type and the rest give the field number, so tag 26 is field 3, wire type 2.
     * fieldInfo is the current group nesting depth. The method returns true after storing a field,
     * and false at an end-group tag or on failure. The outer loop runs exactly once, since every
     * branch breaks.
     */
    public static boolean mergeUnknownField(int fieldInfo, FieldReader fieldReader, Object sink) throws IOException {
        CodedInput reader = (CodedInput) fieldReader.input;
        int tag = fieldReader.lastTag;
        int fieldNumber = tag >>> 3;
        int wireType = tag & 7;

        boolean loop = true;

        while (true) {
            if (wireType != 0) {
                if (wireType == 1) {
                    fieldReader.requireWireType(1);
                    long fixed64 = reader.readFixed64();
                    UnknownFieldSet out = (UnknownFieldSet) sink;
                    int outTag = (fieldNumber << 3) | wireType;
                    out.storeField(outTag, fixed64);
                    loop = true;
                    break;
                } else if (wireType == 2) {
                    ByteSequence bytes = fieldReader.readBytes();
                    UnknownFieldSet out = (UnknownFieldSet) sink;
                    int outTag = (fieldNumber << 3) | wireType;
                    out.storeField(outTag, bytes);
                    loop = true;
                    break;
                } else if (wireType == 3) {
                    // A start-group reads nested fields into a child set one level deeper. It
                    // stops when readTag returns 0x7FFFFFFF or a nested call returns false, which
                    // the closing end-group tag does. Each nested call decodes
                    // fieldReader.lastTag, so readTag must leave the tag it read there.
                    UnknownFieldSet child = UnknownFieldSet.newInstance();
                    int shiftedFieldNumber = fieldNumber << 3;
                    int level = fieldInfo;
                    int nextLevel = level + 1;
                    fieldInfo = nextLevel;

                    // Nesting is capped at 100 levels; a deeper group is logged as a failure and
                    // false is returned.
                    if (nextLevel >= 100) {
                        String msg = "Protocol message had too many levels of nesting.  May be malicious.  Use setRecursionLimit() to increase the recursion depth limit.";
                        Preconditions.logFailure(msg);
                        loop = false;
                        break;
                    }

                    while (true) {
                        int nextTag = fieldReader.readTag();
                        if (nextTag == 0x7FFFFFFF) {
                            break;
                        }
                        if (!mergeUnknownField(fieldInfo, fieldReader, child)) {
                            break;
                        }
                    }

                    // The group must close with the same field number and wire type 4: field 3
                    // expects end tag 28. The frozen child is then stored under start tag 27.
                    int expectedTag = shiftedFieldNumber | 4;
                    if (expectedTag == fieldReader.lastTag) {
                        if (child.isMutable) {
                            child.isMutable = false;
                        }
                        UnknownFieldSet out = (UnknownFieldSet) sink;
                        int outTag = shiftedFieldNumber | 3;
                        out.storeField(outTag, child);
                        loop = true;
                        break;
                    } else {
                        String msg = "Protocol message end-group tag did not match expected tag.";
                        Preconditions.logFailure(msg);
                        loop = false;
                        break;
                    }
                } else if (wireType == 4) {
                    // An end-group always returns false so the enclosing group loop stops. At
                    // depth 0 no group is open, so the mismatch is logged first.
                    if (fieldInfo == 0) {
                        Preconditions.logFailure("Protocol message end-group tag did not match expected tag.");
                        loop = false;
                        break;
                    } else {
                        loop = false;
                        break;
                    }
                } else if (wireType != 5) {
                    Preconditions.fail();
                    loop = false;
                    break;
                } else {
                    fieldReader.requireWireType(5);
                    int int32 = reader.readFixed32();
                    ((UnknownFieldSet) sink).storeField(5 | (fieldNumber << 3), int32);
                    loop = true;
                    break;
                }
            } else {
                fieldReader.requireWireType(0);
                long value = reader.readVarint64();
                UnknownFieldSet out = (UnknownFieldSet) sink;
                int outTag = (fieldNumber << 3) | wireType;
                out.storeField(outTag, value);
                loop = true;
                break;
            }
        }

        return loop;
    }

    /**
     * Makes sure the directory that will hold the file exists. A regular file in the parent's
     * place is deleted only when it is named firebaseSessions. From API 26 the directory is made
     * through the Path API, and any failure is wrapped in an IOException that then leaves through
     * the outer catch. Older versions use mkdirs and report an error only if the directory still
     * does not exist afterwards, which tolerates another thread creating it first. Every throwable
     * is rethrown unchanged via sneakyThrow.
     */
    public static void ensureParentDirectory(File file) {
        try {
            File parent = file.getParentFile();
            if (parent == null) {
                return;
            }

            if (parent.exists() && !parent.isDirectory()) {
                String parentName = parent.getName();
                if (StringUtils.areEqual(parentName, "firebaseSessions")) {
                    boolean deleted = parent.delete();
                    if (!deleted) {
                        ErrorReporter2.reportError("Failed to delete conflicting file: ", parent);
                        return;
                    }
                }
            }

            if (parent.isDirectory()) {
                return;
            }

            if (Build.VERSION.SDK_INT >= 26) {
                try {
                    Path path = parent.toPath();
                    FileUtils.maybeCreateDirs(path, new FileAttribute[0]);
                    return;
                } catch (Exception e) {
                    throw new IOException("Failed to create directory: " + parent, e);
                }
            }

            boolean created = parent.mkdirs();
            if (!created && !parent.isDirectory()) {
                ErrorReporter2.reportError("Failed to create directory: ", parent);
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Returns the message's own unknown-field set. The shared DEFAULT_INSTANCE, compared by
     * identity, is first swapped for a new set stored on the message, so callers that add fields
     * never write into the default itself.
     */
    public static UnknownFieldSet getUnknownFields(Object message) {
        TaskSource protoMessage = (TaskSource) message;
        UnknownFieldSet unknowns = protoMessage.unknownFields;
        if (unknowns == UnknownFieldSet.DEFAULT_INSTANCE) {
            UnknownFieldSet created = UnknownFieldSet.newInstance();
            protoMessage.unknownFields = created;
            unknowns = created;
        }
        return unknowns;
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Because T is inferred as an unchecked type at each call and the cast is erased, checked
        // throwables pass through without being declared. The RuntimeException return type only
        // lets callers write throw sneakyThrow(...) so the compiler sees that path end.
        throw (T) thrown;
    }
}
