/*
 * Pairs a required child factory with an optional child config as an immutable value. equals and
 * hashCode both use the two fields, and toString prints them under the label
 * GracefulSwitchLoadBalancer.Config.
 */
package unnamed;

import java.util.Objects;

public final class GracefulSwitchConfig {
    public final ChildFactory childFactory;
    public final Object childConfig;

    public GracefulSwitchConfig(ChildFactory childFactory, Object childConfig) {
        Checks.notNull("childFactory", childFactory);
        this.childFactory = childFactory;
        this.childConfig = childConfig;
    }

    @Override
    public final String toString() {
        FieldsPrinter printer = new FieldsPrinter("GracefulSwitchLoadBalancer.Config");
        printer.add("childFactory", this.childFactory);
        printer.add("childConfig", this.childConfig);
        return printer.toString();
    }

    @Override
    public final int hashCode() {
        // Hashes the same two fields that equals compares, so equal configs hash alike; a null
        // childConfig is allowed.
        return Objects.hash(new Object[]{this.childFactory, this.childConfig});
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof GracefulSwitchConfig)) {
            return false;
        } else {
            GracefulSwitchConfig that = (GracefulSwitchConfig) other;
            // Objects.equals treats two null configs as equal.
            return Objects.equals(this.childFactory, that.childFactory) && Objects.equals(this.childConfig, that.childConfig);
        }
    }
}
