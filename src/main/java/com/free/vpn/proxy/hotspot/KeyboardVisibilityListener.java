/*
 * Global layout callback that measures the keyboard height on every layout pass and reports it
 * through the owning KeyboardHeightProvider. When the height is positive and differs from the last
 * one stored, it records the new value. If a height listener is set, it also adjusts the bottom
 * sheet's peek height. Weakly held listeners are then told the keyboard is visible for a positive
 * height, or dismissed for zero or less.
 */
package com.free.vpn.proxy.hotspot;

import android.app.Activity;
import android.view.ViewTreeObserver;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;

public final class KeyboardVisibilityListener implements ViewTreeObserver.OnGlobalLayoutListener 

{
    public final KeyboardHeightProvider owner;
    public final Activity activity;


    public KeyboardVisibilityListener(final KeyboardHeightProvider owner, final Activity activity) {
        this.owner = owner;
        this.activity = activity;
    }

    @Override
    public final void onGlobalLayout() {
        final int height = KeyboardHeightProvider.measureKeyboardHeight(owner, activity);
        // Repeated layouts at the same height, or a hidden keyboard, leave lastHeight unchanged.
        if (height  > 0 &&  owner.lastHeight != height) {
             owner.lastHeight = height;
            final KeyboardHeightListener heightListener =  owner.heightListener;
            if (heightListener != null) {
                // The height listener must be a HeightListenerAdapter whose target is a
                // BottomSheetController; otherwise the cast throws ClassCastException.
                final BottomSheetController controller = (BottomSheetController)((HeightListenerAdapter) heightListener).target;
                if (height != controller.behavior.getPeekHeight()) {
                    final BottomSheetBehavior behavior = controller.behavior;
                    // The new peek height is the content view's top padding plus the tracker's
                    // keyboard height, not the measured value. For example, padding 24 with a
                    // tracker height of 600 gives 624.
                    behavior.setPeekHeight(controller.contentView.getPaddingTop() + controller.keyboardTracker.getKeyboardHeight());
                }
            }
        }
        final ArrayList c = owner.listeners;
        // Notifications run on every layout pass, not only on change, so listeners may be called
        // repeatedly with the same state.
        if (c == null) return;
        if (c == null || height  <= 0) {
            final Iterator iterator = c.iterator();
            while (iterator.hasNext()) {
                final WeakReference weakReference = (WeakReference)iterator.next();
                // Entries whose referent was collected are skipped, not removed.
                if (weakReference.get() != null) {
                    ((KeyboardListener)weakReference.get()).onKeyboardDismissed();
                }
            }
        }
        else {
            final Iterator iterator2 = c.iterator();
            while (iterator2.hasNext()) {
                final WeakReference weakReference2 = (WeakReference)iterator2.next();
                if (weakReference2.get() != null) {
                    ((KeyboardListener)weakReference2.get()).onKeyboardVisible();
                }
            }
        }

    }
}
