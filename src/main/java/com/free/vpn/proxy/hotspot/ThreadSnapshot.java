/*
 * Immutable value holding a thread's name, importance and frames, with equality, hash and text
 * form all built from those three fields.
 */
package com.free.vpn.proxy.hotspot;

/**
 * Snapshot of a thread: its name, importance and stack frames.
 */
public final class ThreadSnapshot extends ThreadBase {
  public final String name;
  public final int importance;
  public final UnmodifiableListWrapper frames;

  public ThreadSnapshot(final String name, final int importance,
                  final UnmodifiableListWrapper frames) {
    this.name = name;
    this.importance = importance;
    this.frames = frames;
  }

  /**
   * Two snapshots are equal when name, importance and frames all match; name and frames must be
   * non-null or equals and hashCode throw.
   */
  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    } else if (o instanceof ThreadBase) {
      ThreadSnapshot that = (ThreadSnapshot) o;
      return (this.name.equals(that.name))
          && (this.importance == that.importance)
          && (this.frames.equals(that.frames));
    }
    return false;
  }

  /**
   * Multiplies by 1000003 and then XORs in each field in the order name, importance, frames, so
   * the hash uses the same fields as equals.
   */
  @Override
  public final int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= this.name.hashCode();
    h *= 1000003;
    h ^= this.importance;
    h *= 1000003;
    h ^= this.frames.hashCode();
    return h;
  }

  @Override
  public final String toString() {
    return "Thread{"
        + "name=" + name + ", "
        + "importance=" + importance + ", "
        + "frames=" + frames
        + "}";
  }
}
