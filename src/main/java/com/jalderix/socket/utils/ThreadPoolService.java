/*
 * Runs tasks on one cached pool shared by the sdk: threads are created as needed and idle ones
 * reused, and the pool is never shut down.
 */
package com.jalderix.socket.utils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Shared background threads of the socket sdk.
 */
public final class ThreadPoolService {

    private static final ExecutorService POOL = Executors.newCachedThreadPool();

    public static void execute(Runnable runnable) {
        POOL.execute(runnable);
    }

    private ThreadPoolService() {
    }
}
