/*
 * Supplies creation extras for a view-model owner: the argument is ignored and the shared empty
 * CreationExtras instance is always returned.
 */
package com.free.vpn.proxy.hotspot;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.viewmodel.CreationExtras;

public abstract class ViewModelExtras {
    public static CreationExtras getDefaultCreationExtras(HasDefaultViewModelProviderFactory hasDefaultViewModelProviderFactory) {
        return CreationExtras.Empty.INSTANCE;
    }
}
