/*
 * Groups many small one-method services in one class. The variant fixed at construction picks the
 * behavior in writeValue, close, get and copyRange, and the other instance methods ignore it.
 * Instance methods copy bytes between buffers and arrays, open file streams, create a one-thread
 * scheduled executor, read a millisecond clock and cache cipher-suite entries by name. close
 * releases either an InputStream or a ScheduledExecutorService, depending on variant. Static
 * helpers build byte strings from bytes, hex or text, add entries to the byName map that
 * lookupSuite also fills, and delete spans around a text cursor.
 */
package unnamed;

import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.text.Editable;
import android.text.Selection;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Objects;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

public class TypedFactory implements FileStreamOpener, ResourceFactory, ResourceConverter, Clock, ByteConverter, PoolAware, RangeCopier, ActionHandler, ReadinessCheck, ValueProvider, ValueWriter, InstanceSource, CertificateChecker {
    public final int variant;

    public TypedFactory(int variant) {
        this.variant = variant;
    }

    /**
     * Puts a new entry under str in the shared static map, replacing any entry already there.
     */
    public static final CipherSuiteEntry registerSuite(TypedFactory factory, String str) {
        CipherSuiteEntry entry = new CipherSuiteEntry(str);
        CipherSuiteEntry.byName.put(str, entry);
        return entry;
    }

    @Override
    public HeldResource transform(HeldResource resource, LoadOptions options) {
        // Works on a read-only view, so the decoder buffer's own position and limit are left
        // untouched.
        ByteBuffer asReadOnlyBuffer = ((AnimatedDrawable) resource.get()).state.loader.decoder.data.asReadOnlyBuffer();
        AtomicReference bufferRef = BufferHelpers.bufferRef;
        ArraySlice slice = null;
        if (asReadOnlyBuffer.isReadOnly() || !asReadOnlyBuffer.hasArray()) {
        } else {
            slice = new ArraySlice();
            slice.data = asReadOnlyBuffer.array();
            slice.offset = asReadOnlyBuffer.arrayOffset();
            slice.limit = asReadOnlyBuffer.limit();
        }
        // The backing array becomes the resource only when a slice exists, starts at offset 0 and
        // ends at the array's length. Offset 0 with limit 100 on a 120-byte array still copies.
        byte[] bytes = (slice == null || slice.offset != 0 || slice.limit != ((byte[]) slice.data).length) ? null : asReadOnlyBuffer.array();
        if (bytes == null) {
            // A second view rewound to 0 copies bytes 0..limit whatever the first view's position
            // is. The Buffer cast binds position(int) to Buffer's declaration.
            ByteBuffer asReadOnlyBuffer2 = asReadOnlyBuffer.asReadOnlyBuffer();
            bytes = new byte[asReadOnlyBuffer2.limit()];
            ((Buffer) asReadOnlyBuffer2).position(0);
            asReadOnlyBuffer2.get(bytes);
        }
        return new ByteArrayResource(bytes);
    }

    @Override
    public int writeValue(OutputBuffer buffer, int length, Object value, int position) {
        // Variant 4 writes nothing for its Void value and returns buffer.offset(). The other
        // variants write length bytes at position and return the index after them, e.g. position 8
        // with length 4 gives 12.
        switch (this.variant) {
            case 4:
                {
                    Void unused = (Void) value;
                    return buffer.offset();
                }
            default:
                buffer.write(position, (byte[]) value, length);
                return position + length;
        }
    }

    @Override
    public byte[] toBytes(Object obj) {
        return (byte[]) obj;
    }

    @Override
    public Class dataClass() {
        return InputStream.class;
    }

    @Override
    public PendingResult emit(Object obj) {
        Void unused = (Void) obj;
        return TaskUtil.completed(Boolean.TRUE);
    }

    @Override
    public Object open(File file) throws FileNotFoundException {
        return new FileInputStream(file);
    }

    @Override
    public void close(Object obj) {
        try {
            // Cases match by value, so the order they are listed in does not matter. Variant 22
            // closes an InputStream, and every other variant shuts down a
            // ScheduledExecutorService; an object of the wrong type fails the cast.
            switch (this.variant) {
                default:
                    ((ScheduledExecutorService) obj).shutdown();
                    return;
                case 22:
                    ((InputStream) obj).close();
                    return;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public Object createInstance() {
        ScheduledExecutorService service = Executors.newScheduledThreadPool(1, ThreadFactories.named("grpc-timer-%d"));
        try {
            // The setter is looked up reflectively, so a runtime without it still gets an
            // executor; true drops cancelled tasks from the queue.
            service.getClass().getMethod("setRemoveOnCancelPolicy", boolean.class).invoke(service, Boolean.TRUE);
        } catch (NoSuchMethodException e) {
            // the policy setter is optional
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception e) {
            // Other checked reflection failures go to Failures.propagate, and null is returned if
            // that call returns.
            Failures.propagate(e);
            return null;
        }
        return Executors.unconfigurableScheduledExecutorService(service);
    }

    @Override
    public void attachPool(ArrayBufferPool pool) {
    }

    @Override
    public Object get() {
        // Variant 19 makes a new single-thread executor on every call; all other variants return
        // the shared DefaultInstance.INSTANCE.
        switch (this.variant) {
            case 19:
                return new ExecutorHolder(1, Executors.newSingleThreadExecutor());
            default:
                return DefaultInstance.INSTANCE;
        }
    }

    /**
     * Finds or creates the entry for a name, holding this factory's lock while it reads and writes
     * the static map.
     */
    public synchronized CipherSuiteEntry lookupSuite(String str) {
        CipherSuiteEntry entry;
        str.getClass();
        LinkedHashMap map = CipherSuiteEntry.byName;
        entry = (CipherSuiteEntry) map.get(str);
        if (entry == null) {
            // On a miss the name is retried with TLS_ and SSL_ swapped. Asking for
            // TLS_RSA_WITH_AES_128_CBC_SHA when only the SSL_ form exists returns that entry and
            // also stores it under the TLS_ name. When neither form exists, a new entry is made.
            entry = (CipherSuiteEntry) map.get(Prefixes.startsWith(str, "TLS_", false) ? "SSL_".concat(str.substring(4)) : Prefixes.startsWith(str, "SSL_", false) ? "TLS_".concat(str.substring(4)) : str);
            if (entry == null) {
                entry = new CipherSuiteEntry(str);
            }
            map.put(str, entry);
        }
        return entry;
    }

    public Signature[] getSignatures(PackageManager packageManager, String str) throws PackageManager.NameNotFoundException {
        return packageManager.getPackageInfo(str, 64).signatures;
    }

    @Override
    public Object fromBytes(byte[] bytes) {
        return bytes;
    }

    @Override
    public long nowNanos() {
        // Wall-clock milliseconds expressed in nanoseconds: 1500 ms gives 1,500,000,000, and
        // nowMillis converts back without loss.
        return TimeUnit.MILLISECONDS.toNanos(System.currentTimeMillis());
    }

    /** Clock's wall time for the fallback clock (variant 6): the same time in milliseconds. */
    @Override
    public long nowMillis() {
        return TimeUnit.NANOSECONDS.toMillis(nowNanos());
    }

    /**
     * Deletes around a collapsed cursor only when DeletableSpan spans lie in the range, widening
     * the cut to cover those spans whole and returning true. It returns false and changes nothing
     * for a null editable, negative lengths, a missing or non-empty selection, a broken surrogate
     * pair in code-point mode, or no spans.
     */
    public static boolean deleteSurroundingSpans(BatchEditor editor, Editable editable, int beforeLength, int afterLength, boolean inCodePoints) {
        if (editable != null && beforeLength >= 0 && afterLength >= 0) {
            int selectionStart = Selection.getSelectionStart(editable);
            int selectionEnd = Selection.getSelectionEnd(editable);
            if (selectionStart != -1 && selectionEnd != -1 && selectionStart == selectionEnd) {
                int end;
                if (inCodePoints) {
                    // step back over whole code points; -1 marks a broken surrogate pair
                    int max = Math.max(beforeLength, 0);
                    int length = editable.length();
                    findStart: {
                        if (selectionStart >= 0 && length >= selectionStart && max >= 0) {
                            invalidStart: while (true) {
                                boolean pendingLowSurrogate = false;
                                while (true) {
                                    // Over plain characters, cursor 5 with beforeLength 2 takes
                                    // two steps and leaves the start at 3.
                                    if (max == 0) {
                                        break findStart;
                                    }
                                    if (--selectionStart < 0) {
                                        if (pendingLowSurrogate) {
                                            break invalidStart;
                                        }
                                        // Reaching the text start with no low surrogate pending
                                        // clamps the start to 0 instead of failing.
                                        selectionStart = 0;
                                        break findStart;
                                    }
                                    char ch = editable.charAt(selectionStart);
                                    if (pendingLowSurrogate) {
                                        if (!Character.isHighSurrogate(ch)) {
                                            break invalidStart;
                                        }
                                        max--;
                                        break;
                                    }
                                    if (!Character.isSurrogate(ch)) {
                                        max--;
                                        continue;
                                    }
                                    if (Character.isHighSurrogate(ch)) {
                                        break invalidStart;
                                    }
                                    // The low surrogate waits for its high surrogate, so a pair
                                    // costs one step: cursor 4 after a pair at 2..3 with
                                    // beforeLength 1 gives start 2.
                                    pendingLowSurrogate = true;
                                }
                            }
                        }
                        selectionStart = -1;
                    }
                    // step forward over whole code points; -1 marks a broken surrogate pair
                    int max2 = Math.max(afterLength, 0);
                    end = editable.length();
                    findEnd: {
                        if (selectionEnd >= 0 && end >= selectionEnd && max2 >= 0) {
                            invalidEnd: while (true) {
                                boolean pendingHighSurrogate = false;
                                while (true) {
                                    if (max2 == 0) {
                                        end = selectionEnd;
                                        break findEnd;
                                    }
                                    if (selectionEnd >= end) {
                                        if (pendingHighSurrogate) {
                                            break invalidEnd;
                                        }
                                        break findEnd;
                                    }
                                    char ch = editable.charAt(selectionEnd);
                                    if (pendingHighSurrogate) {
                                        if (!Character.isLowSurrogate(ch)) {
                                            break invalidEnd;
                                        }
                                        max2--;
                                        selectionEnd++;
                                        break;
                                    }
                                    if (!Character.isSurrogate(ch)) {
                                        max2--;
                                        selectionEnd++;
                                        continue;
                                    }
                                    if (Character.isLowSurrogate(ch)) {
                                        break invalidEnd;
                                    }
                                    selectionEnd++;
                                    pendingHighSurrogate = true;
                                }
                            }
                        }
                        end = -1;
                    }
                    if (selectionStart == -1 || end == -1) {
                        return false;
                    }
                } else {
                    // Code-unit mode only clamps: cursor 3, beforeLength 5 and afterLength 2 on 4
                    // characters give 0..4.
                    selectionStart = Math.max(selectionStart - beforeLength, 0);
                    end = Math.min(selectionEnd + afterLength, editable.length());
                }
                // Each span widens the range to its full extent, so range 3..5 with a span at 1..6
                // deletes 1..6.
                DeletableSpan[] spans = editable.getSpans(selectionStart, end, DeletableSpan.class);
                // Without a DeletableSpan nothing is deleted, even when the range is non-empty.
                if (spans != null && spans.length > 0) {
                    for (DeletableSpan span : spans) {
                        int spanStart = editable.getSpanStart(span);
                        int spanEnd = editable.getSpanEnd(span);
                        selectionStart = Math.min(spanStart, selectionStart);
                        end = Math.max(spanEnd, end);
                    }
                    int max3 = Math.max(selectionStart, 0);
                    int min = Math.min(end, editable.length());
                    editor.beginBatchEdit();
                    editable.delete(max3, min);
                    editor.endBatchEdit();
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Copies the arguments first, so later writes to the caller's array cannot reach the byte
     * string.
     */
    public static ByteSequence wrapCopy(byte... bytes) {
        bytes.getClass();
        return new OkioByteString(Arrays.copyOf(bytes, bytes.length));
    }

    @Override
    public byte[] copyRange(int offset, byte[] source, int length) {
        // Both branches return a new array of length bytes but differ past the source's end. With
        // a 4-byte source, offset 2 and length 3, variant 0 pads one zero byte, while other
        // variants throw IndexOutOfBoundsException.
        switch (this.variant) {
            case 0:
                return Arrays.copyOfRange(source, offset, length + offset);
            default:
                {
                    byte[] copy = new byte[length];
                    System.arraycopy(source, offset, copy, 0, length);
                    return copy;
                }
        }
    }

    public static ByteSequence decodeHex(String str) {
        byte[] bytes;
        // An odd length cannot form character pairs, so the error is reported and null is
        // returned.
        if (str.length() % 2 != 0) {
            ErrorReporter.reportError("Unexpected hex string: ".concat(str));
            return null;
        }
        int length = str.length() / 2;
        byte[] bytes2 = new byte[length];
        for (int i = 0; i < length; i++) {
            // Each byte is the first character's digit value shifted left four bits plus the
            // second's, so values 1 and 15 give 16 + 15 = 31. An empty string gives an empty byte
            // string.
            bytes2[i] = (byte) ((HexChars.digitValue(str.charAt(i * 2)) << 4) + HexChars.digitValue(str.charAt((i * 2) + 1)));
        }
        bytes = bytes2;
        return new OkioByteString(bytes);
    }

    public static ByteSequence encodeString(String str) {
        str.getClass();
        OkioByteString byteString = new OkioByteString(Objects.requireNonNull(str.getBytes(TextCharsets.defaultCharset)));
        byteString.text = str;
        return byteString;
    }

    private final void discard(Object obj) {
    }

    /**
     * Rethrows without wrapping: the cast to T is erased, so checked exceptions escape undeclared.
     * It never returns, and its return type only lets callers write throw.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
