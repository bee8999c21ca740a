package com.tencent.mmkv;

import android.content.Context;
import android.content.SharedPreferences;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Stands in for Tencent's MMKV (com.tencent:mmkv), whose native library is an Android (bionic) build that
 * can't load on this JVM. One working key-value store ("mmkv.default" under the app's files dir/mmkv),
 * written through to its file on every change like the real mmap'ed store. Like the real class it is both
 * SharedPreferences and its Editor; decodeString and removeValueForKey are the MMKV-only members the app calls.
 */
public class MMKV implements SharedPreferences, SharedPreferences.Editor {
    private static File rootDir;
    private static MMKV defaultInstance;

    private final File file;
    private final Map<String, Object> values = new HashMap<>();

    private MMKV(File file) {
        this.file = file;
        load();
    }

    /** Sets the store's folder (files dir/mmkv) and returns its path; a later defaultMMKV() reads the file anew. */
    public static synchronized String initialize(Context context) {
        rootDir = new File(context.getFilesDir(), "mmkv");
        rootDir.mkdirs();
        defaultInstance = null;
        return rootDir.getAbsolutePath();
    }

    public static synchronized MMKV defaultMMKV() {
        if (rootDir == null) {
            throw new IllegalStateException("You should Call MMKV.initialize() first.");
        }
        if (defaultInstance == null) {
            defaultInstance = new MMKV(new File(rootDir, "mmkv.default"));
        }
        return defaultInstance;
    }

    public synchronized String decodeString(String key) {
        Object v = values.get(key);
        return v instanceof String ? (String) v : null;
    }

    public synchronized void removeValueForKey(String key) {
        if (values.remove(key) != null) {
            save();
        }
    }

    // ---- SharedPreferences ----

    @Override
    public synchronized Map<String, ?> getAll() {
        // This gives a copy of every entry, while MMKV's getAll throws
        // UnsupportedOperationException because its values carry no type (allKeys() is its way to
        // list them).
        return new HashMap<>(values);
    }

    @Override
    public synchronized String getString(String key, String defValue) {
        Object v = values.get(key);
        // A value kept under another type gives defValue here, as in every getter below. MMKV
        // keeps no type with a value, so it makes no such check.
        return v instanceof String ? (String) v : defValue;
    }

    @Override
    @SuppressWarnings("unchecked")
    public synchronized Set<String> getStringSet(String key, Set<String> defValues) {
        Object v = values.get(key);
        return v instanceof Set ? new HashSet<>((Set<String>) v) : defValues;
    }

    @Override
    public synchronized int getInt(String key, int defValue) {
        Object v = values.get(key);
        return v instanceof Integer ? (Integer) v : defValue;
    }

    @Override
    public synchronized long getLong(String key, long defValue) {
        Object v = values.get(key);
        return v instanceof Long ? (Long) v : defValue;
    }

    @Override
    public synchronized float getFloat(String key, float defValue) {
        Object v = values.get(key);
        return v instanceof Float ? (Float) v : defValue;
    }

    @Override
    public synchronized boolean getBoolean(String key, boolean defValue) {
        Object v = values.get(key);
        return v instanceof Boolean ? (Boolean) v : defValue;
    }

    @Override
    public synchronized boolean contains(String key) {
        return values.containsKey(key);
    }

    @Override
    public Editor edit() {
        return this;
    }

    @Override
    public void registerOnSharedPreferenceChangeListener(OnSharedPreferenceChangeListener listener) {
        throw new UnsupportedOperationException("Not implement in MMKV");
    }

    @Override
    public void unregisterOnSharedPreferenceChangeListener(OnSharedPreferenceChangeListener listener) {
        throw new UnsupportedOperationException("Not implement in MMKV");
    }

    // ---- Editor: every change is written through at once ----

    private synchronized Editor put(String key, Object value) {
        if (value == null) {
            values.remove(key);
        } else {
            values.put(key, value);
        }
        save();
        return this;
    }

    @Override
    public Editor putString(String key, String value) {
        return put(key, value);
    }

    @Override
    public Editor putStringSet(String key, Set<String> values) {
        return put(key, values == null ? null : new HashSet<>(values));
    }

    @Override
    public Editor putInt(String key, int value) {
        return put(key, value);
    }

    @Override
    public Editor putLong(String key, long value) {
        return put(key, value);
    }

    @Override
    public Editor putFloat(String key, float value) {
        return put(key, value);
    }

    @Override
    public Editor putBoolean(String key, boolean value) {
        return put(key, value);
    }

    @Override
    public Editor remove(String key) {
        removeValueForKey(key);
        return this;
    }

    /** Removes every key (MMKV's clearAll; clean app calls it). */
    public synchronized void clearAll() {
        clear();
    }

    @Override
    public synchronized Editor clear() {
        values.clear();
        save();
        return this;
    }

    @Override
    public boolean commit() {
        return true;
    }

    @Override
    public void apply() {
    }

    // ---- the file: count, then per entry key, type tag, value ----

    private void load() {
        if (!file.isFile()) {
            return;
        }
        try (DataInputStream in = new DataInputStream(new FileInputStream(file))) {
            // The file is read in this class's own layout, not MMKV's own file format, so a store
            // the real library wrote can't be read here as one.
            int n = in.readInt();
            for (int i = 0; i < n; i++) {
                String key = in.readUTF();
                char type = in.readChar();
                switch (type) {
                    case 'S': values.put(key, readString(in)); break;
                    case 'I': values.put(key, in.readInt()); break;
                    case 'J': values.put(key, in.readLong()); break;
                    case 'F': values.put(key, in.readFloat()); break;
                    case 'Z': values.put(key, in.readBoolean()); break;
                    case 'T': {
                        int m = in.readInt();
                        Set<String> set = new HashSet<>();
                        for (int j = 0; j < m; j++) {
                            set.add(readString(in));
                        }
                        values.put(key, set);
                        break;
                    }
                    default: throw new IOException("bad type " + type);
                }
            }
        } catch (IOException e) {
            throw new IllegalStateException("MMKV: can't read " + file, e);
        }
    }

    @SuppressWarnings("unchecked")
    private void save() {
        File tmp = new File(file.getPath() + ".tmp");
        try (DataOutputStream out = new DataOutputStream(new FileOutputStream(tmp))) {
            out.writeInt(values.size());
            for (Map.Entry<String, Object> e : values.entrySet()) {
                out.writeUTF(e.getKey());
                Object v = e.getValue();
                if (v instanceof String) {
                    out.writeChar('S'); writeString(out, (String) v);
                } else if (v instanceof Integer) {
                    out.writeChar('I'); out.writeInt((Integer) v);
                } else if (v instanceof Long) {
                    out.writeChar('J'); out.writeLong((Long) v);
                } else if (v instanceof Float) {
                    out.writeChar('F'); out.writeFloat((Float) v);
                } else if (v instanceof Boolean) {
                    out.writeChar('Z'); out.writeBoolean((Boolean) v);
                } else {
                    Set<String> set = (Set<String>) v;
                    out.writeChar('T'); out.writeInt(set.size());
                    for (String s : set) {
                        writeString(out, s);
                    }
                }
            }
        } catch (IOException e) {
            throw new IllegalStateException("MMKV: can't write " + file, e);
        }
        if (!tmp.renameTo(file)) {
            throw new IllegalStateException("MMKV: can't replace " + file);
        }
    }

    // writeUTF stops at 64 KB, so strings go as a length and UTF-8 bytes
    private static void writeString(DataOutputStream out, String s) throws IOException {
        byte[] b = s.getBytes(StandardCharsets.UTF_8);
        out.writeInt(b.length);
        out.write(b);
    }

    private static String readString(DataInputStream in) throws IOException {
        byte[] b = new byte[in.readInt()];
        in.readFully(b);
        return new String(b, StandardCharsets.UTF_8);
    }
}
