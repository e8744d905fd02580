/*
 * Reports its enabled state by running the owner's enabledCheck predicate against that same owner
 * on every isEnabled call.
 */
package com.free.vpn.proxy.hotspot;

public final class ActionDelegate implements Toggleable, ConnectionListener {
   public ActionDelegate(ActionOwner delegate) {
      this.owner = delegate;
   }

   @Override
   public final boolean isEnabled() {
      return this.owner.enabledCheck.test(this.owner);
   }

   public final ActionOwner owner;
}
