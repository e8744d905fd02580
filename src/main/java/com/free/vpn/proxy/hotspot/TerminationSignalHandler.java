/*
 * Signal handler with an empty handle method, so a signal delivered to it has no effect.
 */
package com.free.vpn.proxy.hotspot;

import sun.misc.Signal;
import sun.misc.SignalHandler;

public final class TerminationSignalHandler implements SignalHandler
{

    @Override
    public void handle( Signal signal )
    {
    }

}
