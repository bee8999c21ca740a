/*
 * Collects static checks and Android compatibility helpers. The checks test arguments, state,
 * threads, nulls and empty strings, and report through Assertions or Preconditions. Other helpers
 * branch on API level for permissions, broadcast receivers, foreground services and tooltips.
 * Parsers turn map-based service config into policy entries and status-code sets, and pick the
 * first provider a registry knows. Subclasses are writers: writeTo opens a message named by
 * getFieldName, delegates the body to writeValue, and closes the cursor on both success and
 * failure.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.logging.Level;
import java.util.logging.Logger;

public abstract class Preconditions3 {
   /**
    * A zero-length array holds nothing that can change, so one instance can be shared by every
    * caller.
    */
   public static final ChannelSet[] EMPTY_ARRAY = new ChannelSet[0];

   /**
    * Returns null for null input. Otherwise each map must hold exactly one entry whose key is the
    * policy name, and the whole map is passed to ConfigUtils.parseConfig with that name. A map
    * with zero or two keys throws RuntimeException reporting the count, so one bad entry fails the
    * whole list. The result keeps input order and is read-only.
    */
   public static List parseLoadBalancingConfigs(List configs) {
      if (configs == null) {
         return null;
      } else {
         ArrayList result = new ArrayList();

         for (Map config : (List<Map>) configs) {
            if (config.size() != 1) {
               throw new RuntimeException("There are " + config.size() + " fields in a LoadBalancingConfig object. Exactly one is expected. Config=" + config);
            }

            // The size check above guarantees one entry, so the first key is the only key and
            // names the policy.
            String policyName = (String) ((Map.Entry) config.entrySet().iterator().next()).getKey();
            result.add(new PolicyEntry(policyName, ConfigUtils.parseConfig(policyName, config)));
         }

         return Collections.unmodifiableList(result);
      }
   }

   /**
    * The record and the current TaskContext are captured on the caller's thread before execute, so
    * the logging itself runs wherever the executor schedules LogRecordTask.
    */
   public static final void logAsync(Level level, Executor executor, Exception exception, String message, Object... args) {
      LogRecord record = new LogRecord(level, exception, message, args, 10, false);
      int logLevel = LogConstants.LEVEL;
      TaskContext context = ContextProvider.get();
      SerializableHolder holder = new SerializableHolder();
      executor.execute(new LogRecordTask(holder, context, record));
   }

   /**
    * The default from ContextDefaults is added only when the context has nothing under KIND_NINE;
    * a context that already has an element there is wrapped unchanged.
    */
   public static final ContextWrapper wrapWithDefaultContext(BaseContext context) {
      BaseContext resolved;
      if (context.get(ContextKeys.KIND_NINE) == null) {
         resolved = context.with(ContextDefaults.get());
      } else {
         resolved = context;
      }

      return new ContextWrapper(resolved);
   }

   /**
    * Reports through Assertions.fail, and the message is built by the caller whether or not the
    * check fails.
    */
   public static void checkArgument(String message, boolean condition) {
      if (!condition) {
         Assertions.fail(message);
      }

   }

   public static void checkState(boolean condition) {
      if (!condition) {
         Assertions.fail();
      }

   }

   /**
    * Compares Looper identities, so the check passes only when the calling thread's looper is the
    * handler's own looper. A thread with no looper appears as "null current looper" in the
    * message.
    */
   public static void checkOnHandlerThread(Handler handler) {
      Looper looper = Looper.myLooper();
      if (looper != handler.getLooper()) {
         String currentName;
         if (looper != null) {
            currentName = looper.getThread().getName();
         } else {
            currentName = "null current looper";
         }

         String expectedName = handler.getLooper().getThread().getName();
         int expectedLength = String.valueOf(expectedName).length();
         // The fixed text is 35 chars: "Must be called on " is 18 and " thread, but got " is 17,
         // and 1 more covers the period. For example, names "main" and "worker" give 4 + 6 + 35 +
         // 1 = 46.
         int capacity = String.valueOf(currentName).length() + (expectedLength + 35) + 1;
         StringBuilder builder = new StringBuilder(capacity);
         StringUtils.appendAll(builder, "Must be called on ", expectedName, " thread, but got ", currentName);
         builder.append(".");
         throw new IllegalStateException(builder.toString());
      }
   }

   /**
    * TextUtils.isEmpty treats null and "" alike, so both fail, while a string of only spaces
    * passes.
    */
   public static void checkNotEmpty(String value) {
      if (TextUtils.isEmpty(value)) {
         Assertions.fail("Given String is empty or null");
      }

   }

   /**
    * Delegates so that both overloads share one check.
    */
   public static void checkNotEmpty(String value, String message) {
      checkNotEmptyWithMessage(value, message);
   }

   public static void checkNotEmptyWithMessage(String value, String message) {
      if (TextUtils.isEmpty(value)) {
         Assertions.fail(message);
      }

   }

   /**
    * A thread with no looper passes, because Looper.myLooper() returns null there and cannot equal
    * the main looper.
    */
   public static void checkNotOnMainThread(String message) {
      if (Looper.getMainLooper() == Looper.myLooper()) {
         Preconditions.fail(message);
      }

   }

   /**
    * Reports through Preconditions.failNull with a fixed message rather than a caller-supplied
    * one.
    */
   public static void checkNotNull(Object reference) {
      if (reference == null) {
         Preconditions.failNull("null reference");
      }

   }

   public static void checkNotNullWithMessage(String message, Object reference) {
      if (reference == null) {
         Preconditions.failNull(message);
      }

   }

   /**
    * Returns 0 for granted and -1 for denied, as PackageManager does. Before API 33,
    * POST_NOTIFICATIONS is not a runtime permission, so it is answered from whether notifications
    * are enabled. Any other permission, and every permission from API 33 on, goes to
    * Context.checkPermission for this process's pid and uid. A null permission reports through
    * failNull and returns 0 if that call returns.
    */
   public static int checkSelfPermissionCompat(Context context, String permission) {
      if (permission == null) {
         Preconditions.failNull("permission must be non-null");
         return 0;
      } else {
         return Build.VERSION.SDK_INT < 33 && TextUtils.equals("android.permission.POST_NOTIFICATIONS", permission) ? (!(new NotificationHelper(context)).manager.areNotificationsEnabled() ? -1 : 0) : context.checkPermission(permission, android.os.Process.myPid(), android.os.Process.myUid());
      }
   }

   /**
    * Same test as checkArgument, but reports through Preconditions.fail rather than
    * Assertions.fail.
    */
   public static void checkArgumentOrThrow(String message, boolean condition) {
      if (!condition) {
         Preconditions.fail(message);
      }

   }

   /**
    * Reads a list under key and maps each element to a StatusCode, from either a Double or an enum
    * constant name. Returns null when ConfigUtils finds no list, and an empty read-only set for an
    * empty list. Repeated codes collapse to one because the result is an EnumSet.
    */
   public static Set parseStatusCodes(String key, Map config) {
      List codes = ConfigUtils.getList(key, config);
      if (codes == null) {
         return null;
      } else {
         EnumSet result = EnumSet.noneOf(StatusCode.class);

         for (Object code : codes) {
            StatusCode statusCode;
            if (code instanceof Double) {
               Double number = (Double) code;
               // Truncating to int and comparing back rejects fractions: 14.0 passes as 14, while
               // 14.5 truncates to 14, compares unequal and fails the integral check.
               int intValue = number.intValue();
               double truncated = intValue;
               double doubleValue = number;
               boolean valid = false;
               ResultUtils.check(code, "Status code %s is not integral", truncated == doubleValue);
               // The valid check passes only when the looked-up code's value equals the input
               // number.
               statusCode = Status.fromCode(intValue).code;
               if (statusCode.value == number.intValue()) {
                  valid = true;
               }

               ResultUtils.check(code, "Status code %s is not valid", valid);
            } else {
               // Anything other than a Double or a String throws StatusException with 8 and the
               // element's class in the message.
               if (!(code instanceof String)) {
                  throw new StatusException("Can not convert status code " + code + " to Status.Code, because its type is " + String.valueOf(code.getClass()), 8);
               }

               try {
                  // valueOf needs the exact constant name, so a lowercase spelling fails; its
                  // IllegalArgumentException becomes the cause of a StatusException with 8.
                  statusCode = StatusCode.valueOf((String) code);
               } catch (IllegalArgumentException e) {
                  throw new StatusException(8, "Status code " + code + " is not valid", e);
               }
            }

            result.add(statusCode);
         }

         return Collections.unmodifiableSet(result);
      }
   }

   /**
    * The loadBalancingConfig list wins. The single loadBalancingPolicy string applies only when
    * that list is absent or empty. It is lowercased with Locale.ROOT so the result does not vary
    * with the device locale, then wrapped as a one-key map with an empty config: "ROUND_ROBIN"
    * becomes {round_robin={}}. With neither key the result is an empty read-only list.
    */
   public static List parseServiceConfigLbPolicies(Map serviceConfig) {
      ArrayList result = new ArrayList();
      if (serviceConfig.containsKey("loadBalancingConfig")) {
         List configs = ConfigUtils.getList("loadBalancingConfig", serviceConfig);
         if (configs == null) {
            configs = null;
         } else {
            ConfigUtils.validateList(configs);
         }

         result.addAll(configs);
      }

      if (result.isEmpty()) {
         String policy = ConfigUtils.getString("loadBalancingPolicy", serviceConfig);
         if (policy != null) {
            result.add(Collections.singletonMap(policy.toLowerCase(Locale.ROOT), Collections.EMPTY_MAP));
         }
      }

      return Collections.unmodifiableList(result);
   }

   /**
    * continuation.getClass() throws NullPointerException for null before any work. An input that
    * is not a BaseContinuation is returned unchanged. When the context has no interceptor, the
    * base itself is cached as intercepted, so later calls return it at once without reading the
    * context again.
    */
   public static Continuation resolveDelegate(Continuation continuation) {
      continuation.getClass();
      BaseContinuation base;
      if (continuation instanceof BaseContinuation) {
         base = (BaseContinuation) continuation;
      } else {
         base = null;
      }

      if (base != null) {
         continuation = base.intercepted;
         if (continuation == null) {
            // Wraps the continuation with the context's interceptor once and caches the result.
            Interceptor interceptor = (Interceptor) base.getContext().get(ContextKeys.INTERCEPTOR);
            Continuation resolved;
            if (interceptor != null) {
               resolved = new InterceptedContinuation(interceptor, base);
            } else {
               resolved = base;
            }

            base.intercepted = resolved;
            return resolved;
         }
      }

      return continuation;
   }

   /**
    * Builds the permission name from the application package name and returns it when
    * LogFormatter.checkPermission gives 0. On API 29 and above, a failed check retries with
    * getOpPackageName, which can differ from the application package name. If neither name passes,
    * a warning is logged through Assertions.warn and null is returned.
    */
   public static String getDynamicReceiverPermission(Context context) {
      String permission = context.getApplicationContext().getPackageName() + ".DYNAMIC_RECEIVER_NOT_EXPORTED_PERMISSION";
      if (LogFormatter.checkPermission(context, permission) != 0) {
         if (Build.VERSION.SDK_INT >= 29) {
            permission = context.getOpPackageName() + ".DYNAMIC_RECEIVER_NOT_EXPORTED_PERMISSION";
            if (LogFormatter.checkPermission(context, permission) == 0) {
               return permission;
            }
         }

         Assertions.warn(StringUtils.format("Permission ", permission, " is required by your application to receive broadcasts, please add it to your manifest"));
         return null;
      } else {
         return permission;
      }
   }

   /**
    * Bit 2 marks RECEIVER_EXPORTED and bit 4 marks RECEIVER_NOT_EXPORTED, and exactly one must be
    * set. For example, flags 2 or 4 proceed, while 0 or 6 fail before anything is registered.
    */
   public static void registerReceiverCompat(Context context, BroadcastReceiver receiver, IntentFilter filter, int flags) {
      int exported = flags & 2;
      if (exported == 0 && (flags & 4) == 0) {
         Assertions.fail("One of either RECEIVER_EXPORTED or RECEIVER_NOT_EXPORTED is required");
      } else if (exported != 0 && (flags & 4) != 0) {
         Assertions.fail("Cannot specify both RECEIVER_EXPORTED and RECEIVER_NOT_EXPORTED");
      } else {
         int sdkInt = Build.VERSION.SDK_INT;
         if (sdkInt >= 33) {
            CompatApi.registerReceiver33(context, receiver, filter, flags);
         } else if (sdkInt >= 26 && (flags & 4) == 0) {
            CompatApi.registerReceiver26(context, receiver, filter, flags);
         } else {
            // Below API 33, "not exported" is expressed by requiring the dynamic receiver
            // permission.
            if ((flags & 4) != 0) {
               context.registerReceiver(receiver, filter, getDynamicReceiverPermission(context), (Handler) null);
               return;
            }

            context.registerReceiver(receiver, filter, (String) null, (Handler) null);
         }

      }
   }

   /**
    * Math.round rounds half up, so 2.5f gives 3 and -2.5f gives -2, and values outside int range
    * clamp to Integer.MIN_VALUE or MAX_VALUE. NaN reports through Assertions.fail and returns 0 if
    * that call returns.
    */
   public static int roundToInt(float value) {
      if (!Float.isNaN(value)) {
         return Math.round(value);
      } else {
         Assertions.fail("Cannot round NaN value.");
         return 0;
      }
   }

   /**
    * Walks the entries in order and uses the first one whose name the registry knows; names
    * skipped before it are logged at FINEST. If that provider's create reports an error, the error
    * result is returned and later entries are never tried. If no name resolves, the result is
    * UNAVAILABLE with every name listed, e.g. "None of [a, b] specified by Service Config are
    * available."; an empty list gives "None of []".
    */
   public static ProviderResult selectAvailableProvider(List entries, ProviderRegistry registry) {
      ArrayList unavailable = new ArrayList();

      for (PolicyEntry entry : (List<PolicyEntry>) entries) {
         String name = entry.name;
         Session provider = registry.getProvider(name);
         if (provider == null) {
            unavailable.add(name);
         } else {
            if (!unavailable.isEmpty()) {
               Logger.getLogger(Preconditions3.class.getName()).log(Level.FINEST, "{0} specified by Service Config are not available", unavailable);
            }

            ProviderResult parsed = provider.create(entry.config);
            if (parsed.error != null) {
               return parsed;
            }

            PolicyConfig policyConfig = new PolicyConfig(provider, parsed.config);
            return new ProviderResult(policyConfig);
         }
      }

      Status status = Status.UNAVAILABLE.withDescription("None of " + unavailable + " specified by Service Config are available.");
      return new ProviderResult(status);
   }

   /**
    * API 26 and above uses the platform tooltip. Below that, any hover popup anchored on this view
    * is cleared first. Empty or null text then hides this view's long-press popup and removes its
    * long-click and hover listeners, while other text creates a TooltipCompat for the view and
    * keeps no reference to it.
    */
   public static void setTooltipText(View view, CharSequence text) {
      if (Build.VERSION.SDK_INT >= 26) {
         TooltipApi26.setTooltipText(view, text);
      } else {
         TooltipCompat hoverPopup = TooltipCompat.hoverPopup;
         if (hoverPopup != null && hoverPopup.view == view) {
            TooltipCompat.setHoverPopup((TooltipCompat) null);
         }

         if (TextUtils.isEmpty(text)) {
            TooltipCompat longPressPopup = TooltipCompat.longPressPopup;
            if (longPressPopup != null && longPressPopup.view == view) {
               longPressPopup.hide();
            }

            view.setOnLongClickListener((View.OnLongClickListener) null);
            view.setLongClickable(false);
            view.setOnHoverListener((View.OnHoverListener) null);
         } else {
            new TooltipCompat(view, text);
         }

      }
   }

   /**
    * From API 26, apps in the background may not start services with startService, so the
    * foreground-service call is used there; the started service must then call startForeground.
    */
   public static void startServiceCompat(Context context, Intent intent) {
      if (Build.VERSION.SDK_INT >= 26) {
         CompatApi.startForegroundService(context, intent);
      } else {
         context.startService(intent);
      }

   }

   /**
    * writer.getClass() throws NullPointerException for a null writer first, and a null value
    * writes nothing and opens no message. Otherwise the cursor is closed exactly once. On failure
    * it is closed with the exception, which is then rethrown; on success it is closed with null
    * after finish.
    */
   public void writeTo(MessageWriter writer, Object value) throws IOException {
      writer.getClass();
      if (value == null) {
         return;
      }

      CursorWrapper cursor = writer.beginMessage(this.getFieldName());
      try {
         this.writeValue(cursor, value);
         // finish runs only after writeValue returns normally, so a message whose body failed is
         // closed without being finished.
         cursor.finish();
      } catch (Throwable e) {
         try {
            throw e;
         } finally {
            BaseLogger.closeQuietly(cursor, e);
         }
      }

      BaseLogger.closeQuietly(cursor, (Throwable) null);
   }

   /**
    * No-op here; subclasses may override it.
    */
   public void onFlagChanged(boolean enabled) {
   }

   /**
    * Writes the body into the cursor that writeTo opened; writeTo does the finishing and closing.
    */
   public abstract void writeValue(CursorWrapper cursor, Object value) throws IOException;

   public abstract List filter(List values, String name);

   /**
    * Supplies the name under which writeTo begins each message.
    */
   public abstract String getFieldName();

   public abstract void setOptional(boolean optional);

    /**
     * CoroutineScope(context) of Firebase Sessions' background context, which SessionInitializer types as CoroutineEnv:
     * the build's CoroutineEnv is a holder of constants, not a coroutine context.
     */
    public static Object create(CoroutineEnv context) {
        // Every call throws, so no caller ever receives a scope object from this method.
        throw new UnsupportedOperationException("CoroutineEnv is not a coroutine context");
    }
}
