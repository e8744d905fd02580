/*
 * A date-format element that matches one fixed literal string in the input and is never lenient.
 */
package com.free.vpn.proxy.hotspot;

import java.text.ParsePosition;
import java.util.Calendar;

public final class LiteralPattern extends DateFieldParser {
  public final String literal;

  public LiteralPattern(String str) {
    this.literal = str;
  }

  @Override
  public final boolean isLenient() {
    return false;
  }

  @Override
  public final boolean parse(DateSymbols symbols,
      Calendar cal,
      String text,
      ParsePosition pos,
      int count) {
    // Compares character by character starting at pos. For ":" at index 2, "12:30" matches and
    // moves the index to 3, while "1230" sets error index 2 and leaves the index unchanged.
    for (int index = 0; index < this.literal.length(); ++index) {
      int i = pos.getIndex() + index;
      if (i == text.length()) {
        pos.setErrorIndex(i);
        return false;
      }
      if (this.literal.charAt(index) == text.charAt(i)) continue;
      pos.setErrorIndex(i);
      return false;
    }
    // An empty literal skips the loop and succeeds without moving the index.
    int length = this.literal.length();
    pos.setIndex(pos.getIndex() + length);
    return true;
  }
}
