/*
 * Packs many small callbacks into one ActionConsumer. Each instance holds a branch number and one
 * captured object, and invoke casts that object and its argument to the types the branch expects
 * before running that branch. The branches cover remote-config styling of a dialog, the update
 * prompt, dependency-module startup, pruning of daily preferences, segment parsing, WebView
 * teardown, analytics logging and option merging, among others. Branch 3 builds a kind 9 instance
 * itself, so the application context is registered before the app modules load. If kind disagrees
 * with the captured or passed types, the mismatch shows up as a ClassCastException at the casts.
 */
package unnamed

import android.app.Application
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.PorterDuff
import android.os.Bundle
import android.util.Log
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.cardview.widget.CardView
import com.quatanix.DtApplication
import com.quatanix.presentation.ui.MainActivity
import com.google.firebase.analytics.FirebaseAnalytics
import java.util.ArrayList
import java.util.Collections
import java.util.HashSet
import java.util.Objects
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicInteger

/**
 * kind picks the branch in invoke, and captured is the object that branch casts to its receiver
 * type. Both are fixed at construction, so an instance always runs the same branch. Kinds above
 * 19, and negative kinds, fall to the error-reporting branch at the end.
 */
class SwitchDispatcher(@JvmField val kind: Int, @JvmField val captured: Any?) : ActionConsumer {
    /**
     * Only the target is stored. The source argument just selects this overload, and the result is
     * a kind 14 instance that completes the target.
     */
    constructor(target: CompletionTarget, source: CompletionSource) : this(14, target)
    /**
     * Only the fallback options are stored, and the result is a kind 19 merger. mergeContext just
     * selects the overload.
     */
    constructor(mergeContext: MergeContext, fallback: OptionSet) : this(19, fallback)

    /**
     * Side-effect branches return Unit and branch 7 returns null. The other branches return the
     * object they build, look up or supply.
     */
    override fun invoke(value: Any?): Any? {
        val unit = Unit
        val bound = captured
        when (kind) {
            // The identity check returns a fixed placeholder when the element is the collection
            // itself, so rendering a collection that contains itself does not recurse. A null
            // value renders as "null".
            0 -> return if (value === bound) "(this Collection)" else value.toString()
            1 -> {
                val source = bound as OptionSource
                val options = value as OptionSet
                // Builds a fresh task on every call from the captured source and the incoming
                // options.
                return OptionTask(0, source, options)
            }
            2 -> {
                val binding = bound as DialogBinding
                val config = value as ConfigSnapshot
                // Each color entry must be a String that ColorParser accepts. A missing or
                // non-string value fails at the cast.
                val backgroundColor = ColorParser.parse(config.get(ConfigKey.backgroundColor) as String)
                val textColor = ColorParser.parse(config.get(ConfigKey.textColor) as String)
                val accentColor = ColorParser.parse(config.get(ConfigKey.accentColor) as String)
                val buttonColor = ColorParser.parse(config.get(ConfigKey.buttonColor) as String)
                // The radius is truncated to a whole number before it becomes a float, so 12.7
                // turns into 12.0.
                val cornerRadius = (config.get(ConfigKey.buttonRadius) as Number).toInt().toFloat()
                (binding.card as CardView).setCardBackgroundColor(backgroundColor)
                (binding.textPrimary as TextView).setTextColor(textColor)
                (binding.textSecondary as TextView).setTextColor(textColor)
                (binding.progressBar as ProgressBar).indeterminateTintList = ColorStateList.valueOf(accentColor)
                val primaryButton = binding.buttonPrimary as AppCompatButton
                primaryButton.setTextColor(textColor)
                val secondaryButton = binding.buttonSecondary as AppCompatButton
                secondaryButton.setTextColor(textColor)
                (binding.icon as ImageView).setColorFilter(accentColor, PorterDuff.Mode.SRC_IN)
                // Background color and corner radius go through ButtonStyles for both buttons with
                // the same values, so the two buttons always match.
                ButtonStyles.applyBackgroundColor(primaryButton, buttonColor)
                ButtonStyles.applyBackgroundColor(secondaryButton, buttonColor)
                ButtonStyles.applyCornerRadius(primaryButton, cornerRadius)
                ButtonStyles.applyCornerRadius(secondaryButton, cornerRadius)
                return unit
            }
            3 -> {
                val application = bound as DtApplication
                val startup = value as ContainerStartup
                val container = startup.container
                val level = LogLevel.NONE
                val threshold = LogLevel.INFO
                if (level.compareTo(threshold) <= 0) {
                    level.compareTo(threshold)
                }
                // Registers the application context first, then loads the app's modules.
                val contextBinder = SwitchDispatcher(9, application)
                // The fresh module receives the context definitions from the kind 9 branch before
                // it is loaded.
                val module = DependencyModule()
                contextBinder.invoke(module)
                // The context module is loaded on its own with override set to true, ahead of
                // AppModules, so its definitions are already in the container when the app modules
                // load.
                container.loadModules(Lists.of(module), true)
                val modules = AppModules.modules
                val allowOverride = startup.allowOverride
                // Both branches load the same modules with the startup's override flag. The first
                // branch also measures the load from a monotonic mark and converts the time to
                // microseconds.
                if (level.compareTo(threshold) <= 0) {
                    val mark = System.nanoTime() - MonotonicClock.zeroNanos
                    container.loadModules(modules, allowOverride)
                    val duration = TimeMarks.elapsedSince(mark)
                    ((container.registry as InstanceRegistry).instances as ConcurrentHashMap<*, *>).size
                    DurationConverter.toUnits(duration, TimeUnitType.MICROSECONDS)
                } else {
                    container.loadModules(modules, allowOverride)
                }
                return unit
            }
            4 -> {
                val fragment = bound as UpdateFragment
                val config = value as ConfigSnapshot
                val latestVersion = config.get(ConfigKey.latestVersion) as String
                // An empty latest version skips the comparison and dismisses the dialog.
                val isBlank = latestVersion.length == 0
                if (!isBlank) {
                    // Compares the bundled version with the latest one, numeric part by part.
                    val defaultPart = 0
                    // The bundled version is the literal "4.6.3", which splits on dots into 4, 6
                    // and 3. The same literal appears again in the dialog message, so both must
                    // change together.
                    val currentPieces = TextOps.splitOn(TextOps.trimmed("4.6.3").toString(), charArrayOf('.'))
                    val currentParts = ArrayList<Int>(IterableSizes.sizeOrDefault(currentPieces, 10))
                    // Each dot-separated piece keeps only its leading digits, so "5rc1" becomes 5.
                    // A piece whose parse gives null counts as 0.
                    for (piece in currentPieces) {
                        var digits: String = piece
                        val length = digits.length
                        for (position in 0 until length) {
                            if (!Character.isDigit(digits.get(position))) {
                                digits = digits.substring(0, position)
                                break
                            }
                        }
                        val number = TextChecks.parseIntOrNull(digits)
                        currentParts.add(number?.toInt() ?: 0)
                    }
                    // The latest version is parsed the same way as the bundled one, including the
                    // cut at the first non-digit.
                    val latestPieces = TextOps.splitOn(TextOps.trimmed(latestVersion).toString(), charArrayOf('.'))
                    val latestParts = ArrayList<Int>(IterableSizes.sizeOrDefault(latestPieces, 10))
                    for (piece in latestPieces) {
                        var digits: String = piece
                        val length = digits.length
                        var position = 0
                        while (true) {
                            if (position >= length) break
                            if (!Character.isDigit(digits.get(position))) {
                                digits = digits.substring(0, position)
                                break
                            }
                            position++
                        }
                        val number = TextChecks.parseIntOrNull(digits)
                        latestParts.add(number?.toInt() ?: 0)
                    }
                    // Missing trailing parts count as 0, so 4.6 and 4.6.0 compare equal. Against
                    // 4.10, the bundled 4.6.3 differs at index 1 with 6 < 10, and the dialog is
                    // shown. Against 4.6, it differs at index 2 with 3 > 0, so the loop breaks and
                    // the dialog is dismissed.
                    val count = Math.max(currentParts.size, latestParts.size)
                    var index = 0
                    while (index < count) {
                        val current = if (index in 0..currentParts.size - 1) currentParts.get(index) else defaultPart
                        val latest = if (index in 0..latestParts.size - 1) latestParts.get(index) else defaultPart
                        // Only the first differing part decides the outcome. When the bundled part
                        // is larger, the loop breaks without showing anything.
                        if (current != latest) {
                            if (current < latest) {
                                // updateDialog is read again before each use, and every step
                                // tolerates null, so a missing dialog skips only that step.
                                val titleDialog = fragment.updateDialog
                                if (titleDialog != null) {
                                    titleDialog.setTitle(
                                        StringResolver.resolve(AppStrings.updateTitle).asCharSequence() as CharSequence
                                    )
                                }
                                val messageDialog = fragment.updateDialog
                                if (messageDialog != null) {
                                    messageDialog.setMessage(
                                        StringResolver.format(
                                            AppStrings.updateMessage,
                                            *arrayOf<Any?>("4.6.3", latestVersion)
                                        ).asCharSequence() as CharSequence
                                    )
                                }
                                // The button text and click action are set only when the update
                                // URL is non-empty. A click hands the fragment and the URL to a
                                // ClickAction.
                                val updateUrl = config.get(ConfigKey.updateUrl) as String
                                if (updateUrl.length > 0) {
                                    val buttonDialog = fragment.updateDialog
                                    if (buttonDialog != null) {
                                        buttonDialog.setButtonText(
                                            StringResolver.resolve(AppStrings.updateButton).asCharSequence() as CharSequence
                                        )
                                    }
                                    val clickDialog = fragment.updateDialog
                                    if (clickDialog != null) {
                                        clickDialog.setOnClickListener(ClickAction(1, fragment, updateUrl))
                                    }
                                }
                                val shownDialog = fragment.updateDialog
                                shownDialog?.show()
                                return unit
                            }
                            break
                        }
                        index++
                    }
                    // Reached when all parts are equal or the bundled version is newer.
                    fragment.updateDialog?.dismiss()
                    return unit
                }
                fragment.updateDialog?.dismiss()
                return unit
            }
            5 -> {
                val fragment = bound as MenuFragment
                val event = value as UiEvent<*>
                // The event is marked handled before the menu is shown, so a repeated delivery of
                // the same event does not open the menu again.
                if (event.content == MenuAction.ShowMenu && !event.handled) {
                    event.handled = true
                    fragment.menuDialog?.show()
                }
                return unit
            }
            6 -> {
                val serializer = bound as SessionDataSerializer
                val exception = value as androidx.datastore.core.CorruptionException
                // Corrupt session data is not rethrown. A newly generated session becomes the
                // DataStore value, with both other fields null.
                Log.w("FirebaseSessions", "CorruptionException in session data DataStore", exception)
                val session = serializer.sessionGenerator.generate(null)
                return SessionData(session, null, null)
            }
            7 -> {
                val store = bound as DailyUsageStore
                val prefs = value as MutablePrefs
                val countKey = DailyUsageStore.countKey
                val entriesMap = prefs.asMap()
                val preferencesMap = prefs.preferencesMap
                var count = 0L
                // Keeps only today's entry in each set, drops sets without it and stores how many remain.
                for (entry in entriesMap.entries) {
                    // Only set-valued entries are pruned. The Long count entry and any other
                    // non-set values pass through untouched.
                    if (entry.value !is Set<*>) {
                        continue
                    }
                    val key = entry.key
                    val days = entry.value as Set<*>
                    // The day key is recomputed from the current time for each entry.
                    val today = store.dayKey(System.currentTimeMillis())
                    // A set lacking today's key is removed entirely, after checkNotFrozen. For
                    // example, {d1, d2} without today is removed, while {d1, today} is rewritten
                    // as {today}.
                    if (!days.contains(today)) {
                        prefs.checkNotFrozen()
                        preferencesMap.remove(key)
                        continue
                    }
                    // Builds an unmodifiable one-element set holding today's key, which replaces
                    // the entry's old set.
                    val elements = arrayOf<Any?>(today)
                    val set = HashSet<Any?>(1)
                    val element = elements.get(0)
                    Objects.requireNonNull(element)
                    if (!set.add(element)) {
                        ArgumentChecks.fail("duplicate element: ", element)
                        return null
                    }
                    prefs.putUnchecked(key, Collections.unmodifiableSet(set))
                    count++
                }
                // When no set was kept, the count key is removed instead of being stored as 0.
                if (count == 0L) {
                    prefs.checkNotFrozen()
                    preferencesMap.remove(countKey)
                } else {
                    prefs.putUnchecked(countKey, count)
                }
                return null
            }
            8 -> {
                val parser = bound as SegmentParser
                val input = value as String
                // head is the first piece that headSplitter produces from the whole input, prefix
                // included.
                val head = ListOps.first(parser.headSplitter.split(input)) as String
                val defaultValue = parser.defaultValue
                val groupSplitter = parser.groupSplitter
                val itemSplitter = parser.itemSplitter
                val prefix = parser.prefix
                AtomicInteger(-1)
                // The prefix is stripped only when the input starts with it. The remainder is then
                // split into groups.
                val groups = groupSplitter.split(
                    if (TextChecks.hasPrefix(input, prefix, false)) TextOps.withoutPrefix(input, prefix) else input
                )
                val numbers = ArrayList<Int>()
                val collected = numbers
                for (group in groups) {
                    // The first item of each group is dropped, the remaining items are parsed as
                    // integers and non-numeric items are skipped. The numbers keep the order of
                    // their groups.
                    val items = ListOps.drop(1, itemSplitter.split(group))
                    val parsed = ArrayList<Int>()
                    for (item in items) {
                        val number = TextChecks.parseIntOrNull(item)
                        if (number != null) {
                            parsed.add(number)
                        }
                    }
                    ListOps.appendAll(parsed, collected)
                }
                // If no group yields a number, the values become a one-element list holding
                // defaultValue, so the list passed on is never empty.
                val values = if (numbers.isEmpty()) Lists.of(defaultValue) else collected
                val valueSource = IntListSource(0, values)
                val textSource = TextSource(head, 3)
                return ParsedSegments(valueSource, textSource, 2)
            }
            9 -> {
                val rootQualifier = ScopeDefaults.rootQualifier
                val context = bound as Context
                val module = value as DependencyModule
                // An Application context is registered as an Application singleton that also
                // answers for Context. Context is added as a secondary type, and its "class
                // name::qualifier" key is mapped to the same factory.
                val isApplication = context is Application
                val definitionKind = DefinitionKind.Singleton
                if (isApplication) {
                    val contextDefinition = ContextDefinition(context, 0)
                    val definition = Definition(rootQualifier, Application::class, contextDefinition, definitionKind)
                    val factory = SingletonFactory(definition)
                    module.indexPrimaryType(factory)
                    val contextClass = Context::class
                    definition.secondaryTypes = ListOps.plus(definition.secondaryTypes, contextClass)
                    val mappingKey = ClassNames.fullName(contextClass) + "::" + rootQualifier
                    module.mappings.put(mappingKey, factory)
                } else {
                    // Any other context is registered only under Context, with no Application
                    // entry.
                    val contextDefinition = ContextDefinition(context, 1)
                    val definition = Definition(rootQualifier, Context::class, contextDefinition, definitionKind)
                    module.indexPrimaryType(SingletonFactory(definition))
                }
                return unit
            }
            10 -> {
                val activity = bound as MainActivity
                val config = value as ConfigSnapshot
                // switchState must be a Boolean in the snapshot. The toggle is set before the
                // state controller refreshes.
                activity.toggleController().setChecked(config.get(ConfigKey.switchState) as Boolean)
                activity.stateController().refresh()
                return unit
            }
            11 -> {
                val status = bound as ConnectionState
                val state = value as StatusUiState
                val labelKey = status.labelKey()
                val resolved = StringResolver.resolve(labelKey)
                val stringClass = String::class
                val label: String
                // The label comes from the resolved text. The CharSequence path and the failure
                // path depend on which class is requested.
                if (stringClass == String::class) {
                    label = resolved.text as String
                } else if (stringClass == CharSequence::class) {
                    label = resolved.asCharSequence() as String
                } else {
                    Errors.fail(TextUtil.concat("Type ", String::class, " not supported"))
                    return null
                }
                val ordinal = status.ordinal
                // The status ordinal picks the color: ordinal 0 gets one value, ordinal 1 another,
                // and every other ordinal a third.
                val color = if (ordinal != 0) {
                    val nonGreen = if (ordinal != 1) -256 else -65536
                    nonGreen
                } else -16711936
                return LogEntry.copy2(state, label, color, null, null, null, false, 60)
            }
            12 -> {
                val handler = bound as ConfigClickHandler
                // An observer tied to the lifecycle owner is added only while the flag currently
                // reads true.
                if (handler.statusFlag.currentValue() == true) {
                    val observer = ClickObserver(1, handler)
                    handler.statusFlag.addObserver(handler.lifecycleOwner, observer)
                }
                val instance = FirebaseAnalytics.getInstance(handler.context)
                val bundle = Bundle()
                // With no selected config the event is still logged, with an empty bundle.
                val config = handler.selectedConfig.current() as ConfigInfo?
                if (config != null) {
                    val name = config.name
                    bundle.putString("config_name", name)
                    val id = config.id
                    bundle.putLong("config_id", id)
                    val mode = config.mode
                    bundle.putString("config_mode", mode)
                }
                // The event is enqueued as config_click on the client held in the analytics
                // instance's a field.
                val client = instance.a
                client.enqueue(LogEventTask(client, null, "config_click", bundle, false))
                return unit
            }
            // Delegates to the captured lookup. The value must be an Int.
            13 -> return (bound as IndexLookup).lookup(value as Int)
            14 -> {
                val target = bound as CompletionTarget
                // Completes the captured target with null and ignores the value passed in.
                target.complete(null)
                return unit
            }
            15 -> {
                val descriptor = bound as Descriptor
                val index = value as Int
                // Produces "name: display name" for the given element index. An index outside
                // elementNames throws.
                return descriptor.elementNames[index] + ": " + descriptor.elementDescriptor(index).displayName()
            }
            16 -> {
                val holder = bound as ListenerHolder
                val listener = value as ChangeListener
                // Replaces any listener stored earlier.
                holder.listener = listener
                return unit
            }
            17 -> {
                val host = bound as WebViewHost
                val view = value as WebView
                // Teardown order: the view is released from the host's state first and then
                // stopped. It gets plain clients so later callbacks do not reach the old ones,
                // then it is blanked and cleared, and it is destroyed last. It must not be used
                // afterward.
                host.webViewState.release(view)
                view.stopLoading()
                view.setWebChromeClient(WebChromeClient())
                view.setWebViewClient(WebViewClient())
                view.loadUrl("about:blank")
                view.clearHistory()
                view.removeAllViews()
                view.destroy()
                return unit
            }
            18 -> {
                val supplier = bound as ValueSupplier
                // Each call asks the supplier again; no result is cached here.
                return supplier.get()
            }
            19 -> {
                val fallback = bound as OptionSet
                val overrides = value as OptionSet
                // Each field takes the override when it is non-null and the fallback otherwise.
                // The fourth field is always null in the result.
                val core = overrides.core ?: fallback.core
                val primaryText = overrides.primaryText ?: fallback.primaryText
                val secondaryText = overrides.secondaryText ?: fallback.secondaryText
                return OptionSet(core, primaryText, secondaryText, null)
            }
            else -> {
                val reporter = bound as ErrorReporter
                val error = value as Throwable
                val message = error.message
                // A null message shows the generic error string. Any other message, even an empty
                // one, is shown as it is.
                if (message == null) {
                    val resolved = StringResolver.resolve(AppStrings.genericError)
                    val stringClass = String::class
                    val fallbackText: String? = if (stringClass != String::class) {
                        if (stringClass != CharSequence::class) {
                            Errors.fail(TextUtil.concat("Type ", String::class, " not supported"))
                            return null
                        }
                        resolved.asCharSequence() as String?
                    } else {
                        resolved.text as String?
                    }
                    // A null resolved text goes to nullCast and nothing is shown.
                    if (fallbackText == null) {
                        Errors.nullCast("null cannot be cast to non-null type kotlin.String")
                        return null
                    } else {
                        reporter.showError(fallbackText)
                        return unit
                    }
                } else {
                    reporter.showError(message)
                    return unit
                }
            }
        }
    }
}
