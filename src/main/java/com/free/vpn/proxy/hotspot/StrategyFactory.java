/*
 * Chooses a keyframe animation implementation by kind and builds it over the list passed to the
 * constructor.
 */
package com.free.vpn.proxy.hotspot;

import java.util.List;

public final class StrategyFactory extends BaseTransport {
    public final int kind;

    public StrategyFactory(List list, int kind) {
        // The list is handed to the superclass, and create reads it back as this.data.
        super(list, 0);
        this.kind = kind;
    }

    @Override
    public final KeyframeValueAnimation create() {
        // Kinds 1, 3 and 4 share VariantKeyframeAnimation with variants 0, 1 and 2, so kind 4
        // gives variant 2. Any kind outside 0–5 yields the fallback.
        return switch (this.kind) {
            case 0 -> new ListKeyframeAnimation((List) this.data);
            case 1 -> new VariantKeyframeAnimation((List) this.data, 0);
            case 2 -> new SimpleKeyframeAnimation((List) this.data);
            case 3 -> new VariantKeyframeAnimation((List) this.data, 1);
            case 4 -> new VariantKeyframeAnimation((List) this.data, 2);
            case 5 -> new SequenceKeyframeAnimation((List) this.data);
            default -> new FallbackKeyframeAnimation((List) this.data);
        };
    }
}
