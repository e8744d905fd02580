/*
 * Iterator over lines with one line of lookahead: hasNext pulls the next token into pendingLine,
 * and next hands it out and clears it.
 */
package com.free.vpn.proxy.hotspot;

import java.util.Iterator;
import java.util.NoSuchElementException;

public abstract class LineIterator2 implements Iterator {

    public String pendingLine;
    
    public boolean exhausted;

    @Override
    public final boolean hasNext() {
        if (pendingLine != null) {
            return true;
        } else if (exhausted) {
            return false;
        }

        // The cast requires every subclass to be a LineReaderIterator. A null token marks the end
        // for good, so nextToken is not called again.
        final String nextToken = ((LineReaderIterator) this).nextToken();
        if (nextToken == null) {
            exhausted = true;
            return false;
        }

        pendingLine = nextToken;
        return true;
    }

    @Override
    public final Object next() {
        if (hasNext()) {
            final String pendingLine1 = pendingLine;
            pendingLine = null;
            return pendingLine1;
        }
        throw new NoSuchElementException("No more lines");
    }
}
