/*
 * Both helpers ignore their layer argument and return 0; the first does so by forwarding to the
 * second.
 */
package com.free.vpn.proxy.hotspot;

import androidx.compose.ui.layout.GraphicLayerInfo;

public abstract class GraphicLayerUtils {
    public static long getLayerZOrDefault(GraphicLayerInfo $this$layerZOrDefault) {
        return getLayerZ($this$layerZOrDefault);
    }

    public static long getLayerZ(GraphicLayerInfo $this$layerZ) {
        return 0L;
    }
}
