/*
 * Consumer that forwards each value to one of four static FragmentManager methods, picked by kind,
 * after casting it to the type that method takes.
 */
package com.free.vpn.proxy.hotspot;

import android.content.res.Configuration;

import androidx.core.app.MultiWindowModeChangedInfo;
import androidx.core.app.PictureInPictureModeChangedInfo;
import androidx.core.util.Consumer;
import androidx.fragment.app.FragmentManager;

public final class FragmentManagerConsumer implements Consumer {
    public final int kind;
    public final FragmentManager fragmentManager;

    public FragmentManagerConsumer(FragmentManager fragmentManager, int kind) {
        this.kind = kind;
        this.fragmentManager = fragmentManager;
    }

    @Override // androidx.core.util.Consumer
    public final void accept(Object obj) {
        // kind 0 expects a Configuration, 1 an Integer, 2 a MultiWindowModeChangedInfo, and any
        // other value a PictureInPictureModeChangedInfo; a value of the wrong type throws
        // ClassCastException.
        switch (this.kind) {
            case 0:
                FragmentManager.d(this.fragmentManager, (Configuration) obj);
                break;
            case 1:
                FragmentManager.a(this.fragmentManager, (Integer) obj);
                break;
            case 2:
                FragmentManager.c(this.fragmentManager, (MultiWindowModeChangedInfo) obj);
                break;
            default:
                FragmentManager.b(this.fragmentManager, (PictureInPictureModeChangedInfo) obj);
                break;
        }
    }
}
