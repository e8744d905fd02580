/*
 * Rx Action that passes a shared AtomicInteger to AccountRepository when run. Type 0 calls
 * handleCompletion, and any other type calls handleTermination.
 */
package com.free.vpn.proxy.hotspot;

import com.free.vpn.proxy.hotspot.data.remote.AccountRepository;

import io.reactivex.functions.Action;

import java.util.concurrent.atomic.AtomicInteger;

public final class CounterAction implements Action {
  public final int type;

  public final AtomicInteger counter;

  @Override
  public final void run() {
    int type = this.type;
    AtomicInteger counter = this.counter;
    switch (type) {
      case 0:
        AccountRepository.handleCompletion(counter);
        return;
      default:
        AccountRepository.handleTermination(counter);
        return;
    }
  }

  /**
   * The counter comes before the type here, the reverse of the field order.
   */
  public CounterAction(AtomicInteger counter, int type) {
    this.type = type;
    this.counter = counter;
  }
}
