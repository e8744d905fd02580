/*
 * Interface for sources that can open an InputStream, combining two supplier interfaces.
 */
package com.free.vpn.proxy.hotspot;

import java.io.InputStream;

public interface ReadableSource extends DerEncodableSupplier, PrimitiveSupplier {
    InputStream openStream();
}
