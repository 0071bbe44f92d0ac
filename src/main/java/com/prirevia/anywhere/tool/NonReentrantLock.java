/*
 * Wraps a one-permit Semaphore as a lock. lock waits for the permit without reacting to
 * interrupts, tryLock returns at once or after a timeout, and unlock hands the permit back.
 */
package com.prirevia.anywhere.tool;

import java.util.concurrent.Semaphore;
import java.util.concurrent.TimeUnit;

/**
 * A lock with one permit: taking it again blocks even on the thread that holds it, and any thread
 * may release it.
 */
public class NonReentrantLock {
    private final Semaphore permit = new Semaphore(1);

    public void lock() {
        permit.acquireUninterruptibly();
    }

    public void unlock() {
        permit.release();
    }

    public boolean tryLock() {
        return permit.tryAcquire();
    }

    /**
     * Unlike lock, this wait ends with InterruptedException if the thread is interrupted, and
     * false means the time ran out.
     */
    public boolean tryLock(long millis) throws InterruptedException {
        return permit.tryAcquire(millis, TimeUnit.MILLISECONDS);
    }
}
