/*
 * Creates a new InvalidatingObserver for each node and drawing context, passing this factory along
 * with them. The date argument is not stored.
 */
package com.free.vpn.proxy.hotspot;

public final class InterceptorFactory implements ContentModifier {

    public final AnimatableShapeValue delegate;

    public InterceptorFactory(String date, PathDataHolder delegate) {
        this.delegate = delegate;
    }

    @Override
    public final ContentNode createInterceptor(DispatchTarget node, DrawingContext device) {
        return new InvalidatingObserver(node, device, this);
    }

}
