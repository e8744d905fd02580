/*
 * Abstract base that adds nothing to AbstractSafeParcelable; subclasses inherit it unchanged.
 */
package com.free.vpn.proxy.hotspot;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public abstract class SafeParcelBase extends AbstractSafeParcelable {}
