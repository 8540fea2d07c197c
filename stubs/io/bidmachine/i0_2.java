// Stand-in for BidMachine's shrunk internal io.bidmachine.i0_2: a process handler holding its callback, called members only.
package io.bidmachine;

import process.ProcessHandler;

public class i0_2 implements ProcessHandler {
    public final Object c;

    public i0_2(Object c) {
        this.c = c;
    }
}
