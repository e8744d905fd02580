/*
 * Three comment kinds: blank line, block and in-line.
 */
package com.free.vpn.proxy.hotspot;

public enum CommentType {
  BLANK_LINE,

  BLOCK,

  IN_LINE
}
