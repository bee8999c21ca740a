/*
 * Gathers unrelated static helpers in the companion of an abstract Contract type; they share no
 * instance state. The longest path handles a received messaging intent. exportDeliveryMetrics
 * first logs a receive event through logEventToScion when hasAnalyticsFlag allows it. Then, only
 * if isExportToBigQueryEnabled agrees and a TransportFactory exists, it builds a MessagePayload
 * from the extras and schedules it on a transport; getProjectNumber falls back through three
 * sources for the project number. The transaction helpers choose a coroutine context with
 * resolveCoroutineScope before running a block on a database connection. The rest loads and sorts
 * service providers, shows error or success toasts for non-blank text, and converts bytes, arrays,
 * HTML and file URIs.
 */
package unnamed

import android.content.ComponentCallbacks
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.text.Html
import android.text.TextUtils
import android.util.Log
import com.google.firebase.messaging.FirebaseMessaging
import java.io.File
import java.io.Serializable
import java.util.Arrays
import java.util.Collections
import java.util.ServiceConfigurationError
import java.util.ServiceLoader
import java.util.concurrent.ExecutionException
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.coroutineContext
import kotlin.coroutines.jvm.internal.CoroutineStackFrame
import kotlinx.coroutines.withContext
import org.json.JSONException
import org.json.JSONObject

abstract class ToastUtil : Contract {
    companion object {
        @JvmField
        val DEFAULT_LIMIT = Limit(2)

        @JvmStatic
        fun toHexString(bytes: ByteArray): String {
            // Capacity is two hex digits per byte, so the builder never grows. For example, bytes
            // {0x0A, -1} give "0aff": for a Byte argument, %02x prints the unsigned low byte of a
            // negative value.
            val result = StringBuilder(bytes.size * 2)
            for (i in bytes.indices) {
                result.append(String.format("%02x", bytes[i]))
            }
            return result.toString()
        }

        @JvmStatic
        fun checkNotNull(errorMessage: String?, reference: Any?) {
            // Fails through Preconditions only when the reference is null; the message passed
            // along may itself be null.
            if (reference == null) {
                Preconditions.failNull(errorMessage)
            }
        }

        @JvmStatic
        fun toLongArray(numbers: Serializable?): LongArray? {
            // An IntArray is widened element by element into a new LongArray, e.g. intArrayOf(3,
            // -1) gives longArrayOf(3L, -1L). A LongArray is returned as the same instance, and
            // any other Serializable, or null, yields null.
            when (numbers) {
                is IntArray -> {
                    val longs = LongArray(numbers.size)
                    for (i in numbers.indices) {
                        longs[i] = numbers[i].toLong()
                    }
                    return longs
                }
                is LongArray -> return numbers
                else -> return null
            }
        }

        @JvmStatic
        fun isExportToBigQueryEnabled(): Boolean {
            // This first getInstance call only probes whether the app exists. An
            // IllegalStateException, e.g. in direct boot, makes the answer false before any
            // preferences are read.
            try {
                AppHolder.getInstance()
            } catch (e: IllegalStateException) {
                Log.i(
                    "FirebaseMessaging",
                    "FirebaseApp has not being initialized. Device might be in direct boot mode. Skip exporting delivery metrics to Big Query"
                )
                return false
            }
            val firebaseApp = AppHolder.getInstance()
            firebaseApp.init()
            val context = firebaseApp.context
            val sharedPreferences =
                context.getSharedPreferences("com.google.firebase.messaging", Context.MODE_PRIVATE)
            // A value stored in shared preferences wins over the manifest. The application
            // metadata is consulted only when that key is absent, and a missing package manager,
            // metadata or key all end in false.
            return if (sharedPreferences.contains("export_to_big_query")) {
                sharedPreferences.getBoolean("export_to_big_query", false)
            } else try {
                val packageManager = context.packageManager
                if (packageManager != null) {
                    val applicationInfo = packageManager.getApplicationInfo(
                        context.packageName,
                        PackageManager.GET_META_DATA
                    )
                    if (applicationInfo != null && applicationInfo.metaData != null) {
                        if (applicationInfo.metaData.containsKey("delivery_metrics_exported_to_big_query_enabled")) {
                            return applicationInfo.metaData.getBoolean(
                                "delivery_metrics_exported_to_big_query_enabled",
                                false
                            )
                        }
                    }
                }
                // Reached when no metadata entry decided the answer.
                false
            } catch (exception: PackageManager.NameNotFoundException) {
                false
            }
        }

        @JvmStatic
        suspend fun sendAndSuspend(transactor: Transactor, sql: String) {
            // Suspends until the transactor's execute returns, passing the SQL together with a
            // fixed IndexedAction.
            transactor.execute(sql, IndexedAction(26))
        }

        @JvmStatic
        fun Snapshot.createCopy(): CopyResult {
            return CopyResult(first, second)
        }

        @JvmStatic
        suspend fun resolveCoroutineScope(transaction: RoomTransaction): CoroutineContext {
            // Both non-failing branches return transaction.coroutineScope.coroutineContext.
            // Failure happens only when a transaction is active and the caller's context already
            // carries a TransactionElement.
            return if (transaction.isTransactionActive()) {
                if (coroutineContext[TransactionElement.Key] == null) {
                    transaction.coroutineScope.coroutineContext
                } else {
                    // The throw gives this branch the type Nothing, so the if-expression still
                    // yields a CoroutineContext whether or not fail returns.
                    Assertions.fail()
                    throw IllegalStateException()
                }
            } else {
                transaction.coroutineScope.coroutineContext
            }
        }

        @JvmStatic
        fun ComponentCallbacks.getKoinInstance(): Koin {
            // KoinHolder.app is read once. When it is null, Preconditions.fail is called and the
            // throw ends the function, so a caller never receives a missing Koin.
            val app = KoinHolder.app
            if (app != null) {
                // The payload is cast to Container and its instance to Koin; a value of another
                // type throws ClassCastException here.
                return (app.payload as Container).instance as Koin
            }
            Preconditions.fail("KoinApplication has not been started")
            throw IllegalStateException("KoinApplication has not been started")
        }

        @JvmStatic
        fun Store.getValueOrDefault(key: Key, defaultValue: Serializable?): Any? {
            val value = values[key]
            // A ByteArray is copied with Arrays.copyOf, so a caller can change the result without
            // touching the store; other values are returned as stored. A null value, as for an
            // absent key, yields defaultValue, which may itself be null.
            val result = if (value is ByteArray) Arrays.copyOf(value, value.size) else value
            return result ?: defaultValue
        }

        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun <S : Any> loadSortedProviders(
            providerClass: Class<S>,
            iterator: Iterator<*>,
            supplier: ProviderSupplier,
            filter: Filter
        ): List<S> {
            // A reassignable copy of the parameter, because the branches below can swap in another
            // iterator.
            var iterator = iterator

            // A ListIterator is used exactly as given. Any other iterator may be replaced,
            // depending on whether android.app.Application is visible.
            if (iterator !is ListIterator<*>) {
                val loader: ClassLoader? = providerClass.classLoader
                // Class.forName with initialize set to false only checks that the class can be
                // loaded by the provider's class loader; it does not run the class's static
                // initialisation.
                val onAndroid = try {
                    Class.forName("android.app.Application", false, loader)
                    true
                } catch (e: Exception) {
                    // Off Android, an empty or exhausted iterator is replaced by ServiceLoader's
                    // iterator for providerClass, while a non-empty one is kept.
                    if (!iterator.hasNext()) {
                        iterator = ServiceLoader.load(providerClass).iterator()
                    }
                    false
                }
                if (onAndroid) {
                    // if any provider class cannot be instantiated, it will still throw a ServiceConfigurationError
                    val providers: Iterable<Class<*>> = supplier.get() as Iterable<Class<*>>
                    val providersReflect: MutableList<S> = ArrayList()
                    for (clazz in providers) {
                        var reflectProvider: S? = null
                        try {
                            // Each supplied class is instantiated through its public no-arg
                            // constructor. A class that is not a subclass of providerClass throws
                            // ClassCastException from asSubclass and is skipped silently. Any
                            // other failure, such as a missing constructor, aborts the whole load
                            // with a ServiceConfigurationError wrapping the cause.
                            reflectProvider = clazz.asSubclass(providerClass).getConstructor().newInstance()
                        } catch (classCastException: ClassCastException) {
                        } catch (throwable: Throwable) {
                            throw ServiceConfigurationError(
                                String.format(
                                    "Provider %s could not be instantiated %s",
                                    clazz.name,
                                    throwable
                                ),
                                throwable
                            )
                        }
                        if (reflectProvider != null) {
                            providersReflect.add(reflectProvider)
                        }
                    }
                    // On Android the reflected providers replace the incoming iterator, which is
                    // not read at all.
                    iterator = providersReflect.iterator()
                }
            }
            val list: MutableList<S> = ArrayList()
            // Elements that fail filter.isSupported are dropped. The rest are sorted with
            // PriorityComparator reversed, so the element the comparator ranks highest comes
            // first.
            while (iterator.hasNext()) {
                val next = iterator.next() as S
                if (!filter.isSupported(next)) {
                    continue
                }
                list.add(next)
            }
            Collections.sort(
                list, Collections.reverseOrder(
                    PriorityComparator(filter)
                )
            )
            // Callers get a read-only view; the backing list is not reachable from anywhere else.
            val finalList = Collections.unmodifiableList(list)
            return finalList
        }

        /** Logs the receive event and exports the message delivery metrics of an intent to Big Query. */
        @JvmStatic
        fun exportDeliveryMetrics(intent: Intent?) {
            // The receive event is logged before any export check, so it is still logged when
            // export is disabled or the transport factory is missing.
            if (hasAnalyticsFlag(intent)) {
                logEventToScion(
                    if (intent == null) null else intent.extras, "_nr"
                )
            }
            // Export needs a non-null intent that is not a direct-boot receive, plus the enable
            // flag. Because of short-circuiting, isExportToBigQueryEnabled is never called for
            // direct-boot intents.
            val shouldExport = !(intent == null ||
                    "com.google.firebase.messaging.RECEIVE_DIRECT_BOOT" == intent.action) && isExportToBigQueryEnabled()
            if (!shouldExport) {
                return
            }
            val transportFactory =
                FirebaseMessaging.k.get() as TransportFactory?
            if (transportFactory == null) {
                Log.e(
                    "FirebaseMessaging",
                    "TransportFactory is null. Skip exporting message delivery metrics to Big Query"
                )
                return
            }
            // intent cannot be null here, since shouldExport is false for a null intent. Missing
            // extras become an empty bundle, so every lookup below returns null.
            val extras = intent!!.extras ?: Bundle.EMPTY

            val ttlValue = extras.get("google.ttl")
            // google.ttl may arrive as an Int or as a String. An unparsable string such as "abc"
            // logs a warning and gives 0, and any other type also gives 0.
            val ttl = when (ttlValue) {
                is Int -> ttlValue
                is String -> try {
                    ttlValue.toInt()
                } catch (e: NumberFormatException) {
                    Log.w("FirebaseMessaging", "Invalid TTL: $ttlValue")
                    0
                }
                else -> 0
            }

            var instanceId = extras.getString("google.to")
            // When the bundle names no target id, the installations id is fetched and awaited
            // synchronously, which blocks this thread. A failure or an interruption is passed to
            // ErrorHandler, and nothing is exported.
            if (TextUtils.isEmpty(instanceId)) {
                try {
                    val installations =
                        AppHolder.getInstance().getComponent(InstallationsApi::class.java) as Installations
                    instanceId = TaskAwaiter.await(installations.getId()) as String
                } catch (e: ExecutionException) {
                    ErrorHandler.propagate(e)
                    return
                } catch (e: InterruptedException) {
                    ErrorHandler.propagate(e)
                    return
                }
            }

            val firebaseApp = AppHolder.getInstance()
            firebaseApp.init()
            val packageName: String = firebaseApp.context.packageName
            // Notification messages and data messages are told apart by
            // NotificationParams.hasNotificationFlag on the extras.
            val displayKind: DisplayKind =
                if (NotificationParams.hasNotificationFlag(extras)) {
                    DisplayKind.DISPLAY_NOTIFICATION
                } else {
                    DisplayKind.DATA_MESSAGE
                }

            // 1 = high, 2 = normal, 0 = unknown
            var priorityStr = extras.getString("google.delivered_priority")
            // A reduced priority with no delivered priority counts as normal. Otherwise the
            // delivered priority is used, falling back to google.priority when it is absent; any
            // string other than "high" or "normal" gives 0.
            val priority: Int = if (priorityStr == null && "1" == extras.getString("google.priority_reduced")) {
                2
            } else {
                if (priorityStr == null) {
                    priorityStr = extras.getString("google.priority")
                }
                if ("high" == priorityStr) {
                    1
                } else if ("normal" == priorityStr) {
                    2
                } else {
                    0
                }
            }
            // Maps the internal scale to the payload code: high (1) becomes 10, normal (2) becomes
            // 5, and unknown (0) stays 0.
            val priorityCode = if (priority == 2) 5 else if (priority == 1) 10 else 0

            var messageId = extras.getString("google.message_id")
            if (messageId == null) {
                // fall back to the old message id field
                messageId = extras.getString("message_id")
            }
            // With neither id key present, the payload carries an empty message id instead of
            // null.
            if (messageId == null) {
                messageId = ""
            }

            var topic = extras.getString("from")
            // Only a sender of the form /topics/<name> counts as a topic; any other sender is
            // replaced by the empty string.
            if (topic == null || !topic.startsWith("/topics/")) {
                topic = ""
            }
            var collapseKey = extras.getString("collapse_key")
            if (collapseKey == null) {
                collapseKey = ""
            }
            val analyticsLabel = extras.getString("google.c.a.m_l") ?: ""
            val composerLabel = extras.getString("google.c.a.c_l") ?: ""

            val rawProjectNumber: Long = getProjectNumber(extras)
            // Negative values are clamped to 0; getProjectNumber itself returns 0 when every
            // source fails.
            val projectNumber = if (rawProjectNumber > 0L) {
                rawProjectNumber
            } else {
                0L
            }

            val payload = MessagePayload(
                projectNumber, messageId,
                instanceId, displayKind, packageName,
                collapseKey, priorityCode, ttl,
                topic, analyticsLabel, composerLabel
            )
            try {
                // The product id extra falls back to a fixed value when the intent carries none.
                val productId = intent.getIntExtra("google.product_id", 111881503)
                val productData = ProductData(productId)
                val encoding = Encoding("proto")
                val transformer = Assertions(0)
                // The cast requires the factory from FirebaseMessaging.k to be a
                // TransportFactoryImpl. A RuntimeException from the cast, the transport lookup or
                // the scheduling is only logged, so export failures never reach the caller.
                val transport = (transportFactory as TransportFactoryImpl)
                    .getTransport("FCM_CLIENT_EVENT_LOGGING", encoding, transformer)
                val wrapper = PayloadWrapper(payload)
                transport.schedule(TransportEvent(wrapper, Priority.DEFAULT, productData), Assertions(21))
            } catch (e: RuntimeException) {
                Log.w("FirebaseMessaging", "Failed to send big query analytics payload.", e)
            }
        }

        private fun getProjectNumber(bundle: Bundle): Long {
            // Sources are tried in order: the sender id in the bundle, then the senderId option,
            // then the app id. A parse failure in the first two falls through to the next source,
            // while a failure on the app id returns 0.
            if (bundle.containsKey("google.c.sender.id")) {
                try {
                    return java.lang.Long.parseLong(bundle.getString("google.c.sender.id"))
                } catch (ex: NumberFormatException) {
                    // keep trying other methods for setting project number
                    Log.w("FirebaseMessaging", "error parsing project number", ex)
                }
            }
            val firebaseApp = AppHolder.getInstance()
            val firebaseOptions = firebaseApp.options
            firebaseApp.init()

            // fall back to using the senderid, if it is numeric
            val senderId = firebaseOptions.senderId
            if (senderId != null) {
                try {
                    return senderId.toLong()
                } catch (ex: NumberFormatException) {
                    Log.w("FirebaseMessaging", "error parsing sender ID", ex)
                }
            }

            // fall back to retrieving the project number from the app ID
            firebaseApp.init()
            val appId = firebaseOptions.appId
            // An app id not starting with "1:" must be wholly numeric, else the result is 0. One
            // that does start with it is split on colons and its second piece is parsed, e.g.
            // "1:1234:android:ab" yields 1234.
            if (!appId.startsWith("1:")) {
                try {
                    return appId.toLong()
                } catch (ex: NumberFormatException) {
                    Log.w("FirebaseMessaging", "error parsing app ID", ex)
                    return 0
                }
            }
            val pieces = appId.split(":")
            if (pieces.size < 2) {
                return 0
            }
            val projectNumber = pieces[1]
            // For example, "1:" splits into ["1", ""], which returns 0 here.
            if (projectNumber.isEmpty()) {
                return 0
            }
            return try {
                projectNumber.toLong()
            } catch (ex: NumberFormatException) {
                Log.w("FirebaseMessaging", "error parsing app ID", ex)
                0
            }
        }

        /**
         * Logs a message receipt or notification display event.
         *
         * @param bundle0 the bundle associated with the messaging event.
         * @param event the event to log.
         */
        @JvmStatic
        fun logEventToScion(bundle0: Bundle?, event: String) {
            // Without a default app instance, no event is logged.
            try {
                AppHolder.getInstance()
            } catch (e: IllegalStateException) {
                Log.e("FirebaseMessaging", "Default FirebaseApp has not been initialized. Skip logging event to GA.")
                return
            }

            // A null bundle is treated as empty, so only the _nmc message type can still be added.
            val bundle = bundle0 ?: Bundle()

            // Only keys present in the incoming bundle are copied across under the event's own
            // names; absent keys leave no entry.
            val schemeBundle = Bundle()
            val collapseKey = bundle.getString("google.c.a.c_id")
            if (collapseKey != null) {
                schemeBundle.putString("_nmid", collapseKey)
            }
            val gCollapseKey = bundle.getString("google.c.a.c_l")
            if (gCollapseKey != null) {
                schemeBundle.putString("_nmn", gCollapseKey)
            }
            val label = bundle.getString("google.c.a.m_l")
            // The label and channel are skipped when empty as well as when null, unlike the two
            // ids above.
            if (!TextUtils.isEmpty(label)) {
                schemeBundle.putString("label", label)
            }
            val gMessageChannel = bundle.getString("google.c.a.m_c")
            if (!TextUtils.isEmpty(gMessageChannel)) {
                schemeBundle.putString("message_channel", gMessageChannel)
            }
            var topic = bundle.getString("from")
            if (topic == null || !topic.startsWith("/topics/")) {
                topic = null
            }
            if (topic != null) {
                schemeBundle.putString("_nt", topic)
            }
            // The timestamp and device-time strings must parse as Int. A bad value such as "12x"
            // is logged and left out, while the rest of the event is still sent.
            val messageTime = bundle.getString("google.c.a.ts")
            if (messageTime != null) {
                try {
                    schemeBundle.putInt("_nmt", messageTime.toInt())
                } catch (e: NumberFormatException) {
                    Log.w("FirebaseMessaging", "Error while parsing timestamp in GCM event", e)
                }
            }
            var useDeviceTime: String? = null
            if (bundle.containsKey("google.c.a.udt")) {
                useDeviceTime = bundle.getString("google.c.a.udt")
            }
            if (useDeviceTime != null) {
                try {
                    schemeBundle.putInt("_ndt", useDeviceTime.toInt())
                } catch (e: NumberFormatException) {
                    Log.w("FirebaseMessaging", "Error while parsing use_device_time in GCM event", e)
                }
            }

            val messageType =
                if (NotificationParams.hasNotificationFlag(bundle)) {
                    "display"
                } else {
                    "data"
                }

            // The message type is attached only to the _nr and _nf events.
            if ("_nr" == event || "_nf" == event) {
                schemeBundle.putString("_nmc", messageType)
            }
            if (Log.isLoggable("FirebaseMessaging", Log.DEBUG)) {
                Log.d(
                    "FirebaseMessaging",
                    "Logging to scion event=$event scionPayload=$schemeBundle"
                )
            }
            // The analytics component is optional; when it is absent, the event is dropped with a
            // warning. A present component is cast to AnalyticsListenerImpl before logging.
            val analytics: AnalyticsListener? =
                AppHolder.getInstance()
                    .getComponent(AnalyticsListener::class.java) as AnalyticsListener?
            if (analytics != null) {
                (analytics as AnalyticsListenerImpl).logEvent("fcm", event, schemeBundle)
            } else {
                Log.w("FirebaseMessaging", "Unable to log event: analytics library is missing")
            }
        }

        @JvmStatic
        @Throws(JSONException::class)
        fun getStringOrNull(obj: JSONObject, property: String): String? {
            // Returns null both when the property is missing and when it holds JSON null; every
            // other value goes through getString.
            return if (obj.has(property) && !obj.isNull(property)) obj.getString(property) else null
        }

        @JvmStatic
        fun performTransaction(
            transaction: RoomTransaction,
            isReadOnly: Boolean,
            inTransaction: Boolean,
            block: ActionConsumer
        ): Any? {
            // ensureReady runs before the check. If a suspending transaction is active, this
            // thread is not inside it and an active transaction is recorded, the call fails
            // through Preconditions. Otherwise the block runs synchronously through
            // BlockingRunner, and its result is returned.
            transaction.ensureReady()
            if (transaction.isTransactionActive() && !transaction.inTransaction() &&
                transaction.activeTransaction.get() != null
            ) {
                Preconditions.fail(
                    "Cannot access database on a different coroutine context " +
                            "inherited from a suspending transaction."
                )
            }
            return BlockingRunner.run(TransactionTask(null, block, transaction, isReadOnly, inTransaction))
        }

        @JvmStatic
        suspend fun executeTransactionWithRetry(
            transaction: RoomTransaction,
            readOnly: Boolean,
            blocking: Transform
        ): Any? {
            // Inside an open, active transaction, the block runs on the connection directly
            // without a context switch. Otherwise it runs under the context from
            // resolveCoroutineScope, which fails if a transaction is active and the caller already
            // carries a TransactionElement.
            if (transaction.isTransactionActive() && transaction.isOpen() && transaction.inTransaction()) {
                return transaction.useConnection(readOnly, ReadBody(null, blocking, transaction, readOnly))
            }
            val context = resolveCoroutineScope(transaction)
            return withContext(context) {
                transaction.useConnection(readOnly, ReadBody(null, blocking, transaction, readOnly))
            }
        }

        @JvmStatic
        fun hasAnalyticsFlag(intent: Intent?): Boolean {
            // Direct-boot intents never report analytics. Otherwise the google.c.a.e extra must be
            // exactly the string "1", so missing extras or any other value give false.
            return if (intent == null || "com.google.firebase.messaging.RECEIVE_DIRECT_BOOT" == intent.action) {
                false
            } else {
                "1" == intent.extras?.getString("google.c.a.e")
            }
        }

        @JvmStatic
        fun CharSequence?.fromHtmlText(): CharSequence? {
            // Only a String is parsed as compact HTML. Any other CharSequence, such as
            // already-styled text, is returned unchanged, and null stays null.
            val html = Html.FROM_HTML_MODE_COMPACT
            return when (this) {
                null -> null
                is String -> Html.fromHtml(this, html)
                else -> this
            }
        }

        @JvmStatic
        fun showErrorToast(context: Context, text: CharSequence) {
            // Blank text, whether empty or whitespace only, shows no toast.
            if (text.isBlank()) {
                return
            }
            // Error and success toasts differ only in ToastStyle; the other request arguments are
            // the same.
            ToastHandler.show(
                ToastRequest(context, ToastStyle.Error, text, 7)
            )
        }

        @JvmStatic
        fun showSuccessToast(context: Context, text: CharSequence) {
            if (text.isBlank()) {
                return
            }
            ToastHandler.show(
                ToastRequest(context, ToastStyle.Success, text, 7)
            )
        }

        /** The warning and success toasts under the names the log dialog calls (a warning shows as an error). */
        @JvmStatic
        fun showWarning(context: Context, text: CharSequence) = showErrorToast(context, text)

        /**
         * Forwards to showSuccessToast, so blank text is ignored here too.
         */
        @JvmStatic
        fun showSuccess(context: Context, text: CharSequence) = showSuccessToast(context, text)

        /** A failure's toast (ActionClickListener kind 1: a link no app opens). */
        @JvmStatic
        fun show(context: Context, text: CharSequence) = showErrorToast(context, text)

        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun withContextAndCall(
            context: CoroutineContext,
            receiver: Any?,
            value: Any?,
            block: Function2<*, Continuation<*>?, *>?,
            completion: Continuation<Any?>,
        ): Any? {
            // The thread context elements for context are installed before the block runs. They
            // are restored in finally, so they are undone whether the block returns, throws or
            // suspends.
            val state = ThreadContextHolder.update(context, value)
            return try {
                val scopedCompletion = ScopedContinuation(completion, context)
                // A block that is no compiled suspend lambda gets its completion wrapped, as stdlib does.
                if (block !is CoroutineStackFrame) {
                    val scopedContext = scopedCompletion.context
                    // An identity check against EmptyCoroutineContext selects
                    // EmptyContextContinuation; any other context is carried by
                    // ContextContinuation.
                    val interceptedCompletion = if (scopedContext === EmptyCoroutineContext) {
                        EmptyContextContinuation(scopedCompletion)
                    } else {
                        ContextContinuation(scopedCompletion, scopedContext)
                    }
                    (block as Function2<Any?, Continuation<Any?>, Any?>).invoke(receiver, interceptedCompletion)
                } else {
                    (block as Function2<Any?, Continuation<Any?>, Any?>).invoke(receiver, scopedCompletion)
                }
            } finally {
                ThreadContextHolder.restore(context, state)
            }
        }

        /**
         * Converts the given uri to a file and throws an exception if the uri is invalid.
         *
         * @param uri The uri to convert
         * @return The file pointed by the uri
         * @throws FileUriException If the uri could not be converted to a file
         */
        @JvmStatic
        @Throws(FileUriException::class)
        fun toFile(uri: Uri): File {
            if (!"file".equals(uri.scheme)) {
                throw FileUriException("Scheme must be 'file'")
            }
            if (!TextUtils.isEmpty(uri.query)) {
                throw FileUriException("Did not expect uri to have query")
            }
            if (!TextUtils.isEmpty(uri.authority)) {
                throw FileUriException("Did not expect uri to have authority")
            }
            // path is asserted non-null, so a file URI with no path throws NullPointerException
            // instead of FileUriException.
            val path = uri.path!!
            return File(path)
        }
    }
}
