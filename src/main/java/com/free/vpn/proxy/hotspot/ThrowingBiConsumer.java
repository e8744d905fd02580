/*
 * A callback taking two objects whose work may fail with IOException.
 */
package com.free.vpn.proxy.hotspot;

import java.io.IOException;

public interface ThrowingBiConsumer {
    void accept(Object obj, Object obj2) throws IOException;
}
