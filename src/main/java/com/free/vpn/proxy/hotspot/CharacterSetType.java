/*
 * Names three character sets: numeric, alphabetic and ISO/IEC 646.
 */
package com.free.vpn.proxy.hotspot;

public enum CharacterSetType {
  NUMERIC, ALPHA, ISO_IEC_646
}
