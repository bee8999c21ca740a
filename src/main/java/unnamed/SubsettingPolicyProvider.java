/*
 * Load-balancer provider named "random_subsetting_experimental". It creates SubsettingBalancer
 * instances and turns a raw config map into a SubsettingConfig holding a positive subset size and
 * the parsed child policy. parseConfig reports parse failures as a ConfigResult carrying an error
 * status.
 */
package unnamed;

import java.util.List;
import java.util.Map;

public final class SubsettingPolicyProvider extends ChildFactory {
    public SubsettingPolicyProvider() {
    }

    @Override
    public final String policyName() {
        return "random_subsetting_experimental";
    }

    @Override
    public final Balancer newBalancer(BalancerHelper helper) {
        return new SubsettingBalancer(helper);
    }

    @Override
    public final ConfigResult parseConfig(Map config) {
        // RuntimeExceptions from the parser become an error status with the exception as its
        // cause. Examples are the ClassCastException and IllegalArgumentException thrown for a bad
        // subsetSize.
        try {
            return parseSubsettingConfig(config);
        } catch (RuntimeException e) {
            RpcStatus status = RpcStatus.ERROR.withCause(e).withDescription("Failed parsing configuration for " + this.policyName());
            return new ConfigResult(status);
        }
    }

    /**
     * A Double must hold a whole number: 3.0 gives 3, while 3.5 throws ClassCastException. A
     * String must parse as a long, so "3" gives 3. Any other type throws IllegalArgumentException.
     */
    public static ConfigResult parseSubsettingConfig(Map config) {
        Long subsetSize;
        if (!config.containsKey("subsetSize")) {
            // A missing key throws nothing here; it is reported below as a "Subset size missing"
            // error status.
            subsetSize = null;
        } else {
            Object value = config.get("subsetSize");
            if (value instanceof Double) {
                Double number = (Double) value;
                long longValue = number.longValue();
                if (longValue != number.doubleValue()) {
                    throw new ClassCastException("Number expected to be long: " + number);
                }
                subsetSize = longValue;
            } else {
                if (!(value instanceof String)) {
                    throw new IllegalArgumentException(String.format("value '%s' for key '%s' is not a long integer", value,
                            "subsetSize"));
                }
                try {
                    subsetSize = Long.parseLong((String) value);
                } catch (NumberFormatException e) {
                    throw new IllegalArgumentException(String.format("value '%s' for key '%s' is not a long integer", value,
                            "subsetSize"));
                }
            }
        }

        if (subsetSize == null) {
            RpcStatus status = RpcStatus.ERROR.withDescription("Subset size missing in " + "random_subsetting_experimental" + ", LB policy config=" + config);
            return new ConfigResult(status);
        } else {
            // childPolicy may be absent. A non-null list is checked with checkObjectList before
            // ChildPolicyParser receives it.
            List childPolicies = CommonUtils.getList("childPolicy", config);
            if (childPolicies != null) {
                CommonUtils.checkObjectList(childPolicies);
            }

            ConfigResult childResult = ChildPolicyParser.parseChildPolicies(childPolicies);
            RpcStatus childError = childResult.error;
            // A child parse error becomes the cause of a status that names this policy and the
            // whole config.
            if (childError != null) {
                RpcStatus status = RpcStatus.ERROR.withDescription("Failed to parse child in " + "random_subsetting_experimental" + ", LB policy config=" + config);
                return new ConfigResult(status.withCause(childError.toException()));
            } else {
                long size = subsetSize;
                // Zero or negative sizes fail this check. The long is then narrowed to an int by
                // Checks.checkedCast.
                Checks.checkArgument("Subset size must be greater than 0", size > 0L);
                int intSize = Checks.checkedCast(size);
                Object childConfig = childResult.config;
                Checks.checkNotNull("childConfig", childConfig);
                Checks.checkState("Subset size must be set before building the config", intSize != 0);
                return new ConfigResult(new SubsettingConfig(intSize, childConfig));
            }
        }
    }
}
