/*
 * Builds one shared descriptor when the class loads. It describes an abstract class with default
 * visibility and one in-variant type parameter T at index 0, placed in the built-in base package
 * under the error module, with no source.
 */
package com.free.vpn.proxy.hotspot;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

public abstract class GenericClassHolder {
    public static final GenericClassDescriptor genericClass;

    static {
        ErrorTypes errorTypes = ErrorTypes.INSTANCE;
        ErrorModule errorModule = ErrorTypes.ERROR_MODULE;
        QualifiedName basePackage = BuiltInNames.BASE_PACKAGE;
        ContainingPackage containingPackage = new ContainingPackage(errorModule, basePackage, 1);
        CallableName className = BuiltInNames.GENERIC_CLASS.shortName();
        SourceReference noSource = SourceReferences.NONE;
        GenericClassDescriptor descriptor = new GenericClassDescriptor(containingPackage, className, noSource);
        descriptor.modality = ClassModality.ABSTRACT;
        VisibilityKind visibility = VisibilityKinds.DEFAULT;
        descriptor.visibility = visibility;
        List typeParameters = ListUtils.listOf(TypeParameterFactory.createTypeParameter(descriptor, TypeVariance.IN_VARIANCE, CallableName.identifier("T"), 0, noSource));
        // Type parameters may be assigned only once; a second assignment throws
        // IllegalStateException.
        if (descriptor.typeParameters != null) {
            String message = "Type parameters are already set for " + descriptor.getName();
            throw new IllegalStateException(message);
        }
        // The type constructor is created only after this copy is stored, because it takes this
        // same list together with the descriptor's supertypes and storage.
        ArrayList parameters = descriptor.typeParameters = new ArrayList<>(typeParameters);
        ArrayList supertypes = descriptor.supertypes;
        StorageHandle storage = descriptor.storage;
        descriptor.typeConstructor = new GenericTypeConstructor(descriptor, parameters, supertypes, storage);
        Set emptySet = Collections.emptySet();
        for (CallableMember element : (Set<CallableMember>) emptySet) {
            ((MemberInitializer) element).initialize(descriptor.getTypeConstructor());
        }
        genericClass = descriptor;
    }
}
