/*
 * Abstract holder keeping an untyped item list and a position that starts at zero.
 */
package com.free.vpn.proxy.hotspot;

import java.util.ArrayList;

public abstract class AbstractListHolder extends HolderBase {
    public final ArrayList items = new ArrayList();
    public int position = 0;
}
