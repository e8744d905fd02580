/*
 * Builds a constructor descriptor for the class in the given module context, then sets its
 * visibility from the class kind. Enum classes and object-like kinds always get the restricted
 * visibility. Other kinds get restricted, default or standard visibility, depending on two checks
 * made in that order.
 */
package com.free.vpn.proxy.hotspot;

import java.util.Collections;
import java.util.List;

// Default constructor of a class, with its visibility chosen by the class kind
public final class ConstructorDescriptor extends ClassConstructorBase {
    public ConstructorDescriptor(ModuleContext moduleContext) {
        super(moduleContext, null, io.sentry.hints.i.a, true, MemberKind.DECLARATION, SourceInfo.NONE);
        List emptyList = Collections.emptyList();
        DeclarationKind enumKind = DeclarationKind.ENUM_CLASS;
        DeclarationKind kind = moduleContext.kind;
        MemberVisibility visibility;
        // The restricted-constructor check comes first, so it wins whenever both checks would
        // hold.
        if (kind != enumKind && !kind.isObjectLike()) {
            if (DescriptorChecks.hasRestrictedConstructor(moduleContext)) {
                visibility = MemberVisibilities.RESTRICTED;
                // Each branch guards against an unset visibility constant, reporting a distinct
                // code before throwing a NullPointerException.
                if (visibility == null) {
                    DescriptorChecks.reportNull(51);
                    throw null;
                }
            } else if (DescriptorChecks.hasDefaultConstructorVisibility(moduleContext)) {
                visibility = MemberVisibilities.DEFAULT;
                if (visibility == null) {
                    DescriptorChecks.reportNull(52);
                    throw null;
                }
            } else {
                visibility = MemberVisibilities.STANDARD;
                if (visibility == null) {
                    DescriptorChecks.reportNull(53);
                    throw null;
                }
            }
        } else {
            visibility = MemberVisibilities.RESTRICTED;
            if (visibility == null) {
                DescriptorChecks.reportNull(49);
                throw null;
            }
        }
        // Runs after the superclass constructor has finished, passing an empty list together with
        // the visibility chosen above.
        initialize(emptyList, visibility);
    }
}
