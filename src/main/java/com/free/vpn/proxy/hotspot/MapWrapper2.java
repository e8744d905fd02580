/*
 * Wraps a backing map and sends every key a caller passes for lookup, insert, removal, replacement
 * or compute through the subclass's wrapKey before it reaches that map. Operations that take no
 * key, such as size, containsValue, forEach and the keySet, values and entrySet views, go straight
 * to the backing map and expose keys in their stored, wrapped form. Each public Map method
 * forwards to a matching final helper that performs the call on the delegate, so all state lives
 * in that one map.
 */
package com.free.vpn.proxy.hotspot;

import java.io.Serializable;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.function.BiConsumer;
import java.util.function.BiFunction;
import java.util.function.Function;

/**
 * A map that delegates to a backing map and normalizes keys through
 * {@link #wrapKey(Object)} for keyed lookups, puts, removals and replacements.
 */
public abstract class MapWrapper2<K, V> implements Map<K, V>, Iterable<Map.Entry<K, V>>, Serializable, Cloneable {

    /**
     * Creates a wrapper backed by the given map.
     *
     * @param mapProvider the backing map
     */
    public MapWrapper2(final HashMap<K, V> mapProvider) {
        // The reference is stored as given, so later changes made through any other reference to
        // the same HashMap show up in this wrapper.
        delegate = mapProvider;
    }

    /**
     * Called once per keyed operation, before the delegate sees the key; it decides which caller
     * keys address the same entry, so it should give equal results for keys meant to be equal.
     */
    public abstract K wrapKey(Object key);

    @Override
    public final String toString() {
        return toStringRaw();
    }

    @Override
    public final boolean equals(final Object obj) {
        return isEqualTo(obj);
    }

    @Override
    public final int hashCode() {
        return hashCodeRaw();
    }

    /**
     * Each pair of the argument map is handed to a PutAllConsumer bound to this wrapper rather
     * than copied into the delegate directly.
     */
    @Override
    public final void putAll(final Map<? extends K, ? extends V> map) {
        map.forEach(new PutAllConsumer(this));
    }

    @Override
    public final Iterator<Map.Entry<K, V>> iterator() {
        return entryIterator();
    }

    @Override
    public final boolean remove(final Object key, final Object value) {
        return removeIfMapped(wrapKey(key), value);
    }

    /**
     * Returns the delegate's own key set, so keys appear wrapped, and removals through it reach
     * the backing map without passing through wrapKey.
     */
    @Override
    public final Set<K> keySet() {
        return keySetView();
    }

    @Override
    public final Collection<V> values() {
        return valuesRaw();
    }

    @Override
    public final Set<Entry<K, V>> entrySet() {
        return entrySetRaw();
    }

    /**
     * Only the key is wrapped; oldValue is compared against the stored value as given.
     */
    @Override
    public final boolean replace(K key, V oldValue, V newValue) {
        return replaceIfMapped(wrapKey(key), oldValue, newValue);
    }

    @Override
    public final V remove(Object key) {
        return removeRaw(wrapKey(key));
    }

    /**
     * Values are never wrapped, so this scans the delegate's values directly.
     */
    @Override
    public final boolean containsValue(Object value) {
        return containsValueRaw(value);
    }

    @Override
    public final boolean containsKey(Object key) {
        return containsKeyRaw(wrapKey(key));
    }

    @Override
    public final V get(Object key) {
        return getRaw(wrapKey(key));
    }

    @Override
    public final V put(K key, V value) {
        return putRaw(wrapKey(key), value);
    }

    @Override
    public final boolean isEmpty() {
        return isEmptyRaw();
    }

    @Override
    public final int size() {
        return sizeRaw();
    }

    @Override
    public final void clear() {
        clearRaw();
    }

    @Override
    public final V replace(K key, V value) {
        return replaceRaw(wrapKey(key), value);
    }

    @Override
    public final V getOrDefault(Object key, V defaultValue) {
        return getOrDefaultRaw(wrapKey(key), defaultValue);
    }

    /**
     * The mapping function receives the wrapped key, not the key the caller passed.
     */
    @Override
    public final V computeIfAbsent(K key, Function<? super K, ? extends V> mappingFunction) {
        return computeIfAbsentRaw(wrapKey(key), mappingFunction);
    }

    @Override
    public final V computeIfPresent(K key, BiFunction<? super K, ? super V, ? extends V> remappingFunction) {
        return computeIfPresentRaw(wrapKey(key), remappingFunction);
    }

    @Override
    public final V compute(K key, BiFunction<? super K, ? super V, ? extends V> remappingFunction) {
        return computeRaw(wrapKey(key), remappingFunction);
    }

    /**
     * Only the key is wrapped; value is stored or merged unchanged.
     */
    @Override
    public final V merge(K key, V value, BiFunction<? super V, ? super V, ? extends V> remappingFunction) {
        return mergeRaw(wrapKey(key), value, remappingFunction);
    }

    @Override
    public final void forEach(BiConsumer<? super K, ? super V> action) {
        forEachRaw(action);
    }

    @Override
    public final void replaceAll(BiFunction<? super K, ? super V, ? extends V> function) {
        replaceAllRaw(function);
    }

    @Override
    public final V putIfAbsent(K key, V value) {
        return putIfAbsentRaw(wrapKey(key), value);
    }

    /**
     * Equal only to another instance of exactly the same runtime class whose backing map is equal,
     * so a plain Map with the same entries compares unequal.
     */
    public final boolean isEqualTo(final Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        final MapWrapper2<?, ?> that = (MapWrapper2<?, ?>) obj;
        return Objects.equals(delegate, that.delegate);
    }

    public final Iterator<Map.Entry<K, V>> entryIterator() {
        return entrySetRaw().iterator();
    }

    public final Set<Map.Entry<K, V>> entrySetRaw() {
        return delegate.entrySet();
    }

    public final Set<K> keySetView() {
        return delegate.keySet();
    }

    public final Collection<V> valuesRaw() {
        return delegate.values();
    }

    public final int sizeRaw() {
        return delegate.size();
    }

    public final boolean isEmptyRaw() {
        return delegate.isEmpty();
    }

    public final boolean containsValueRaw(final Object key) {
        return delegate.containsValue(key);
    }

    public final boolean containsKeyRaw(final Object key) {
        return delegate.containsKey(key);
    }

    public final V getRaw(final Object key) {
        return delegate.get(key);
    }

    public final V putRaw(final K key, final V value) {
        return delegate.put(key, value);
    }

    public final V removeRaw(final Object key) {
        return delegate.remove(key);
    }

    public final boolean removeIfMapped(K key, Object value) {
        return delegate.remove(key, value);
    }

    public final void clearRaw() {
        delegate.clear();
    }

    /**
     * Objects.hash wraps the delegate in a one-element array, giving 31 plus the delegate's hash
     * code; an empty backing map, whose hash is 0, yields 31.
     */
    public final int hashCodeRaw() {
        return Objects.hash(this.delegate);
    }

    public final String toStringRaw() {
        return delegate.toString();
    }

    /**
     * Backing map.
     */
    public final Map<K, V> delegate;

    public final V replaceRaw(final K key, final V value) {
        return this.delegate.replace(key, value);
    }

    public final boolean replaceIfMapped(final K key, final V oldValue, final V newValue) {
        return this.delegate.replace(key, oldValue, newValue);
    }

    public final V getOrDefaultRaw(final Object key, final V defaultValue) {
        return this.delegate.getOrDefault(key, defaultValue);
    }

    public final V computeIfAbsentRaw(final K key, final Function<? super K, ? extends V> mappingFunction) {
        return this.delegate.computeIfAbsent(key, mappingFunction);
    }

    public final V computeIfPresentRaw(final K key, final BiFunction<? super K, ? super V, ? extends V> remappingFunction) {
        return this.delegate.computeIfPresent(key, remappingFunction);
    }

    public final V computeRaw(final K key, final BiFunction<? super K, ? super V, ? extends V> remappingFunction) {
        return this.delegate.compute(key, remappingFunction);
    }

    public final V mergeRaw(final K key, final V value,
                       final BiFunction<? super V, ? super V, ? extends V> remappingFunction) {
        return this.delegate.merge(key, value, remappingFunction);
    }

    public final void forEachRaw(final BiConsumer<? super K, ? super V> action) {
        delegate.forEach(action);
    }

    public final void replaceAllRaw(final BiFunction<? super K, ? super V, ? extends V> function) {
        this.delegate.replaceAll(function);
    }

    public final V putIfAbsentRaw(final K key, final V value) {
        return this.delegate.putIfAbsent(key, value);
    }
}
