/*
 * Abstract subtype of BaseTask that adds no members or behavior.
 */
package com.free.vpn.proxy.hotspot;

public abstract class AbstractTaskBase extends BaseTask {
}
