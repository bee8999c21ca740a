/*
 * Tracks every constructed registry, since each constructor adds the new instance to one static
 * set that holds it for the process lifetime.
 */
package unnamed;

import java.util.HashSet;
import java.util.concurrent.ConcurrentHashMap;

public final class InstanceRegistry {
  public static final HashSet INSTANCES = new HashSet();

  /** The container's factories by "type name::scope" key. */
  public final ConcurrentHashMap<String, DefinitionFactory> instances = new ConcurrentHashMap<>();

  public InstanceRegistry() {
    INSTANCES.add(this);
  }
}
