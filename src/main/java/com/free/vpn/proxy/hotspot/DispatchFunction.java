/*
 * Kotlin one-argument function whose behavior depends on kind: name lookup, pass-through cast,
 * lazy initializer call, or a reserved-name test.
 */
package com.free.vpn.proxy.hotspot;

import kotlin.jvm.functions.Function1;

public final class DispatchFunction implements Function1 {
    public final int kind;

    public DispatchFunction(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object object) {
        switch (this.kind) {
            case 0:
                String str = (String) object;
                return DescriptorName.of(str);
            case 1:
                return (ArgumentPair) object;
            case 2:
                return (ArgumentPair) object;
            case 3:
                // Runs the LazyValue's stored initializer and returns its result.
                return ((LazyValue) object).initializer.invoke();
            default:
                QualifiedTypeName name = (QualifiedTypeName) object;
                // Returns true for any non-null name except BuiltinNames.RESERVED_NAME; a null
                // name raises IllegalArgumentException.
                if (name != null) {
                    return !name.equals(BuiltinNames.RESERVED_NAME);
                }
                String format = String.format("Argument for @NotNull parameter '%s' of %s.%s must not be null", "name", "kotlin/reflect/jvm/internal/impl/types/TypeSubstitutor$1", "invoke");
                throw new IllegalArgumentException(format);
        }
    }
}
