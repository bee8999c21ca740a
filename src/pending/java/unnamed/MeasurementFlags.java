package unnamed;

public final class MeasurementFlags {
    /**
     * Defaults to false when the flag has no other value.
     */
    public static final BooleanFlag disableFirebaseInstanceId = FlagFactoryHolder.factory.createBoolean("measurement.integration.disable_firebase_instance_id", false);
}
