/*
 * Ordering that maps both inputs through a key function and compares the mapped keys with a
 * delegate ordering. The only constructor fixes the key function to EntryFunction.VALUE, so
 * instances differ only in their delegate. equals and hashCode combine both parts, so equal
 * orderings behave alike in hashed collections.
 */
package com.free.vpn.proxy.hotspot;

import java.io.Serializable;
import java.util.Arrays;

public final class FunctionOrdering extends OrderingBase implements Serializable {
    public final ValueMapper keyFunction;
    public final OrderingBase delegate;

    public FunctionOrdering(OrderingBase ordering) {
        super();
        this.keyFunction = EntryFunction.VALUE;
        this.delegate = ordering;
    }

    @Override // com.free.vpn.proxy.hotspot.OrderingBase
    public final int compare(Object obj, Object obj2) {
        ValueMapper mapper = this.keyFunction;
        Object apply = mapper.apply(obj);
        Object apply2 = mapper.apply(obj2);
        return this.delegate.compare(apply, apply2);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof FunctionOrdering) {
            FunctionOrdering functionOrdering = (FunctionOrdering) obj;
            // Both the key function and the delegate must match for two orderings to be equal.
            return this.keyFunction.equals(functionOrdering.keyFunction) && this.delegate.equals(functionOrdering.delegate);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(new Object[]{this.keyFunction, this.delegate});
    }

    @Override
    public final String toString() {
        String valueOf = String.valueOf(this.delegate);
        String valueOf2 = String.valueOf(this.keyFunction);
        int length = valueOf.length();
        // Capacity is both strings plus 13, the 12 characters of ".onResultOf(" and one for ")",
        // so the builder never grows; e.g. delegate D and key K give D.onResultOf(K).
        StringBuilder sb = new StringBuilder(valueOf2.length() + length + 13);
        sb.append(valueOf);
        sb.append(".onResultOf(");
        sb.append(valueOf2);
        sb.append(")");
        return sb.toString();
    }
}
