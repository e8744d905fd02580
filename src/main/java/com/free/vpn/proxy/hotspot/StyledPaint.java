package com.free.vpn.proxy.hotspot;

import android.graphics.Paint;

/**
 * Anti-aliased paint that strokes for style 1 and fills otherwise.
 */
public final class StyledPaint extends Paint {

    public StyledPaint(int style) {
        super(Paint.ANTI_ALIAS_FLAG);
        switch (style) {
            case 1:
                this.setStyle(Paint.Style.STROKE);
                break;
            default:
                this.setStyle(Style.FILL);
        }
    }


}
