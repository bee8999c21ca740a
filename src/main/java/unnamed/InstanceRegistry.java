package unnamed;

import java.util.HashSet;

public final class InstanceRegistry {
  /**
   * Every instance ever built stays referenced here, so none is garbage collected.
   */
  public static final HashSet INSTANCES = new HashSet();

  public InstanceRegistry() {
    INSTANCES.add(this);
  }
}
