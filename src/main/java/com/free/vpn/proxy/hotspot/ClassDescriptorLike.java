/*
 * Declares a type-descriptor contract with five operations: resolving a type, giving built-in
 * types, listing supertypes, and looking up contributed descriptors or a property by name.
 */
package com.free.vpn.proxy.hotspot;

import java.util.Collection;
import java.util.List;

import kotlin.jvm.functions.Function1;

public interface ClassDescriptorLike extends ChatItem {

    abstract Object resolveType(NamedValue typeConstructor);

    abstract BuiltInTypes getDescriptor();

    abstract List getSupertypes();

    abstract Collection getContributedDescriptors(QualifiedName kindFilter, Function1 nameFilter);

    abstract PropertyLike getContributedProperty(QualifiedName name);

    abstract boolean isSameType(ClassDescriptorLike name);

}
