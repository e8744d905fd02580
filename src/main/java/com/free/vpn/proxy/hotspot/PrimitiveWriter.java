/*
 * Value writer whose kind selects one of two cases: it casts the value to String or to Boolean and
 * puts it into the WriterContext passed as writer.
 */
package com.free.vpn.proxy.hotspot;

import java.io.IOException;

public final class PrimitiveWriter implements ValueWriter {

    // 0 writes strings, any other value writes booleans
    public final int kind;

    public PrimitiveWriter(int i) {
        this.kind = i;
    }

    @Override
    public final void write(Object o, Object writer) throws IOException {
        switch(this.kind) {
            case 0:
                // A value of the wrong type for the chosen kind throws ClassCastException.
                String s = (String) o;
                ((WriterContext) writer).putString(s);
                break;
            default:
                Boolean b = (Boolean) o;
                ((WriterContext) writer).putBoolean(b);
                break;
        }
    }
}
