/*
 * Collects the interface keys, dependencies, name, factory, type and scope of a component, then
 * produces a ComponentDefinition from them. The constructor registers the provided interfaces
 * first. addDependency then rejects any dependency whose qualified type is already one of those
 * interfaces. build fails unless a factory has been set.
 */
package com.free.vpn.proxy.hotspot;

import java.util.HashSet;

public final class ComponentBuilder {
    public String name;
    public ComponentCreator factory;
    public final HashSet interfaces;
    public final HashSet dependencies;
    public final HashSet registrations;
    public int type;
    public int scope;

    public ComponentBuilder(Class primaryInterface, Class[] extraInterfaces) {
        name = null;
        interfaces = new HashSet();
        dependencies = new HashSet();
        type = 0;
        scope = 0;
        registrations = new HashSet();

        interfaces.add(TypeKey.of(primaryInterface));
        for (Class clazz : extraInterfaces) {
            // A null extra interface aborts construction with NullPointerException after the
            // primary interface has already been added.
            if (clazz == null) throw new NullPointerException("Null interface");
            interfaces.add(TypeKey.of(clazz));
        }
    }

    public final void addDependency(ComponentDependency dependency) {
        if (interfaces.contains(dependency.qualifiedType))
            throw new IllegalArgumentException("Components are not allowed to depend on interfaces they themselves provide.");
        dependencies.add(dependency);
    }

    public final ComponentDefinition build() {
        if (factory == null) throw new IllegalStateException("Missing required property: factory.");
        // Interfaces and dependencies go out as fresh copies, so later builder changes don't alter
        // the built definition. Registrations are passed as the builder's own set.
        HashSet interfacesCopy = new HashSet(interfaces);
        HashSet dependenciesCopy = new HashSet(dependencies);
        return new ComponentDefinition(name, interfacesCopy, dependenciesCopy, type, scope, factory, registrations);
    }
}
