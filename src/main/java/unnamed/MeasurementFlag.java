/*
 * Names a set of measurement configuration flags as singleton instances, told apart only by id,
 * each tied to one flag name in the measurement namespace. value() reads the current value of one
 * flag on demand by switching on id. Most cases look up a string or long flag from
 * StableFlags.factory, and three read from TestFlags.factory. The double flag is created lazily in
 * a shared AtomicReferenceArray slot.
 */
package unnamed;

import java.util.List;
import java.util.concurrent.atomic.AtomicReferenceArray;

public final class MeasurementFlag implements ValueProvider, Acceptor {

    /**
     * The constructor argument is the switch key used by value(). Ids 0 to 21 and 23 to 29 are in
     * use, so the constants must keep these exact numbers.
     */
    public static final MeasurementFlag SGTM_UPLOAD_APPS_LIST = new MeasurementFlag(0);
    public static final MeasurementFlag SGTM_UPLOAD_RETRY_INTERVAL = new MeasurementFlag(1);
    public static final MeasurementFlag SGTM_UPLOAD_RETRY_MAX_WAIT = new MeasurementFlag(2);
    public static final MeasurementFlag SGTM_BATCH_RETRY_MAX_WAIT = new MeasurementFlag(3);
    public static final MeasurementFlag SGTM_MAX_QUEUED_BATCHES = new MeasurementFlag(4);
    public static final MeasurementFlag SGTM_MIN_DELAY_AFTER_STARTUP = new MeasurementFlag(5);
    public static final MeasurementFlag SGTM_MIN_DELAY_AFTER_BACKGROUND = new MeasurementFlag(6);
    public static final MeasurementFlag CONFIG_CACHE_TIME = new MeasurementFlag(7);
    public static final MeasurementFlag UPLOAD_WINDOW_INTERVAL = new MeasurementFlag(8);
    public static final MeasurementFlag REALTIME_UPLOAD_INTERVAL = new MeasurementFlag(9);
    public static final MeasurementFlag UPLOAD_MINIMUM_DELAY = new MeasurementFlag(10);
    public static final MeasurementFlag STALE_DATA_DELETION_INTERVAL = new MeasurementFlag(11);
    public static final MeasurementFlag INITIAL_UPLOAD_DELAY_TIME = new MeasurementFlag(12);
    public static final MeasurementFlag UPLOAD_RETRY_TIME = new MeasurementFlag(13);
    public static final MeasurementFlag UPLOAD_MAX_QUEUE_TIME = new MeasurementFlag(14);
    public static final MeasurementFlag MAX_CURRENCY_TRACKED = new MeasurementFlag(15);
    public static final MeasurementFlag SERVICE_CLIENT_IDLE_DISCONNECT_MILLIS = new MeasurementFlag(16);
    public static final MeasurementFlag BOOLEAN_TEST_FLAG = new MeasurementFlag(17);
    public static final MeasurementFlag CONFIG_URL_AUTHORITY = new MeasurementFlag(18);
    public static final MeasurementFlag CACHED_LONG_FLAG = new MeasurementFlag(19);
    public static final MeasurementFlag DOUBLE_FLAG = new MeasurementFlag(20);
    public static final MeasurementFlag MAX_ITEM_SCOPED_CUSTOM_PARAMETERS = new MeasurementFlag(21);
    /**
     * No constant uses id 22. Any id without its own case, 29 included, falls to the default
     * branch and returns the query-parameters-to-remove string.
     */
    public static final MeasurementFlag ATTRIBUTION_CACHE_TTL = new MeasurementFlag(23);
    public static final MeasurementFlag MAX_BUNDLES = new MeasurementFlag(24);
    public static final MeasurementFlag MAX_DAILY_DCU_REALTIME_EVENTS = new MeasurementFlag(25);
    public static final MeasurementFlag RB_ATTRIBUTION_URI_AUTHORITY = new MeasurementFlag(26);
    public static final MeasurementFlag SESSION_ENGAGEMENT_INTERVAL = new MeasurementFlag(27);
    public static final MeasurementFlag RB_ATTRIBUTION_USER_PROPERTIES = new MeasurementFlag(28);
    public static final MeasurementFlag RB_ATTRIBUTION_QUERY_PARAMETERS_TO_REMOVE = new MeasurementFlag(29);

    /**
     * Chooses the branch in value(). It is fixed at construction and is the only state each
     * instance holds.
     */
    public final int id;

    public MeasurementFlag(int i) {
        id = i;
    }

    @Override
    public Object value() {
        List list;
        // Each case ends in a return, so no case falls through into the next.
        switch (id) {
            case 0:
                list = MeasurementFlags.flags; // not used
                // Each stable branch first calls StableFlagHolder.supplier.get() and discards the
                // result, then reads from StableFlags.factory. Test branches do the same with
                // TestFlagHolder and TestFlags.
                StableFlagHolder.supplier.get();
                // String flags are requested as stringFlag(int, name, string) and long flags as
                // longFlag(long, name, int). The argument order differs between the two, so a new
                // case must follow the matching shape.
                return (String) StableFlags.factory.stringFlag(
                    44, "measurement.sgtm.service_upload_apps_list", "").get();
            case 1:
                list = MeasurementFlags.flags; // not used
                StableFlagHolder.supplier.get();
                return (Long) StableFlags.factory.longFlag(
                    600000L, "measurement.sgtm.upload.retry_interval", 51).get();
            case 2:
                list = MeasurementFlags.flags; // not used
                StableFlagHolder.supplier.get();
                return (Long) StableFlags.factory.longFlag(
                    21600000L, "measurement.sgtm.upload.retry_max_wait", 52).get();
            case 3:
                list = MeasurementFlags.flags; // not used
                StableFlagHolder.supplier.get();
                return (Long) StableFlags.factory.longFlag(
                    21600000L, "measurement.sgtm.batch.retry_max_wait", 43).get();
            case 4:
                list = MeasurementFlags.flags; // not used
                StableFlagHolder.supplier.get();
                // The Long is narrowed with (int) and returned boxed as an Integer, not a Long;
                // ids 4, 15, 21, 24 and 25 do this. A flag value outside int range would wrap, so
                // 4294967297 becomes 1.
                return (int) ((Long) StableFlags.factory.longFlag(
                    5000L, "measurement.sgtm.upload.max_queued_batches", 47).get()).longValue();
            case 5:
                list = MeasurementFlags.flags; // not used
                StableFlagHolder.supplier.get();
                return (Long) StableFlags.factory.longFlag(
                    5000L, "measurement.sgtm.upload.min_delay_after_startup", 50).get();
            case 6:
                list = MeasurementFlags.flags; // not used
                StableFlagHolder.supplier.get();
                return (Long) StableFlags.factory.longFlag(
                    600000L, "measurement.sgtm.upload.min_delay_after_background", 48).get();
            case 7:
                list = MeasurementFlags.flags; // not used
                StableFlagHolder.supplier.get();
                return (Long) StableFlags.factory.longFlag(
                    86400000L, "measurement.config.cache_time", 5).get();
            case 8:
                list = MeasurementFlags.flags; // not used
                StableFlagHolder.supplier.get();
                return (Long) StableFlags.factory.longFlag(
                    3600000L, "measurement.upload.window_interval", 79).get();
            case 9:
                list = MeasurementFlags.flags; // not used
                StableFlagHolder.supplier.get();
                return (Long) StableFlags.factory.longFlag(
                    10000L, "measurement.upload.realtime_upload_interval", 33).get();
            case 10:
                list = MeasurementFlags.flags; // not used
                StableFlagHolder.supplier.get();
                return (Long) StableFlags.factory.longFlag(
                    500L, "measurement.upload.minimum_delay", 28).get();
            case 11:
                list = MeasurementFlags.flags; // not used
                StableFlagHolder.supplier.get();
                return (Long) StableFlags.factory.longFlag(
                    86400000L, "measurement.upload.stale_data_deletion_interval", 53).get();
            case 12:
                list = MeasurementFlags.flags; // not used
                StableFlagHolder.supplier.get();
                return (Long) StableFlags.factory.longFlag(
                    15000L, "measurement.upload.initial_upload_delay_time", 64).get();
            case 13:
                list = MeasurementFlags.flags; // not used
                StableFlagHolder.supplier.get();
                return (Long) StableFlags.factory.longFlag(
                    1800000L, "measurement.upload.retry_time", 77).get();
            case 14:
                list = MeasurementFlags.flags; // not used
                StableFlagHolder.supplier.get();
                return (Long) StableFlags.factory.longFlag(
                    518400000L, "measurement.upload.max_queue_time", 73).get();
            case 15:
                list = MeasurementFlags.flags; // not used
                StableFlagHolder.supplier.get();
                return (int) ((Long) StableFlags.factory.longFlag(
                    4L, "measurement.lifetimevalue.max_currency_tracked", 17).get()).longValue();
            case 16:
                list = MeasurementFlags.flags; // not used
                StableFlagHolder.supplier.get();
                return (Long) StableFlags.factory.longFlag(
                    5000L, "measurement.service_client.idle_disconnect_millis", 36).get();
            case 17:
                list = MeasurementFlags.flags; // not used
                // Ids 17, 19 and 20 read from the test factory instead of the stable one.
                TestFlagHolder.supplier.get();
                // booleanFlag takes (int, name, boolean), a third argument shape beside the string
                // and long ones.
                return (Boolean) TestFlags.factory.booleanFlag(
                    0, "measurement.test.boolean_flag", false).get();
            case 18:
                list = MeasurementFlags.flags; // not used
                StableFlagHolder.supplier.get();
                return (String) StableFlags.factory.stringFlag(
                    7, "measurement.config.url_authority", "app-measurement.com").get();
            case 19:
                list = MeasurementFlags.flags; // not used
                TestFlagHolder.supplier.get();
                // The long test flag passes -1L with its name, the only negative literal among the
                // long cases.
                return (Long) TestFlags.factory.longFlag(
                    -1L, "measurement.test.cached_long_flag", 1).get();
            case 20:
                {
                    list = MeasurementFlags.flags; // not used
                    TestFlagHolder.supplier.get();
                    FlagFactory factory = TestFlags.factory;
                    // The double flag has no factory helper. It lives in slot 2 of the factory's
                    // flags array and is built on first use from the configured FlagSource.
                    AtomicReferenceArray flags = (AtomicReferenceArray) factory.flags;
                    // Every call rereads slot 2, so once the flag exists later calls go straight
                    // to its get().
                    FlagValue flag = (FlagValue) flags.get(2);
                    if (flag == null) {
                        // Create the flag lazily and publish it unless another thread already did
                        FlagSource source = (FlagSource) ((FlagConfigHolder) factory.configHolder).source;
                        flag = new DoubleFlag("measurement.test.double_flag", source);
                        // compareAndSet installs the new flag only if the slot is still empty,
                        // then returns that flag's value. If another thread won, the loop ends
                        // once the slot is non-null and the winner's flag is read in its place. So
                        // only the first DoubleFlag stored from an empty slot is kept, and a
                        // failed attempt that still sees null is retried.
                        do {
                            if (flags.compareAndSet(2, null, flag)) {
                                return (Double) flag.get();
                            }
                        } while (flags.get(2) == null);
                        flag = (FlagValue) flags.get(2);
                        // getClass() acts as a null check on the flag read back from the slot.
                        flag.getClass();
                    }
                    return (Double) flag.get();
                }
            case 21:
                list = MeasurementFlags.flags; // not used
                StableFlagHolder.supplier.get();
                return (int) ((Long) StableFlags.factory.longFlag(
                    27L, "measurement.upload.max_item_scoped_custom_parameters", 23).get()).longValue();
            case 23:
                list = MeasurementFlags.flags; // not used
                StableFlagHolder.supplier.get();
                return (Long) StableFlags.factory.longFlag(
                    604800000L, "measurement.sdk.attribution.cache.ttl", 61).get();
            case 24:
                list = MeasurementFlags.flags; // not used
                StableFlagHolder.supplier.get();
                return (int) ((Long) StableFlags.factory.longFlag(
                    100L, "measurement.upload.max_bundles", 67).get()).longValue();
            case 25:
                list = MeasurementFlags.flags; // not used
                StableFlagHolder.supplier.get();
                return (int) ((Long) StableFlags.factory.longFlag(
                    1L, "measurement.dma_consent.max_daily_dcu_realtime_events", 18).get()).longValue();
            case 26:
                list = MeasurementFlags.flags; // not used
                StableFlagHolder.supplier.get();
                // Ids 18 and 26 pass a host name string with the flag name, while ids 0 and 29
                // pass an empty string.
                return (String) StableFlags.factory.stringFlag(
                    56, "measurement.rb.attribution.uri_authority", "google-analytics.com").get();
            case 27:
                list = MeasurementFlags.flags; // not used
                StableFlagHolder.supplier.get();
                return (Long) StableFlags.factory.longFlag(
                    3600000L, "measurement.session.engagement_interval", 12).get();
            case 28:
                list = MeasurementFlags.flags; // not used
                StableFlagHolder.supplier.get();
                return (String) StableFlags.factory.stringFlag(
                    80, "measurement.rb.attribution.user_properties", "_npa,npa|_fot,fot").get();
            default:
                list = MeasurementFlags.flags; // not used
                StableFlagHolder.supplier.get();
                return (String) StableFlags.factory.stringFlag(
                    59, "measurement.rb.attribution.query_parameters_to_remove", "").get();
        }
    }

    @Override
    public void consume(Object event) {
        LocationResultEvent result = (LocationResultEvent) event;
    }
}
