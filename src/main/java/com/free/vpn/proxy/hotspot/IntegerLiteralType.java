/*
 * Type constructor for an integer literal whose exact type is not yet fixed: it keeps the literal
 * value, the owning module and the set of candidate types. Supertypes are computed on first
 * request by a lazy factory and cached, and the constructor also builds a simple type that wraps
 * this constructor. It reports no classifier and no type parameters, and is not denotable, so it
 * cannot be written in source.
 */
package com.free.vpn.proxy.hotspot;

import java.util.Collection;
import java.util.List;
import java.util.Set;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class IntegerLiteralType implements TypeConstructor {
    public final NullableAnyType storage;
    public final Lazy possibleTypesLazy;
    public final long value;
    public final ClassDescriptorLike module;
    public final Set possibleTypes;

    public IntegerLiteralType(long j, ClassDescriptorLike classDescriptorLike, Set set) {
        // Runs before the other fields are assigned, so the simple type must not read value,
        // module or possibleTypes while it is being built.
        this.storage = TypeFactory.simpleType(TypeAttributes.EMPTY, this);
        // Kotlin's lazy runs the factory on the first getValue and caches the list; by default
        // that first run is synchronized.
        this.possibleTypesLazy = LazyKt.lazy(new TypeLazyFactory(this, 9));
        this.value = j;
        this.module = classDescriptorLike;
        this.possibleTypes = set;
    }

    @Override // com.free.vpn.proxy.hotspot.TypeConstructor
    public final ClassifierDescriptor getClassifier() {
        return null;
    }

    @Override // com.free.vpn.proxy.hotspot.TypeConstructor
    public final Collection getSupertypes() {
        return (List) this.possibleTypesLazy.getValue();
    }

    @Override // com.free.vpn.proxy.hotspot.TypeConstructor
    public final BuiltInTypes getBuiltIns() {
        // Built-ins come from the owning module's descriptor.
        return this.module.getDescriptor();
    }

    @Override // com.free.vpn.proxy.hotspot.TypeConstructor
    public final boolean isDenotable() {
        return false;
    }

    @Override // com.free.vpn.proxy.hotspot.TypeConstructor
    public final List getParameters() {
        return EmptyList2.INSTANCE;
    }

    @Override
    public final String toString() {
        Set set = this.possibleTypes;
        // Candidate type names are joined with commas, so candidates rendered as A and B print as
        // IntegerLiteralType[A,B].
        String joined = CollectionUtils2.joinToString(set, ",", null, null, TypeNameFunction.INSTANCE, 30);
        return "IntegerLiteralType" + ("[" + joined + "]");
    }
}
