package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class MeasurementFlags {
    /** Every flag made so far (MeasurementFlag reads it before each flag). */
    public static final List flags = Collections.synchronizedList(new ArrayList());

    /**
     * Defaults to false when the flag has no other value.
     */
    public static final BooleanFlag disableFirebaseInstanceId = FlagFactoryHolder.factory.createBoolean("measurement.integration.disable_firebase_instance_id", false);
}
