package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import com.dtdomau.pro.R;
import com.google.android.gms.common.api.Status;
import com.trilead.ssh2.crypto.CryptoWishList;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PushbackInputStream;
import java.net.Socket;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;
import java.util.logging.Logger;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One holder type whose meaning depends on kind: each constructor picks a kind and stores two
 * untyped slots, payload and extra, and every method casts them, so a method must only be called
 * on a holder built with the matching kind.
 */
public final class TypedHolder implements ValueProvider, CallListener, ActionHandler, ContinuationStep, FetchCallback, DecodeListener {
	public final int kind;
	public Object payload;
	public Object extra;

	public TypedHolder(int i) {
		kind = i;
		switch (kind) {
			case 8 :
				payload = new LruMap(1000L);
				extra = Pools.threadSafe(10, new IndexedFactory(24));
				break;

			case 22 :
				payload = new SimpleMap(0);
				extra = new SparseMap();
				break;

			case 26 :
				payload = null;
				extra = null;
				break;

			case 28 :
				payload = new byte[2048];
				break;
			case 29 :
				payload = Collections.synchronizedMap(new WeakHashMap<>());
				extra = Collections.synchronizedMap(new WeakHashMap<>());
				break;

			default :
				payload = new ArrayList<>();
				extra = new HashMap<>();
				break;
		}
	}

	public TypedHolder(int i, boolean b) {
		kind = i;
	}

	public TypedHolder(Object o, Object o1, int i, boolean z) {
		this.kind = i;
		this.extra = o;
		this.payload = o1;
	}

	public TypedHolder(Context b) {
		this.kind = 17;
		Guards.checkNotNull(b);
		Resources resources = b.getResources();
		this.payload = resources;
		this.extra = resources.getResourcePackageName(R.string.common_google_play_services_unknown_issue);
	}

	/**
	 * Reads a SOCKS5 greeting: version byte 5, a method count, then that many method bytes.
	 * Returns null unless method 0 is offered; on a non-5 version nothing is written back.
	 */
	public static TypedHolder fromSocket(Socket socket) throws IOException {
		PushbackInputStream pushbackinputstream = new PushbackInputStream(socket.getInputStream());
		OutputStream outputstream = socket.getOutputStream();
		boolean noAuthAccepted = false;
		if (pushbackinputstream.read() != 5) return null;
		// A count of 0 (or -1 at end of stream) skips the reply entirely and yields null.
		int bannerlen = pushbackinputstream.read();
		if (bannerlen > 0) {
			byte[] banner = new byte[bannerlen];
			int n = 0;
			// The reply defaults to 0xFF, meaning no acceptable method, and is still sent when
			// method 0 is absent.
			byte[] response = new byte[] { 5, (byte) 0xFF };
			while (n < bannerlen) {
				// read may return fewer bytes than asked, so loop until the count is filled; a
				// read of -1 at end of stream throws an IOException.
				int r = pushbackinputstream.read(banner, n, bannerlen - n);
				if (r < 0) throw new IOException("Unexpected end of stream");
				n += r;
			}
			// Accept only when the offered methods include 0
			for (int i = 0; i < n; i++) {
				if (banner[i] == 0) {
					response[1] = 0;
					noAuthAccepted = true;
					break;
				}
			}
			outputstream.write(response);
		}
		if (noAuthAccepted) {
			return new TypedHolder(26, pushbackinputstream, outputstream);
		}
		return null;
	}

	public TypedHolder(int i, Object b1, Object b2) {
		this.kind = i;
		this.payload = b1;
		this.extra = b2;
	}

	public TypedHolder(int i, Object b) {
		this.kind = i;
		this.payload = b;
	}

	public TypedHolder(ExecutorService b) {
		this.kind = 3;
		this.extra = new TaskQueue(0);
		this.payload = b;
	}

	public TypedHolder(StateRegistry b) {
		this.kind = 10;
		this.payload = b;
		this.extra = new TypedHolder(9, b);
	}

	public TypedHolder(Object d) {
		this.kind = 15;
		this.payload = new LinkedHashSet<>();
		extra = d;
	}

	public TypedHolder(TypedHolder jx) {
		this.kind = 2;
		this.payload = (RequestUrl) jx.payload;
		HeadersBuilder b = (HeadersBuilder) jx.extra;
		b.getClass();
		this.extra = new GenericHolder(b);
	}

	/**
	 * Builds a local KEXINIT with a fresh 16-byte random cookie, compression fixed to "none" and
	 * empty language lists; payload stays null so encode serialises it on first call.
	 */
	public TypedHolder(CryptoWishList b, SecureRandom d) {
		this.kind = 25;
		KexParameters params = new KexParameters();
		this.extra = params;
		byte[] array = new byte[16];
		d.nextBytes(array);
		params.cookie = array;
		params.kexAlgorithms = b.kexAlgorithms;
		params.hostKeyAlgorithms = b.serverHostKeyAlgorithms;
		params.encAlgosClientToServer = b.c2s_enc_algos;
		params.encAlgosServerToClient = b.s2c_enc_algos;
		params.macAlgosClientToServer = b.c2s_mac_algos;
		params.macAlgosServerToClient = b.s2c_mac_algos;
		params.compAlgosClientToServer = new String[] { "none" };
		params.compAlgosServerToClient = new String[] { "none" };
		params.langClientToServer = new String[] {};
		params.langServerToClient = new String[] {};
		params.firstKexPacketFollows = false;
		params.reserved = 0;
	}

	/**
	 * Parses a KEXINIT message from the first n1 bytes of array and keeps an exact copy of those
	 * bytes in payload, so encode returns them unchanged instead of re-serialising.
	 */
	public TypedHolder(byte[] array, int n1) {
		this.kind = 25;
		KexParameters params = new KexParameters();
		this.extra = params;
		this.payload = new byte[n1];
		System.arraycopy(array, 0, (byte[]) this.payload, 0, n1);
		final PacketReader reader = new PacketReader(array, n1);
		final int c = reader.readByte();
		// Message type 20 must come first; anything else is rejected.
		if (c != 20) {
			Preconditions.throwIoError(TextUtil.withCode(c, "This is not a KexInitPacket! ("));
			throw null;
		}
		final int pos = reader.pos;
		// The 16-byte cookie must fit inside n1; e.g. with pos 1 the packet needs at least 17
		// bytes before the name lists.
		if (pos + 16 > n1) {
			Preconditions.throwIoError("Packet too short.");
			throw null;
		}
		final byte[] cookie = new byte[16];
		System.arraycopy(array, pos, cookie, 0, 16);
		reader.pos += 16;
		params.cookie = cookie;
		params.kexAlgorithms = reader.readNameList();
		params.hostKeyAlgorithms = reader.readNameList();
		params.encAlgosClientToServer = reader.readNameList();
		params.encAlgosServerToClient = reader.readNameList();
		params.macAlgosClientToServer = reader.readNameList();
		params.macAlgosServerToClient = reader.readNameList();
		params.compAlgosClientToServer = reader.readNameList();
		params.compAlgosServerToClient = reader.readNameList();
		params.langClientToServer = reader.readNameList();
		params.langServerToClient = reader.readNameList();
		params.firstKexPacketFollows = reader.readBoolean();
		params.reserved = reader.readUInt32();
		// Every byte up to n1 must be consumed; trailing bytes are rejected rather than ignored.
		if (n1 - reader.pos != 0) {
			Preconditions.throwIoError("Padding in KexInitPacket!");
			throw null;
		}
	}

	public TypedHolder(TokenRegistry b) {
		this.kind = 19;
		this.payload = b;
		this.extra = new Object();
	}

	public TypedHolder(CancelFlag this1, ScheduledFuture b) {
		this.kind = 18;
		this.payload = this1;
		Checks.checkNotNull("future", b);
		this.extra = b;
	}

	public TypedHolder(Processor b, Dispatcher d) {
		this.kind = 24;
		b.getClass();
		d.getClass();
		this.payload = b;
		this.extra = d;
	}

	public TypedHolder(SessionHelper b) {
		this.kind = 27;
		SessionDefaults s = SessionDefaults.DEFAULT;
		this.payload = b;
		this.extra = s;
	}

	public TypedHolder(BoundsCallback b) {
		this.kind = 21;
		this.payload = b;
		BoundFlags extra_ = new BoundFlags();
		extra_.flags = 0;
		this.extra = extra_;
	}

	private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable t2) throws T {
		throw (T) t2;
	}

	/**
	 * Serialises once and caches the result in payload; later changes to the parameters are not
	 * reflected after the first call.
	 */
	public byte[] encode() {
		final KexParameters params = (KexParameters) this.extra;
		if ((byte[]) this.payload == null) {
			final PacketWriter writer = new PacketWriter();
			writer.writeByte(20);
			writer.writeBytes(0, params.cookie, 16);
			writer.writeNameList(params.kexAlgorithms);
			writer.writeNameList(params.hostKeyAlgorithms);
			writer.writeNameList(params.encAlgosClientToServer);
			writer.writeNameList(params.encAlgosServerToClient);
			writer.writeNameList(params.macAlgosClientToServer);
			writer.writeNameList(params.macAlgosServerToClient);
			writer.writeNameList(params.compAlgosClientToServer);
			writer.writeNameList(params.compAlgosServerToClient);
			writer.writeNameList(params.langClientToServer);
			writer.writeNameList(params.langServerToClient);
			final int b = params.firstKexPacketFollows ? 1 : 0;
			// The boolean is written by hand, so the buffer is grown by 32 bytes when one more
			// byte would overflow it.
			final int n2 = writer.pos + 1;
			final byte[] buffer = writer.buffer;
			// Grow the buffer before appending the boolean byte
			if (n2 > buffer.length) {
				final byte[] array = new byte[buffer.length + 32];
				System.arraycopy(buffer, 0, array, 0, buffer.length);
				writer.buffer = array;
			}
			writer.buffer[writer.pos++] = (byte) b;
			writer.writeUInt32(params.reserved);
			this.payload = writer.getBytes();
		}
		return (byte[]) this.payload;
	}

	public void addEntry(MethodDescriptor a0) {
		final ArrayList list = (ArrayList) this.extra;
		Checks.checkNotNull("method", a0);
		list.add(a0);
	}

	/**
	 * Shifts the int table right by count from start and fills the gap with -1; span items at or
	 * after start move by count. Nothing happens when the table is null or start is past its end.
	 */
	public void offsetForAddition(int start, int count) {
		int[] data = (int[]) this.extra;
		if (data != null && start < data.length) {
			int end = start + count;
			// Grows the table so start+count indexes are valid before copying; e.g. start 3, count
			// 2 needs index 5.
			ensureCapacity(end);
			int[] grown = (int[]) this.extra;
			System.arraycopy(grown, start, grown, end, grown.length - start - count);
			Arrays.fill((int[]) this.extra, start, end, -1);
			List items = (ArrayList) this.payload;
			if (items != null) {
				for (int i = items.size() - 1; i >= 0; i--) {
					SpanItem item = (SpanItem) ((ArrayList) this.payload).get(i);
					int position = item.position;
					if (position >= start) {
						item.position = position + count;
					}
				}
			}
		}
	}

	/**
	 * Shifts the table left by count, filling the freed tail with -1. Items inside [start,
	 * start+count) are removed; later ones move back by count.
	 */
	public void offsetForRemoval(int start, int count) {
		int[] data = (int[]) this.extra;
		if (data != null && start < data.length) {
			int end = start + count;
			ensureCapacity(end);
			int[] grown = (int[]) this.extra;
			System.arraycopy(grown, end, grown, start, grown.length - start - count);
			int[] current = (int[]) this.extra;
			Arrays.fill(current, current.length - count, current.length, -1);
			List items = (ArrayList) this.payload;
			if (items != null) {
				// Iterates backwards so removing an item does not skip the next index.
				for (int i = items.size() - 1; i >= 0; i--) {
					SpanItem item = (SpanItem) ((ArrayList) this.payload).get(i);
					int position = item.position;
					if (position >= start) {
						if (position < end) {
							((ArrayList) this.payload).remove(i);
						} else {
							item.position = position - count;
						}
					}
				}
			}
		}
	}

	@Override
	public PendingResult then(Object o) throws InterruptedException, ExecutionException, JSONException {
		try {
			SettingsController controller = (SettingsController) this.extra;
			JSONObject object = (JSONObject) ((ExecutorService) ((ExecutorBundle) ((ObjectPool) this.payload).executors).backgroundExecutor)
				.submit(new IndexedCallable(1, this)).get();
			FileWriter writer = null;
			if (object != null) {
				Settings settings = ((GenericHolder) controller.parser).parseSettings(object);
				SettingsCache cache = (SettingsCache) controller.cache;
				long expiresAt = settings.expiresAtMillis;
				if (Log.isLoggable("FirebaseCrashlytics", 2)) {
					Log.v("FirebaseCrashlytics", "Writing settings to cache file...", null);
				}
				try {
					// expires_at is stored in the file so the cached copy can be judged stale
					// later; a write failure is only logged.
					object.put("expires_at", expiresAt);
					writer = new FileWriter((File) cache.file);
					writer.write(object.toString());
					writer.flush();
				} catch (Exception e) {
					Log.e("FirebaseCrashlytics", "Failed to cache settings", e);
				} finally {
					CommonUtils.closeOrLog(writer, "Failed to close settings writer.");
				}
				SettingsController.logSettings(object, "Loaded settings: ");
				String instanceId = (String) ((InstallIdProvider) controller.idProvider).instanceId;
				SharedPreferences.Editor editor = ((Context) controller.context)
					.getSharedPreferences("com.google.firebase.crashlytics", Context.MODE_PRIVATE).edit();
				editor.putString("existing_instance_identifier", instanceId);
				editor.apply();
				((AtomicReference) controller.settings).set(settings);
				((CompletionSource) ((AtomicReference) controller.settingsTask).get()).trySetResult(settings);
			}
			return TaskUtil.completed(null);
		} catch (Throwable t) {
			// Rethrows checked exceptions unchanged without wrapping them.
			throw sneakyThrow(t);
		}
	}

	public void start() {
		((StateRegistry) this.payload).attach();
	}

	/**
	 * Restoring is allowed once and only before the owner reaches STARTED; a second call or a
	 * later state throws.
	 */
	public void restoreState(final Bundle bundle) {
		final StateRegistry registry = (StateRegistry) this.payload;
		final LifecycleHost lifecycle = registry.owner;
		if (!registry.attached) {
			registry.attach();
		}
		if (lifecycle.getLifecycle().state.compareTo(LifecycleStage.STARTED) < 0) {
			if (!registry.restored) {
				registry.restoredState = (bundle != null && bundle.containsKey("androidx.lifecycle.BundlableSavedStateRegistry.key")) ? CollectionUtil.getBundle(bundle, "androidx.lifecycle.BundlableSavedStateRegistry.key") : null;
				registry.restored = true;
			} else {
				Preconditions.throwIllegalState("SavedStateRegistry was already restored.");
			}
			return;
		}
		Failures.illegalState("performRestore cannot be called when owner is ", lifecycle.getLifecycle().state);
	}

	/**
	 * Merges still-unconsumed restored state with freshly saved provider state; providers
	 * overwrite restored keys of the same name. An empty result writes nothing to the outgoing
	 * bundle.
	 */
	public void saveState(final Bundle bundle) {
		final StateRegistry registry = (StateRegistry) this.payload;
		Bundle bundle2 = BundleUtil.bundleOf(Arrays.copyOf(new KeyValuePair[0], 0));
		final Bundle f = registry.restoredState;
		if (f != null) {
			bundle2.putAll(f);
		}
		synchronized (registry.lock) {
			for (final Map.Entry entry : (Set<Map.Entry>) registry.providers.entrySet()) {
				final String s = (String) entry.getKey();
				final Bundle a = ((StateProvider) entry.getValue()).saveState();
				s.getClass();
				bundle2.putBundle(s, a);
			}
		}
		if (!bundle2.isEmpty()) {
			bundle.putBundle("androidx.lifecycle.BundlableSavedStateRegistry.key", bundle2);
		}
	}

	/**
	 * n must be 4 (PRE) or 8 (POST). Returns null when the holder has no record or the flag is not
	 * set; clears only that flag.
	 */
	public ItemInfo takeCallback(final ItemHolder holder, final int n) {
		final SimpleMap records = (SimpleMap) this.payload;
		final int index = records.indexOfKey(holder);
		if (index >= 0) {
			final InfoRecord record = (InfoRecord) records.valueAt(index);
			if (record != null && (record.flags & n) != 0x0) {
				final int remaining = record.flags = record.flags & ~n;
				ItemInfo info;
				if (n == 4) {
					info = record.preInfo;
				} else {
					if (n != 8) {
						Failures.illegalArgument("Must provide flag PRE or POST");
						return null;
					}
					info = record.postInfo;
				}
				// Recycle the record once neither PRE nor POST is left
				if ((remaining & 0xC) == 0x0) {
					records.removeAt(index);
					record.flags = 0x0;
					record.preInfo = null;
					record.postInfo = null;
					InfoRecord.POOL.release(record);
				}
				return info;
			}
		}
		return null;
	}

	/** The name AppLabels.registerSavedStateRecreate calls registerAutoRecreate by. */
	public void scheduleRecreation() {
		registerAutoRecreate();
	}

	/** Kind 27: the session helper that sleeps between reconnect attempts (VpnTunnel reads it as sleeper). */
	public Object getSleeper() {
		return this.payload;
	}

	public void registerProvider(final String s, final StateProvider provider) {
		provider.getClass();
		final StateRegistry registry = (StateRegistry) this.payload;
		synchronized (registry.lock) {
			if (registry.providers.containsKey(s)) {
				throw new IllegalArgumentException("SavedStateProvider with the given key is already registered");
			}
			registry.providers.put(s, provider);
		}
	}

	public WorkToken acquire(final WorkId id) {
		id.getClass();
		synchronized (this.extra) {
			return ((TokenRegistry) this.payload).remove(id);
		}
	}

	public void clearPending(final ItemHolder holder) {
		final InfoRecord record = (InfoRecord) ((SimpleMap) this.payload).get(holder);
		if (record == null) {
			return;
		}
		// Clears only bit 1, leaving PRE and POST info intact.
		record.flags &= 0xFFFFFFFE;
	}

	/**
	 * Allowed only while saving is still possible. The reflection check makes a missing
	 * no-argument constructor fail here rather than at recreation.
	 */
	public void registerAutoRecreate() {
		if (((StateRegistry) this.payload).allowingSave) {
			Recreator recreator = (Recreator) this.extra;
			this.extra = ((recreator == null) ? new Recreator(this) : recreator);
			try {
				AutoRecreated.class.getDeclaredConstructor((Class<?>[]) new Class[0]);
			} catch (NoSuchMethodException ex) {
				throw new IllegalArgumentException("Class " + AutoRecreated.class.getSimpleName() + " must have default constructor in order to be automatically recreated",
					ex);
			}
			final Recreator current = (Recreator) this.extra;
			if (current != null) {
				final String name = AutoRecreated.class.getName();
				((LinkedHashSet) current.classNames).add(name);
			}
			return;
		}
		Preconditions.throwIllegalState("Can not perform this action after onSaveInstanceState");
	}

	/**
	 * Drops the holder from both maps: the sparse entry is marked deleted for later compaction,
	 * and its record is reset and returned to the pool.
	 */
	public void remove2(ItemHolder holder) {
		final SparseMap entries = (SparseMap) this.extra;
		int i = entries.size() - 1;
		while (i >= 0) {
			if (holder != entries.valueAt(i)) {
				--i;
				continue;
			}
			// Mark the holder's slot as deleted
			final Object[] values = entries.values;
			final Object o = values[i];
			final Object deleted = CollectionUtil.DELETED;
			if (o != deleted) {
				values[i] = deleted;
				entries.garbage = true;
			}
			break;
		}
		final InfoRecord record = (InfoRecord) ((SimpleMap) this.payload).remove(holder);
		if (record != null) {
			record.flags = 0;
			record.preInfo = null;
			record.postInfo = null;
			InfoRecord.POOL.release(record);
		}
	}

	public Object peek() {
		synchronized (this) {
			return this.extra;
		}
	}

	/** The held value under the name BooleanListTask reads (= peek()). */
	public Object getValue() {
		return peek();
	}

	public void submitTask(final WorkToken token, final IndexedValue reason) {
		token.getClass();
		final Dispatcher dispatcher = (Dispatcher) this.extra;
		final IndexedRunnable runnable = new IndexedRunnable(this, token, reason, 6);
		((SerialExecutor) dispatcher.executor).execute(runnable);
	}

	public void scheduleTask(final WorkToken token, final int i) {
		token.getClass();
		final Dispatcher dispatcher = (Dispatcher) this.extra;
		final StartTask task = new StartTask((Processor) this.payload, token, false, i);
		((SerialExecutor) dispatcher.executor).execute(task);
	}

	/**
	 * Adds the listener under the lock, then posts the current value to it on the main thread; the
	 * handle removes it again.
	 */
	public CancelHandle addListener(final ActionConsumer sq) {
		final Object determine;
		synchronized (this) {
			((LinkedHashSet) this.payload).add(sq);
			determine = this.extra;
		}
		MainThread.post(new SuccessCallback(3, sq, determine));
		return new CancelHandle(new SuccessCallback(2, this, sq));
	}

	public WorkToken getCached(final WorkId id) {
		synchronized (this.extra) {
			return ((TokenRegistry) this.payload).tokenFor(id);
		}
	}

	/**
	 * The listener set is copied under the lock so notification on the main thread does not race
	 * with add or remove.
	 */
	public void setValue(Object value) {
		List listeners;
		synchronized (this) {
			this.extra = value;
			listeners = ListUtil.toList((LinkedHashSet) this.payload);
		}
		MainThread.post(new SuccessCallback(1, listeners, value));
	}

	/**
	 * Both maps are copied under their own locks before iterating. When b is false, only entries
	 * whose value is true are handled.
	 */
	public void dispatchStatus(final boolean b, final Status s) {
		final Map pending = (Map) this.payload;
		HashMap map;
		synchronized (pending) {
			map = new HashMap<>(pending);
		}
		final Map sources = (Map) this.extra;
		HashMap map2;
		synchronized (sources) {
			map2 = new HashMap<>(sources);
		}
		for (final Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
			if (!b && !(Boolean) entry.getValue()) {
				continue;
			}
			entry.getKey().getClass();
			Failures.fail();
			return;
		}
		for (final Map.Entry entry2 : (Set<Map.Entry>) map2.entrySet()) {
			if (!b && !(Boolean) entry2.getValue()) {
				continue;
			}
			((CompletionSource) entry2.getKey()).trySetError(new StatusException(s));
		}
	}

	@Override
	public void readFully(final ByteSource source, final int n) throws IOException {
		final int[] array = (int[]) this.extra;
		try {
			source.read((byte[]) this.payload, array[0], n);
			array[0] += n;
		} finally {
			source.close();
		}
	}

	@Override
	public void onFailure(final Exception ex) {
		final SourceLoader loader = (SourceLoader) this.extra;
		final LoadRequest request = (LoadRequest) this.payload;
		final LoadRequest current = loader.currentLoad;
		if (current != null && current == request) {
			final Fetcher fetcher = request.fetcher;
			loader.job.onFetchFailed(loader.originalKey, ex, fetcher, fetcher.getDataSource());
		}
	}

	@Override
	public void onSuccess(final Object h) {
		final SourceLoader loader = (SourceLoader) this.extra;
		final LoadRequest request = (LoadRequest) this.payload;
		final LoadRequest current = loader.currentLoad;
		if (current != null && current == request) {
			final CacheStrategy strategy = loader.helper.cacheStrategy;
			// Cacheable data is handed back to the job for a cache write on an executor instead of
			// being delivered directly.
			if (h != null && strategy.isDataCacheable(request.fetcher.getDataSource())) {
				loader.dataToCache = h;
				final DecodeTask job = loader.job;
				job.runReason = 2;
				final JobCallback callback = job.callback;
				(callback.useUnlimitedPool ? callback.unlimitedExecutor : callback.sourceExecutor).execute(job);
				return;
			}
			final Fetcher fetcher = request.fetcher;
			loader.job.onFetchReady(request.sourceKey, h, fetcher, fetcher.getDataSource(), loader.originalKey);
		}
	}

	@Override
	public void onReady() {
		final RetryableCall call = (RetryableCall) this.extra;
		if (!call.isReady()) {
			return;
		}
		call.listenerExecutor.execute(new ListenerTask(this, 1));
	}

	/**
	 * Only the winning attempt delivers messages; a losing attempt's streams are read to the end
	 * and each closed.
	 */
	@Override
	public void onMessage(final MessageSource source) {
		final CallState state = ((RetryableCall) this.extra).state;
		Checks.checkState("Headers should be received prior to messages.", state.winner != null);
		if (state.winner != (Attempt) this.payload) {
			Logger logger = StreamUtils.LOGGER;
			// Drain and close the messages of a losing attempt
			while (true) {
				final InputStream stream = source.next();
				if (stream == null) {
					return;
				}
				StreamUtils.closeQuietly(stream);
			}
		}
		((RetryableCall) this.extra).listenerExecutor.execute(new ListenerEvent(this, source, 5, false));
	}

	@Override
	public void onBitmapLoaded(final BitmapPool pool, final Bitmap bitmap) {
		final IOException b = ((ExceptionRecordingStream) this.extra).exception;
		if (b != null) {
			if (bitmap != null) {
				pool.put(bitmap);
			}
			throw sneakyThrow(b);
		}
	}

	@Override
	public Object get() {
		final IndexedValue value = new IndexedValue(13);
		final FlagProvider ff = new FlagProvider(7);
		final Object provided = ((InstanceProvider) this.payload).get();
		final InstanceProvider provider = (InstanceProvider) this.extra;
		final Backend backend = (Backend) provided;
		final DefaultConfig config = DefaultConfig.INSTANCE;
		return new ComposedService(value, ff, config, backend, provider);
	}

	@Override
	public void onHeaders(final HeaderSet headers) {
		// On retries the previous-attempts header replaces any existing value.
		if (((Attempt) this.payload).previousAttempts > 0) {
			final HeaderKey key = RetryableCall.PREVIOUS_ATTEMPTS_KEY;
			headers.discardAll(key);
			headers.put(key, String.valueOf(((Attempt) this.payload).previousAttempts));
		}
		final RetryableCall call = (RetryableCall) this.extra;
		final Attempt attempt = (Attempt) this.payload;
		final CommitTask commit = call.commit(attempt);
		if (commit != null) {
			call.callExecutor.execute(commit);
		}
		// Only the winner returns a throttle token. The CAS loop adds tokenRatio, capped at
		// maxTokens; e.g. 90 with ratio 10 and max 100 gives 100, and at max nothing changes.
		if (((RetryableCall) this.extra).state.winner == (Attempt) this.payload) {
			final RetryThrottle throttle = ((RetryableCall) this.extra).throttle;
			// Return a token to the retry throttle
			if (throttle != null) {
				final AtomicInteger tokens = throttle.tokenCount;
				int get;
				int n;
				do {
					get = tokens.get();
					n = throttle.maxTokens;
				}
				while (get != n && !tokens.compareAndSet(get, Math.min(throttle.tokenRatio + get, n)));
			}
			((RetryableCall) this.extra).listenerExecutor.execute(new ListenerEvent(this, headers, 3, false));
		}
	}

	@Override
	public void onStreamClosed(final CallStatus status, final Progress progress, final HeaderSet trailers) {
		Integer pushback = -1;
		synchronized (((RetryableCall) this.extra).lock) {
			final RetryableCall call = (RetryableCall) this.extra;
			call.state = call.state.withClosed((Attempt) this.payload);
			final GenericHolder insight = ((RetryableCall) this.extra).closedInsight;
			final StatusCode code = status.code;
			((ArrayList) insight.items).add(String.valueOf(code));
		}
		// A count of Integer.MIN_VALUE marks the call as already closed by the listener side, so
		// only a final notification is queued.
		final int remaining = ((RetryableCall) this.extra).inFlightAttempts.decrementAndGet();
		int hedgePushback = 0;
		if (remaining == Integer.MIN_VALUE) {
			((RetryableCall) this.extra).listenerExecutor.execute(new ListenerTask(this, 0));
			return;
		}
		final Attempt attempt = (Attempt) this.payload;
		if (attempt.bufferLimitExceeded) {
			final RetryableCall call = (RetryableCall) this.extra;
			final CommitTask commit = call.commit(attempt);
			if (commit != null) {
				call.callExecutor.execute(commit);
			}
			if (((RetryableCall) this.extra).state.winner == (Attempt) this.payload) {
				((RetryableCall) this.extra).closeListener(status, progress, trailers);
				return;
			}
		} else {
			final Progress miscarried = Progress.MISCARRIED;
			// Transparent retries after MISCARRIED are capped at 1000; past that the call is
			// closed with INTERNAL.
			if (progress == miscarried && ((RetryableCall) this.extra).transparentRetries.incrementAndGet() > 1000) {
				final RetryableCall call = (RetryableCall) this.extra;
				final CommitTask commit = call.commit((Attempt) this.payload);
				if (commit != null) {
					call.callExecutor.execute(commit);
				}
				if (((RetryableCall) this.extra).state.winner == (Attempt) this.payload) {
					final CallStatus internal = StreamUtils.withDescription(StatusCode.INTERNAL, "Too many transparent retries. Might be a bug in gRPC", status);
					((RetryableCall) this.extra).closeListener(internal, progress, trailers);
					return;
				}
			} else {
				if (((RetryableCall) this.extra).state.winner == null) {
					// MISCARRIED always retries transparently; REFUSED only the first time, the
					// flag is set by that one retry.
					if (progress == miscarried || progress == Progress.REFUSED && ((RetryableCall) this.extra).noMoreTransparentRetry.compareAndSet(false, true)) {
						final Attempt next = ((RetryableCall) this.extra).createAttempt(((Attempt) this.payload).previousAttempts, true, false);
						if (next == null) {
							return;
						}
						final RetryableCall call = (RetryableCall) this.extra;
						if (call.hedging) {
							synchronized (call.lock) {
								final RetryableCall locked = (RetryableCall) this.extra;
								locked.state = locked.state.withReplacedHedge((Attempt) this.payload, next);
							}
						}
						((RetryableCall) this.extra).callExecutor.execute(new ListenerEvent(this, next, 4, false));
						return;
					}
					final RetryableCall call = (RetryableCall) this.extra;
					if (progress == Progress.DROPPED) {
						if (call.hedging) {
							call.freezeHedging();
						}
					} else {
						call.noMoreTransparentRetry.set(true);
						final RetryableCall current = (RetryableCall) this.extra;
						if (current.hedging) {
							// A missing pushback becomes null; an unparsable one stays -1, which
							// counts as a negative pushback.
							final String s = (String) trailers.get(RetryableCall.PUSHBACK_KEY);
							if (s != null) {
								try {
									pushback = Integer.valueOf(s);
								} catch (NumberFormatException ex) {
									// an invalid value keeps -1
								}
							} else {
								pushback = null;
							}
							final RetryableCall hedged = (RetryableCall) this.extra;
							final boolean nonFatal = hedged.hedgingPolicy.nonFatalCodes.contains(status.code);
							boolean throttled;
							if (hedged.throttle != null && (nonFatal || pushback != null && pushback.intValue() < 0)) {
								throttled = !hedged.throttle.onQualifiedFailure();
							} else {
								throttled = false;
							}
							// A positive pushback on a non-fatal failure is reset to 0 so the next
							// hedge starts at once.
							if (nonFatal && !throttled && !status.isOk() && pushback != null && pushback.intValue() > 0) {
								pushback = 0;
							}
							if (nonFatal && !throttled) {
								hedgePushback = 1;
							}
							if (hedgePushback != 0) {
								RetryableCall.pushbackHedging((RetryableCall) this.extra, pushback);
							}
							synchronized (((RetryableCall) this.extra).lock) {
								final RetryableCall locked = (RetryableCall) this.extra;
								locked.state = locked.state.withoutHedge((Attempt) this.payload);
								if (hedgePushback != 0) {
									final RetryableCall again = (RetryableCall) this.extra;
									// Returns without committing while more hedges may still run,
									// so the call stays open for them.
									if (again.hasPotentialHedging(again.state) || !((RetryableCall) this.extra).state.activeHedges.isEmpty()) {
										return;
									}
								}
							}
						} else {
							final RetrySettings settings = current.retrySettings;
							long backoff = 0L;
							RetryDecision decision;
							if (settings == null) {
								decision = new RetryDecision(0L, false);
							} else {
								final boolean retryable = settings.retryableCodes.contains(status.code);
								final String s2 = (String) trailers.get(RetryableCall.PUSHBACK_KEY);
								if (s2 != null) {
									try {
										pushback = Integer.valueOf(s2);
									} catch (NumberFormatException ex2) {
										// an invalid value keeps -1
									}
								} else {
									pushback = null;
								}
								final boolean throttled = current.throttle != null && (retryable || pushback != null && pushback.intValue() < 0)
									? !current.throttle.onQualifiedFailure() : false;
								boolean shouldRetry;
								// maxAttempts counts the first attempt; e.g. max 3 and
								// previousAttempts 1 still allows one more try.
								if (current.retrySettings.maxAttempts > ((Attempt) this.payload).previousAttempts + 1 && !throttled) {
									if (pushback == null) {
										if (!retryable) {
											shouldRetry = false;
										} else {
											final long nextBackoff = current.nextBackoffNanos;
											final Random random = RetryableCall.RANDOM;
											// Backoff is the current delay scaled by a random
											// factor, 0.8 to 1.2 with jitter, else 0 to 1; e.g. 1
											// s gives 0.8 to 1.2 s.
											backoff = (long) (nextBackoff
												* (RetryableCall.JITTER ? random.nextDouble() * 0.4 + 0.8 : random.nextDouble()));
											final double previous = current.nextBackoffNanos;
											final RetrySettings policy = current.retrySettings;
											// The next delay grows by backoffMultiplier, capped at
											// maxBackoffNanos; e.g. 1 s with 2.0 and cap 5 s gives
											// 2 s.
											current.nextBackoffNanos = Math.min((long) (previous * policy.backoffMultiplier), policy.maxBackoffNanos);
											shouldRetry = true;
										}
									} else if (pushback.intValue() < 0) {
										shouldRetry = false;
									} else {
										// A non-negative pushback, in milliseconds, sets the delay
										// and resets backoff to its initial value.
										backoff = TimeUnit.MILLISECONDS.toNanos(pushback.intValue());
										current.nextBackoffNanos = current.retrySettings.initialBackoffNanos;
										shouldRetry = true;
									}
								} else {
									shouldRetry = false;
								}
								decision = new RetryDecision(backoff, shouldRetry);
							}
							if (decision.shouldRetry) {
								final Attempt next = ((RetryableCall) this.extra).createAttempt(((Attempt) this.payload).previousAttempts + 1, false, false);
								if (next == null) {
									return;
								}
								RetryableCall scheduled;
								FutureHolder holder;
								synchronized (((RetryableCall) this.extra).lock) {
									// The holder is published under the lock before scheduling, so
									// cancellation can find it.
									scheduled = (RetryableCall) this.extra;
									holder = new FutureHolder(scheduled.lock);
									scheduled.scheduledRetry = holder;
								}
								holder.setFuture(scheduled.scheduler.schedule(new RetryTask(this, holder, next, 5), decision.backoffNanos, TimeUnit.NANOSECONDS));
								return;
							}
						}
					}
				}
				final RetryableCall call = (RetryableCall) this.extra;
				final CommitTask commit = call.commit((Attempt) this.payload);
				if (commit != null) {
					call.callExecutor.execute(commit);
				}
				if (((RetryableCall) this.extra).state.winner == (Attempt) this.payload) {
					((RetryableCall) this.extra).closeListener(status, progress, trailers);
				}
			}
		}
	}

	/**
	 * Creates a pooled record on first use, stores the POST info and sets flag 8.
	 */
	public void setCallback(final ItemHolder holder, final ItemInfo c) {
		final SimpleMap records = (SimpleMap) this.payload;
		InfoRecord record = (InfoRecord) records.get(holder);
		if (record == null) {
			record = InfoRecord.obtain();
			records.put(holder, record);
		}
		record.postInfo = c;
		record.flags |= 0x8;
	}

	public void cancel2() {
		((CancelFlag) this.payload).cancelled = true;
		((ScheduledFuture) this.extra).cancel(false);
	}

	@Override
	public void reset() {
		final BufferedInput input = (BufferedInput) this.payload;
		synchronized (input) {
			input.markLimit = input.buf.length;
		}
	}

	public void clear() {
		final int[] array = (int[]) this.extra;
		if (array != null) {
			Arrays.fill(array, -1);
		}
		this.payload = null;
	}

	public Bundle consumeRestoredState(final String s) {
		final StateRegistry registry = (StateRegistry) this.payload;
		if (registry.restored) {
			final Bundle f = registry.restoredState;
			if (f == null) {
				return null;
			}
			final Bundle bundle = f.containsKey(s) ? CollectionUtil.getBundle(f, s) : null;
			f.remove(s);
			if (f.isEmpty()) {
				registry.restoredState = null;
			}
			return bundle;
		}
		Preconditions.throwIllegalState("You can 'consumeRestoredStateForKey' only after the corresponding component has moved to the 'CREATED' state");
		return null;
	}

	public boolean contains2(final WorkId id) {
		synchronized (this.extra) {
			return ((TokenRegistry) this.payload).tokens.containsKey(id);
		}
	}

	/**
	 * Creates at least 11 slots, or doubles until n fits; e.g. length 10 and n 25 gives 40. New
	 * slots hold -1.
	 */
	public void ensureCapacity(final int n) {
		final int[] d = (int[]) this.extra;
		if (d == null) {
			final int[] created = new int[Math.max(n, 10) + 1];
			this.extra = created;
			Arrays.fill(created, -1);
		} else {
			if (n >= d.length) {
				int max;
				for (max = d.length; max <= n; max *= 2) {
				}
				final int[] grown = new int[max];
				this.extra = grown;
				System.arraycopy(d, 0, grown, 0, d.length);
				Arrays.fill(grown, d.length, grown.length, -1);
			}
		}
	}

	/**
	 * Walks children from n towards n2 (exclusive). A match on flags a returns at once; for a2 the
	 * last match found is kept as the fallback.
	 */
	public View findChild(final int n, final int n2, final int a, final int a2) {
		final BoundFlags flags = (BoundFlags) this.extra;
		final BoundsCallback callback = (BoundsCallback) this.payload;
		final int m = callback.parentStart();
		final int b = callback.parentEnd();
		final int n3 = (n2 > n) ? 1 : -1;
		View view = null;
		for (int i = n; i != n2; i += n3) {
			final View l = callback.childAt(i);
			final int j = callback.childStart(l);
			final int k = callback.childEnd(l);
			flags.parentStart = m;
			flags.parentEnd = b;
			flags.childStart = j;
			flags.childEnd = k;
			if (a != 0) {
				flags.flags = a;
				if (flags.matches()) {
					return l;
				}
			}
			if (a2 != 0) {
				flags.flags = a2;
				if (flags.matches()) {
					view = l;
				}
			}
		}
		return view;
	}

	public synchronized List getOrAddList(final String s) {
		if (!((ArrayList) this.payload).contains(s)) {
			((ArrayList) this.payload).add(s);
		}
		List list = (List) ((HashMap) this.extra).get(s);
		if (list == null) {
			list = new ArrayList<>();
			((HashMap) this.extra).put(s, list);
		}
		return list;
	}

	@Override
	public String toString() {
		switch (kind) {
			case 2:
				return "Request{url=" + (RequestUrl) payload + "}";
			default:
				return super.toString();
		}
	}

	public synchronized ArrayList findHandlers(final Class c, final Class c2) {
		final ArrayList list = new ArrayList<>();
		for (final Object o : (ArrayList) this.payload) {
			final String s = (String) o;
			final List list2 = (List) ((HashMap) this.extra).get(s);
			if (list2 != null) {
				for (final TypeRegistration registration : (List<TypeRegistration>) list2) {
					if (registration.fromClass.isAssignableFrom(c) && c2.isAssignableFrom(registration.toClass) && !list.contains(registration.toClass)) {
						list.add(registration.toClass);
					}
				}
			}
		}
		return list;
	}

	/**
	 * Digests are cached per key. The hex buffer is shared, so encoding and building the string
	 * happen under its lock.
	 */
	public String computeHash(final DiskKey b) {
		String d;
		synchronized ((LruMap) this.payload) {
			d = (String) ((LruMap) this.payload).get(b);
		}
		if (d == null) {
			final DigestHolder holder = (DigestHolder) ((ObjectPool) this.extra).acquire();
			try {
				b.writeTo(holder.digest);
				final byte[] bytes = holder.digest.digest();
				final char[] buffer = HexUtil.HEX_BUFFER;
				// Hex-encode the digest into the shared buffer
				synchronized (buffer) {
					for (int i = 0; i < bytes.length; i++) {
						final byte value = bytes[i];
						final int at = i * 2;
						final char[] hex = HexUtil.HEX_CHARS;
						// Each byte becomes two hex chars, high nibble first; e.g. 0xA3 gives
						// "a3".
						buffer[at] = hex[(value & 0xff) >>> 4];
						buffer[at + 1] = hex[value & 0xf];
					}
					d = new String(buffer);
				}
			} finally {
				((ObjectPool) this.extra).release(holder);
			}
		}
		synchronized ((LruMap) this.payload) {
			((LruMap) this.payload).put(b, d);
			return d;
		}
	}

	public StateProvider findSavedStateProvider() {
		final StateRegistry registry = (StateRegistry) this.payload;
		synchronized (registry.lock) {
			for (final Map.Entry entry : (Set<Map.Entry>) registry.providers.entrySet()) {
				final String s = (String) entry.getKey();
				final StateProvider provider = (StateProvider) entry.getValue();
				if (ObjectUtil.areEqual(s, "androidx.lifecycle.internal.SavedStateHandlesProvider")) {
					return provider;
				}
			}
		}
		return null;
	}

	public String getStringResource(final String s) {
		final String d = (String) this.extra;
		final Resources resources = (Resources) this.payload;
		// getIdentifier returns 0 when the resource is absent, which becomes null here.
		final int identifier = resources.getIdentifier(s, "string", d);
		if (identifier == 0) {
			return null;
		}
		return resources.getString(identifier);
	}

	/**
	 * Names and values allow only chars 0x20 to 0x7e. The value is stored trimmed.
	 */
	public void addHeader(final String s, final String s2) {
		final ArrayList list = ((HeadersBuilder) this.extra).namesAndValues;
		if (s.isEmpty()) {
			Failures.illegalArgument("name is empty");
			return;
		}
		for (int length = s.length(), i = 0; i < length; ++i) {
			final char char1 = s.charAt(i);
			if (char1 <= '\u001f' || char1 >= '\u007f') {
				Failures.illegalArgument(String.format(Locale.US, "Unexpected char %#04x at %d in header name: %s", Integer.valueOf(char1), Integer.valueOf(i), s));
				return;
			}
		}
		if (s2 == null) {
			Failures.illegalArgument("value == null");
			return;
		}
		final int length2 = s2.length();
		for (int j = 0; j < length2; ++j) {
			final char char2 = s2.charAt(j);
			if (char2 <= '\u001f' || char2 >= '\u007f') {
				Failures.illegalArgument(String.format(Locale.US, "Unexpected char %#04x at %d in header value: %s", Integer.valueOf(char2), Integer.valueOf(j), s2));
				return;
			}
		}
		// Replace any earlier values of the same header
		for (int k = 0; k < list.size(); k += 2) {
			if (s.equalsIgnoreCase((String) list.get(k))) {
				list.remove(k);
				list.remove(k);
				// Stepping back by 2 recheck the slot that the removed pair's successor moved
				// into.
				k -= 2;
			}
		}
		list.add(s);
		list.add(s2.trim());
	}

	public boolean isVisible(View child_view) {
		final BoundFlags flags = (BoundFlags) this.extra;
		final BoundsCallback callback = (BoundsCallback) this.payload;
		final int startBound = callback.parentStart();
		final int endBound = callback.parentEnd();
		final int childStart = callback.childStart(child_view);
		final int childEnd = callback.childEnd(child_view);
		flags.parentStart = startBound;
		flags.parentEnd = endBound;
		flags.childStart = childStart;
		flags.childEnd = childEnd;
		flags.flags = 24579;
		return flags.matches();
	}

}
