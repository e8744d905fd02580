/*
 * Holds one set of account call arguments and, when run as a Callable, passes them to
 * AccountRepository. The mode chosen at construction picks the call: 0 goes to executeAccountCall
 * and any other value to executeAlternateAccountCall, with the same counter, name, password,
 * remember flag and source in both.
 */
package com.free.vpn.proxy.hotspot;

import com.free.vpn.proxy.hotspot.data.remote.AccountRepository;

import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicInteger;

public final class AccountCallTask implements Callable {
    public final int mode;
    /**
     * The same AtomicInteger instance is handed to the repository, so several tasks built with it
     * share one count.
     */
    public final AtomicInteger counter;
    public final String name;
    public final String password;
    public final boolean remember;
    public final String source;

    public AccountCallTask(AtomicInteger counter, String name, String password, boolean remember, String source, int mode) {
        this.mode = mode;
        this.counter = counter;
        this.name = name;
        this.password = password;
        this.remember = remember;
        this.source = source;
    }

    @Override
    public final Object call() {
        switch (this.mode) {
            case 0:
                String name = this.name;
                String password = this.password;
                AtomicInteger counter = this.counter;
                return AccountRepository.executeAccountCall(counter, name, password, this.remember, this.source);
            default:
                String name2 = this.name;
                String password2 = this.password;
                AtomicInteger counter2 = this.counter;
                return AccountRepository.executeAlternateAccountCall(counter2, name2, password2, this.remember, this.source);
        }
    }
}
