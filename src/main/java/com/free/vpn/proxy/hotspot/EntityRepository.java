/*
 * Declares four lookups, each returning a Collection for a ModuleContext; one also takes a
 * CallableName.
 */
package com.free.vpn.proxy.hotspot;

import java.util.Collection;

public interface EntityRepository {
    Collection queryByKey(ModuleContext moduleContext);

    Collection queryByFilter(CallableName callableName, ModuleContext moduleContext);

    Collection queryByName(ModuleContext moduleContext);

    Collection queryAll(ModuleContext moduleContext);
}
