/*
 * Wraps a map supplied by the caller and forwards every Map operation to it unchanged, so reads
 * and writes act on that map itself. The same object can back a dynamic proxy. There, invoke turns
 * no-argument getters into key lookups, converted to the method's declared return type, and turns
 * one-argument setters into puts. getByName reads a property by its plain key, the same way lookup
 * does.
 */
package com.free.vpn.proxy.hotspot;

import java.io.Serializable;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.util.Collection;
import java.util.Map;
import java.util.Set;

// Map that also serves as a proxy handler, mapping getters and setters onto its keys
public final class DelegatingMapProxy implements Map, BundleReader, InvocationHandler, Serializable {
    /**
     * Backing store that every Map method reads or writes directly, so changes made through the
     * original map are visible here, and the other way round.
     */
    public final Map delegate;

    public DelegatingMapProxy(Map delegate) {
        this.delegate = delegate;
    }

    /**
     * Returns the stored value, or null when the key is absent or mapped to null.
     */
    public final Object lookup(Object key) {
        Object obj = this.delegate.get(key);
        return obj == null ? null : obj;
    }

    @Override
    public final void clear() {
        this.delegate.clear();
    }

    @Override
    public final boolean containsKey(Object key) {
        return this.delegate.containsKey(key);
    }

    @Override
    public final boolean containsValue(Object value) {
        return this.delegate.containsValue(value);
    }

    @Override
    public final Set entrySet() {
        return this.delegate.entrySet();
    }

    @Override
    public final Object getByName(String propertyName) {
        return lookup(propertyName);
    }

    @Override
    public final Object get(Object key) {
        return this.delegate.get(key);
    }

    @Override
    public final Object invoke(Object proxy, Method method, Object[] args) {
        // Dispatch depends first on the parameter count: zero parameters are treated as getters,
        // one as a setter or equals, and any other count falls through to the exception at the
        // end.
        Class[] parameterTypes = method.getParameterTypes();
        if (BeanNameUtils.isEmpty(parameterTypes)) {
            Class returnType = method.getReturnType();
            // A void method with no arguments is not a getter and ends in
            // UnsupportedOperationException.
            if (void.class != returnType) {
                String name = method.getName();
                String propertyName;
                // For getFoo the property name is stripPrefix(3, "getFoo"); an "is" prefix is
                // accepted only when the return type is boolean or Boolean, so isFoo returning
                // String is rejected.
                if (name.startsWith("get")) {
                    propertyName = BeanNameUtils.stripPrefix(3, name);
                } else if ((returnType == Boolean.class || returnType == boolean.class) && name.startsWith("is")) {
                    propertyName = BeanNameUtils.stripPrefix(2, name);
                } else {
                    // hashCode and toString are answered by this object rather than looked up as
                    // keys.
                    if ("hashCode".equals(name)) {
                        return hashCode();
                    }
                    if ("toString".equals(name)) {
                        return toString();
                    }
                    propertyName = null;
                }
                if (BeanNameUtils.hasText(propertyName)) {
                    // If the property name is not itself a key, BeanNameUtils.alternateKey
                    // supplies the name to read instead. The generic return type lets
                    // ValueConverter turn the stored value into the declared type.
                    String key = !containsKey(propertyName) ? BeanNameUtils.alternateKey(propertyName) : propertyName;
                    return ValueConverter.convert(method.getGenericReturnType(), get(key), null, false);
                }
            }
        } else if (1 == parameterTypes.length) {
            String name = method.getName();
            if (name.startsWith("set")) {
                String propertyName = BeanNameUtils.stripPrefix(3, name);
                if (BeanNameUtils.hasText(propertyName)) {
                    // Stores the single argument under the stripped name. A setter whose return
                    // type accepts the proxy gets the proxy back, so calls can be chained; a void
                    // setter gets null; any other return type ends in the exception below.
                    put(propertyName, args[0]);
                    if (method.getReturnType().isInstance(proxy)) {
                        return proxy;
                    }
                    if (void.class == method.getReturnType()) {
                        return null;
                    }
                }
            } else if ("equals".equals(name)) {
                // equals on the proxy is answered by this object's equals, called with the single
                // argument.
                return equals(args[0]);
            }
        }
        // Anything not matched above, including a getter or setter whose stripped name has no
        // text, is rejected, and the message holds the method's full generic signature.
        throw new UnsupportedOperationException(method.toGenericString());
    }

    @Override
    public final boolean isEmpty() {
        return this.delegate.isEmpty();
    }

    @Override
    public final Set keySet() {
        return this.delegate.keySet();
    }

    @Override
    public final Object put(Object key, Object value) {
        return this.delegate.put(key, value);
    }

    @Override
    public final void putAll(Map map) {
        this.delegate.putAll(map);
    }

    @Override
    public final Object remove(Object key) {
        return this.delegate.remove(key);
    }

    @Override
    public final int size() {
        return this.delegate.size();
    }

    @Override
    public final Collection values() {
        return this.delegate.values();
    }
}
