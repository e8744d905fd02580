/*
 * Socket event listener whose behaviour is chosen by kind: 0 runs the target as a Runnable, 1
 * sends a single close packet on the target EngineSocket, and any other value hands a new
 * TaskDispatcher to EventExecutor. The event arguments are ignored in every case.
 */
package com.free.vpn.proxy.hotspot;

import io.socket.utf8.UTF8Exception;

public final class EngineCallback implements SocketEmitterListener {
    public final int kind;
    public final Object target;

    public EngineCallback(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void call(Object... args) {
        switch (this.kind) {
            case 0:
                ((Runnable) this.target).run();
                break;
            case 1:
                EngineSocket.logger.fine("writing close packet");
                try {
                    // lets the checked UTF8Exception be caught here
                    if (false) {
                        throw (UTF8Exception) null;
                    }
                    ((EngineSocket) this.target).sendPackets(new KeyValuePair[]{new KeyValuePair("close", null)});
                } catch (UTF8Exception e) {
                    // The encoding exception is rethrown unchecked because call cannot declare
                    // checked exceptions.
                    throw new RuntimeException(e);
                }
                break;
            default:
                // Passes this listener and 24 to the dispatcher, so the work runs later on the
                // executor rather than here.
                EventExecutor.exec(new TaskDispatcher(this, 24));
                break;
        }
    }
}
