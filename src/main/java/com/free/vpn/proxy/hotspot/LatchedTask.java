/*
 * Runnable that carries one BatchTask with its index and a shared CountDownLatch, and on run
 * passes the three to TaskBatch.runTask.
 */
package com.free.vpn.proxy.hotspot;

import java.util.concurrent.CountDownLatch;

public final class LatchedTask implements Runnable {
    public final BatchTask task;
    public final CountDownLatch latch;
    public final int index;
    public final TaskBatch owner;

    public LatchedTask(TaskBatch owner, CountDownLatch countDownLatch, int i, BatchTask task) {
        this.owner = owner;
        this.latch = countDownLatch;
        this.index = i;
        this.task = task;
    }

    @Override
    public final void run() {
        TaskBatch.runTask(this.latch, this.index, this.task);
    }
}
