/*
 * Declares a result's source, title, description and payload message for subclasses.
 */
package com.free.vpn.proxy.hotspot;

public abstract class AbstractResultItem {
   public abstract an0 getSource();

   public abstract String getTitle();

   public abstract String getDescription();

   public abstract MessageLite2 getPayload();
}
