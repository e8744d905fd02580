/*
 * Receives the alias picked in the Android KeyChain chooser and passes it to the config converter.
 */
package com.free.vpn.proxy.hotspot;

import android.security.KeyChainAliasCallback;

import de.blinkt.openvpn.activities.ConfigConverter;

public final class KeyChainAliasAdapter implements KeyChainAliasCallback
{
    public KeyChainAliasAdapter(ConfigConverter configConverter)
    {
        this.converter = configConverter;
    }

    @Override
    public final void alias( String s )
    {
        ConfigConverter converter = this.converter;
        // The alias is stored in converter.a.c before k runs, so k sees the new value.
        converter.a.c = s;
        converter.k();
    }

    public final ConfigConverter converter;
}
