/*
 * Describes one component: the class names it provides, the names it depends on, its factory, a
 * registration id, a type code, extra interfaces and an optional name. componentOf builds one
 * around an existing instance with no dependencies. dependencyOf starts a ComponentBuilder
 * instead.
 */
package com.free.vpn.proxy.hotspot;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public final class ComponentDefinition {
  public final Set<ClassName> provided;
  public final Set<ClassName> dependencies;
  public final ComponentFactory factory;
  public final int registrationId;
  public final Set<ClassName> extraInterfaces;
  public final int componentType;
  public final String name;

  public ComponentDefinition(
      String name,
      Set<ClassName> provided,
      Set<ClassName> dependencies,
      int registrationId,
      int componentType,
      ComponentFactory factory,
      Set<ClassName> extraInterfaces) {
    this.name = name;
    // Unmodifiable views block writes through this object, but they still reflect later changes
    // the caller makes to the sets passed in.
    this.provided = Collections.unmodifiableSet(provided);
    this.dependencies = Collections.unmodifiableSet(dependencies);
    this.registrationId = registrationId;
    this.componentType = componentType;
    this.factory = factory;
    this.extraInterfaces = Collections.unmodifiableSet(extraInterfaces);
  }

  public static ComponentBuilder dependencyOf(Class<?> dependency) {
    // The builder is seeded with the class and an empty array of further classes.
    return new ComponentBuilder(dependency, new Class[0]);
  }

  /**
   * c is always provided, plus each extra class given; a null extra class throws
   * NullPointerException, and duplicates collapse in the set.
   */
  public static ComponentDefinition componentOf(Object instance, Class<?> c, Class<?>... other) {
    Set<ClassName> o = new HashSet<>();
    Set<ClassName> d = new HashSet<>();
    Set<ClassName> e = new HashSet<>();
    o.add(ClassNames.of(c));
    for (Class<?> intf : other) {
      if (intf == null) throw new NullPointerException("Null interface");
      o.add(ClassNames.of(intf));
    }
    ComponentFactory delegate = new DelegatingFactory(instance, 1);
    // Fresh copies are passed, so no outside reference can change the wrapped sets; the name is
    // null and both ids are 0.
    return new ComponentDefinition(null, new HashSet<>(o), new HashSet<>(d), 0, 0, delegate, e);
  }

  @Override
  public final String toString() {
    // Omits the name, factory and extra interfaces.
    return "Component<"
        + Arrays.toString(provided.toArray())
        + ">"
        + "{"
        + registrationId
        + ", type="
        + componentType
        + ", deps="
        + Arrays.toString(dependencies.toArray())
        + "}";
  }
}
