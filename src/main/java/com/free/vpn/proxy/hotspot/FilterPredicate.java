/*
 * One Predicate class whose kind chooses the test. Kinds 0 to 2 check reflected Methods: static
 * modifier, exactly one parameter, and a name other than valueOf. Kind 3 checks characters. Any
 * other kind passes the InetSocketAddress to BaseResolverConfigProvider.a and returns its answer.
 * The argument is cast for the kind, so a wrong type throws ClassCastException.
 */
package com.free.vpn.proxy.hotspot;

import java.lang.reflect.Method;
import java.net.InetSocketAddress;
import java.util.function.Predicate;

import org.xbill.DNS.config.BaseResolverConfigProvider;

public final class FilterPredicate implements Predicate {
    public final int kind;

    public FilterPredicate(int i) {
        this.kind = i;
    }

    @Override // java.util.function.Predicate
    public final boolean test(Object obj) {
        switch (this.kind) {
            case 0:
                return ColorResolver.hasModifier((Method) obj, ModifierKind.STATIC);
            case 1:
                return ((Method) obj).getParameterTypes().length == 1;
            case 2:
                return !"valueOf".equals(((Method) obj).getName());
            case 3:
                char charValue = ((Character) obj).charValue();
                // A character counts as blank if it is Java whitespace or a Unicode space
                // character, or if it is code point 65279 (the byte order mark), 8234 or 0.
                return Character.isWhitespace((int) charValue) || Character.isSpaceChar((int) charValue) || charValue == 65279 || charValue == 8234 || charValue == 0;
            default:
                return BaseResolverConfigProvider.a((InetSocketAddress) obj);
        }
    }
}
