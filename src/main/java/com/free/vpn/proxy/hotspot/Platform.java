package com.free.vpn.proxy.hotspot;

import java.lang.invoke.MethodHandles;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executor;

/**
 * Supplies platform-dependent defaults chosen by mode. These are the call adapter factories, extra
 * converter-type factories, a callback executor, and support for interface default methods. Mode 1
 * adds a DefaultAdapterFactory and a ConverterFactory2 and invokes default methods through
 * MethodHandles. Mode 0 returns CallbackExecutor.DEFAULT as reflector. Any other mode behaves like
 * 0 but returns a null reflector.
 */
public final class Platform extends PlatformSupport {

    public int mode;

    public Platform(int mode) {
        this.mode = mode;
    }

    // Normalizes the mode to 0, 1 or 2.
    public Platform(int mode, int ignored) {
        this(mode == 1 ? 1 : (mode == 2 ? 2 : 0));
    }

    @Override
    public final List getExecutorTasks(Executor executor) {
        switch (this.mode) {
            case 0:
                return Collections.singletonList(new RxCallAdapterFactory(executor, 1));
            case 1:
                // In mode 1, DefaultAdapterFactory is listed before the Rx factory.
                return Arrays.asList(new CallAdapterFactory[]{new DefaultAdapterFactory(), new RxCallAdapterFactory(executor, 1)});
            default:
                return Collections.singletonList(new RxCallAdapterFactory(executor, 1));
        }
    }

    @Override
    public final List getThreadList() {
        switch (this.mode) {
            case 0:
                return Collections.emptyList();
            case 1:
                return Collections.singletonList(new ConverterFactory2(0));
            default:
                return Collections.emptyList();
        }
    }

    @Override
    public final CallbackExecutor getReflector() {
        switch (this.mode) {
            case 0:
                return CallbackExecutor.DEFAULT;
            default:
                return null;
        }
    }

    @Override
    public final Object invokeDefaultMethod(Method method, Class declaringClass, Object proxy, Object... args) throws IllegalAccessException {
        try {
            switch (this.mode) {
                case 0:
                    throw new AssertionError();
                case 1:
                    // unreflectSpecial binds the proxy as receiver, so the interface's own default
                    // body runs instead of dispatching back through the proxy.
                    return MethodHandles.lookup().unreflectSpecial(method, declaringClass).bindTo(proxy).invokeWithArguments(args);
                default:
                    throw new AssertionError();
            }
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    @Override
    public final boolean isDefaultMethod(Method method) {
        switch (this.mode) {
            case 0:
            default:
                return false;
            case 1:
                return method.isDefault();
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Rethrows any Throwable unchanged, including the AssertionError above, without declaring
        // it.
        throw (T) thrown;
    }
}
