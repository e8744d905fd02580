/*
 * Holds one shared java.util.logging Logger named after this class.
 */
package com.free.vpn.proxy.hotspot;

import java.util.logging.Logger;

public abstract class Log2 {
    public static final Logger logger = Logger.getLogger(Log2.class.getName());
}
