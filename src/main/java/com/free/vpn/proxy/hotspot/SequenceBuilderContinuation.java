/*
 * Continuation for ViewUtils2.traverse. On resume, invokeSuspend records the result, sets the sign
 * bit of label and calls traverse again with null and false arguments plus this object. The
 * mutable fields are left for traverse to read and write.
 */
package com.free.vpn.proxy.hotspot;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import java.util.Iterator;

import kotlin.collections.ArrayDeque;
import kotlin.sequences.SequenceScope;

public final class SequenceBuilderContinuation extends ContinuationImpl {
  public SequenceScope scope;

  public TreeNode root;

  public Object result;

  public PathRef pending;

  public ArrayDeque stack;

  public Iterator iterator;

  public boolean done;

  public boolean started;

  public int label;

  @Override
  public final Object invokeSuspend(Object result) {
    this.result = result;
    // flags the continuation as resumed
    this.label |= Integer.MIN_VALUE;
    return ViewUtils2.traverse(null, null, null, null, false, false, this);
  }

  protected SequenceBuilderContinuation() {
    super(null);
  }
}
