/*
 * Cloneable, serializable interface whose one method wraps a Writer, given two int arguments.
 */
package com.free.vpn.proxy.hotspot;

import java.io.Serializable;
import java.io.Writer;

public interface WriterFilter extends Cloneable, Serializable {
    Writer wrap(Writer writer, int i, int i2);
}
