/*
 * Interface with four callbacks, each taking a subject and a matching info object, plus a shared
 * EMPTY ConstantsValue built with 0.
 */
package com.free.vpn.proxy.hotspot;

public interface EventCallbacks {

    ConstantsValue EMPTY = new ConstantsValue(0);

    void onAttach(FqNameHolder fqNameHolder, ClassDescriptor3 classDescriptor3);

    void onDetach(Stateful stateful, DetachInfo detachInfo);

    void onUpdate(ClassDataEntry classDataEntry, UpdateInfo updateInfo);

    void onClose(CloseTarget closeTarget, CloseInfo closeInfo);
}
