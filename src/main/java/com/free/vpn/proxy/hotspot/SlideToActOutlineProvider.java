/*
 * Gives the slide view a rounded-rectangle outline, read from the view's current fields each time
 * the outline is requested.
 */
package com.free.vpn.proxy.hotspot;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

import com.ncorti.slidetoact.SlideToActView;

public final class SlideToActOutlineProvider extends ViewOutlineProvider {
    public final SlideToActView view;

    public SlideToActOutlineProvider(SlideToActView slideToActView) {
        this.view = slideToActView;
    }

    @Override // android.view.ViewOutlineProvider
    public final void getOutline(View view, Outline outline) {
        SlideToActView slideToActView = this.view;
        // With a null view or outline, the outline is left untouched.
        if (view == null || outline == null) {
            return;
        }
        int margin = slideToActView.e;
        // Both sides are inset by e: with e = 10 and d = 200 the outline runs from x 10 to 190,
        // with height c and corner radius i.
        outline.setRoundRect(margin, 0, slideToActView.d - margin, slideToActView.c, slideToActView.i);
    }
}
