/*
 * Starts from a component registry's five entry lists, each turned into an ArrayList by
 * CollectionHelpers.toArrayList, and lets callers append interceptors and factories before
 * building something new from the lists.
 */
package com.free.vpn.proxy.hotspot;

import java.util.ArrayList;

import kotlin.TuplesKt;

public final class ComponentRegistryBuilder
{
    public final ArrayList leadingEntries;
    public final ArrayList interceptors;
    public final ArrayList middleEntries;
    public final ArrayList factories;
    public final ArrayList trailingEntries;

    public ComponentRegistryBuilder(final ComponentRegistry componentregistry)
    {
        leadingEntries = CollectionHelpers.toArrayList( componentregistry.leadingEntries );
        interceptors = CollectionHelpers.toArrayList( componentregistry.interceptors );
        middleEntries = CollectionHelpers.toArrayList( componentregistry.middleEntries );
        factories = CollectionHelpers.toArrayList( componentregistry.factories );
        trailingEntries = CollectionHelpers.toArrayList( componentregistry.trailingEntries );
    }

    public final void addInterceptor( final AndroidUriMatcher interceptor, final Class type )
    {
        // Each entry is a Kotlin Pair of the handler and the class it serves, built with
        // TuplesKt.to; factories use the same form.
        interceptors.add( TuplesKt.to( interceptor, type ) );
    }

    public final void addFactory( final ComponentFactory factory, final Class type )
    {
        factories.add( TuplesKt.to( factory, type ) );
    }
}
