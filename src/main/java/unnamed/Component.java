/*
 * Describes a component by the dependency keys it provides, its dependencies, the set it
 * publishes, an id, a type and a factory. Each set is kept as a read-only view. The builders start
 * from a single class or key with no extra interfaces. createComponent builds a ready component
 * whose factory holds a given object.
 */
package unnamed;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public final class Component {
  public final String name;
  public final Set provides;
  public final Set dependencies;
  public final int id;
  public final int type;
  public final ComponentFactory factory;
  public final Set publishes;

  public static ComponentBuilder builderForInterface(DependencyKey dependencyKey) {
    DependencyKey[] dependencyKeyArray = new DependencyKey[]{};
    ComponentBuilder componentBuilder = new ComponentBuilder(dependencyKey, dependencyKeyArray);
    return componentBuilder;
  }

  public static ComponentBuilder builder(Class cls) {
    return builderForClass(cls);
  }

  public static ComponentBuilder builderForClass(Class cls) {
    Class[] classArray = new Class[]{};
    ComponentBuilder componentBuilder = new ComponentBuilder(cls, classArray);
    return componentBuilder;
  }

  public final String toString() {
    return "Component<" + Arrays.toString(this.provides.toArray()) + ">{" + this.id + ", type=" + this.type + ", deps="
        + Arrays.toString(this.dependencies.toArray()) + "}";
  }

  public Component(String name, Set set, Set set2, int id, int type, ComponentFactory factory, Set set3) {
    this.name = name;
    // unmodifiableSet wraps rather than copies, so later changes to a caller's set still show
    // through; createComponent passes fresh copies for two of the sets.
    this.provides = Collections.unmodifiableSet(set);
    this.dependencies = Collections.unmodifiableSet(set2);
    this.id = id;
    this.type = type;
    this.factory = factory;
    this.publishes = Collections.unmodifiableSet(set3);
  }

  public static Component createComponent(Object object, Class cls, Class ... clsArray) {
    HashSet hashSet = new HashSet();
    HashSet hashSet2 = new HashSet();
    HashSet hashSet3 = new HashSet();
    DependencyKey dependencyKey = DependencyKey.of(cls);
    hashSet.add(dependencyKey);
    int n = clsArray.length;
    int n2 = 0;
    while (n2 < n) {
      Class cls2 = clsArray[n2];
      // Each extra interface is checked before its key is added; a repeated interface collapses
      // into one entry of the set.
      Checks.requireNonNull("Null interface", cls2);
      DependencyKey dependencyKey2 = DependencyKey.of(cls2);
      hashSet.add(dependencyKey2);
      ++n2;
    }
    InstanceFactory instanceFactory = new InstanceFactory(1, object);
    // Dependencies and publishes stay empty and id and type are 0; for example,
    // createComponent(obj, A.class, B.class) provides keys for A and B only.
    return new Component(null, new HashSet(hashSet), new HashSet(hashSet2), 0, 0, instanceFactory, hashSet3);
  }
}
