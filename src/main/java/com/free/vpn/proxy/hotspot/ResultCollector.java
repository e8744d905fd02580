/*
 * Adds to BaseCollector a QualifiedName filter and a method that fills a result list.
 */
package com.free.vpn.proxy.hotspot;

import java.util.ArrayList;

public interface ResultCollector extends BaseCollector {
    void collect( QualifiedName q, ArrayList result );
    boolean accepts( QualifiedName q );
}
