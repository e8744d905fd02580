/*
 * Exposes RuntimeModuleData through a property delegate built from a TaskLambda over the given
 * declaration container.
 */
package com.free.vpn.proxy.hotspot

import org.jetbrains.kotlin.descriptors.runtime.components.RuntimeModuleData

internal abstract class ModuleDataHolder(container: DeclarationContainer) {

    val moduleData: RuntimeModuleData by io.sentry.android.core.internal.gestures.e.y0(
        TaskLambda(container, 23)
    )
}
