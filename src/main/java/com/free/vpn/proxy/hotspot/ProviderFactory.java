/*
 * Supplies one of three objects on demand, chosen by the kind code fixed at construction. The two
 * Object fields hold that case's inputs, and get casts them back to the types its branch expects.
 */
package com.free.vpn.proxy.hotspot;

import android.content.Context;

public final class ProviderFactory implements ObjectSupplier
{
    public final int kind;
    public final Object first;
    public final Object second;

    public ProviderFactory(final int kind, final Object first, final Object second)
    {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    public ProviderFactory(final Context context, final String tag)
    {
        // This constructor always yields kind 2, storing the tag in first and the context in
        // second, which is the order the default branch reads them.
        this.kind = 2;
        this.second = context;
        this.first = tag;
    }

    @Override
    public final Object get()
    {
        switch (this.kind)
        {
            case 0:
            {
                final AppContext app = (AppContext) this.first;
                final Context context = (Context) this.second;
                final String key = app.getKey();
                final RequiredComponent component = (RequiredComponent) app.components.get(RequiredComponent.class);
                return new KeyedContextStore(context, key);
            }

            case 1:
            {
                final ComponentScope scope = (ComponentScope) this.first;
                final ComponentDefinition definition = (ComponentDefinition) this.second;
                // Kind 1 hands the definition and scope to the definition's runner and returns
                // whatever it produces.
                return definition.runner.run(new DefinitionTask(definition, scope));
            }

            // Any kind other than 0 or 1 lands here, so a kind of 7 also builds a
            // NamedContextStore.
            default:
            {
                final Context context = (Context) this.second;
                final String tag = (String) this.first;
                return new NamedContextStore(context, tag);
            }
        }
    }
}
