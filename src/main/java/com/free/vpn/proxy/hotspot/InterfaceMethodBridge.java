/*
 * Platform hooks chosen by kind. All kinds return the same call-adapter factories, the same
 * converter factory and the same default-method test, but only kind 0 supplies
 * CallbackExecutor.DEFAULT. invokeDefaultMethod runs an interface default method on a proxy by one
 * of two reflective routes. Kinds 0 and 1 build a MethodHandles.Lookup through its private
 * constructor and use unreflectSpecial; other kinds call the static
 * InvocationHandler.invokeDefault. lookupCache keeps the reflective member found on the first
 * call, so later calls skip the lookup.
 */
package com.free.vpn.proxy.hotspot;

import android.os.Build;

import java.lang.invoke.MethodHandles;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executor;

public final class InterfaceMethodBridge extends PlatformSupport {

    public int kind;
    /**
     * Holds a Constructor for kinds 0 and 1 but a Method for other kinds, so kind must stay the
     * same once this is filled, or the cast on the next call fails.
     */
    public Object lookupCache;

    public InterfaceMethodBridge(int kind) {
        this.kind = kind;
    }

    @Override
    public final List getExecutorTasks(Executor callbackExecutor) {
        switch (kind) {
            case 0:
                // Each call builds a new list; Arrays.asList makes it fixed-size, so factories
                // cannot be added to it or removed from it.
                return Arrays.asList(new CallAdapterFactory[]{
                        new DefaultAdapterFactory(),
                        new RxCallAdapterFactory(callbackExecutor, 1)});
            case 1:
                return Arrays.asList(new CallAdapterFactory[]{
                        new DefaultAdapterFactory(),
                        new RxCallAdapterFactory(callbackExecutor, 1)});
            default:
                return Arrays.asList(new CallAdapterFactory[]{
                        new DefaultAdapterFactory(),
                        new RxCallAdapterFactory(callbackExecutor, 1)});
        }
    }

    @Override
    public final List getThreadList() {
        switch (kind) {
            case 0:
                return Collections.singletonList(new ConverterFactory2(0));
            case 1:
                return Collections.singletonList(new ConverterFactory2(0));
            default:
                return Collections.singletonList(new ConverterFactory2(0));
        }
    }

    @Override
    public final CallbackExecutor getReflector() {
        switch (kind) {
            case 0:
                return CallbackExecutor.DEFAULT;
            default:
                // Kinds other than 0 give callers no executor.
                return null;
        }
    }

    @Override
    public final Object invokeDefaultMethod(Method method, Class declaringClass, Object proxy, Object... args)
            throws InstantiationException, IllegalAccessException, InvocationTargetException,
            NoSuchMethodException {
        try {
            switch (kind) {
                case 0:
                    // Kind 0 reflects only on API 26 and above; lower levels get
                    // UnsupportedOperationException.
                    if (Build.VERSION.SDK_INT >= 26) {
                        final Constructor<MethodHandles.Lookup> constructor;
                        if (lookupCache == null) {
                            // The private Lookup(Class, int) constructor is opened once with
                            // setAccessible and cached for later calls.
                            constructor = MethodHandles.Lookup.class.getDeclaredConstructor(
                                            Class.class, int.class);
                            constructor.setAccessible(true);
                            lookupCache = constructor;
                        } else {
                            constructor = (Constructor<MethodHandles.Lookup>) lookupCache;
                        }
                        // unreflectSpecial with declaringClass as special caller runs that
                        // interface's default body instead of dispatching through the proxy again.
                        // Binding proxy as the receiver leaves only args to pass.
                        final MethodHandles.Lookup lookup = constructor.newInstance(declaringClass,
                                    -1);
                        return lookup.unreflectSpecial(method, declaringClass).bindTo(proxy)
                                    .invokeWithArguments(args);
                    }
                    throw new UnsupportedOperationException(
                                "Calling default methods on API 24 and 25 is not supported");
                case 1:
                    // Kind 1 takes the same route as kind 0 without the API-level check.
                    final Constructor<MethodHandles.Lookup> constructor1;
                    if (lookupCache == null) {
                        constructor1 = MethodHandles.Lookup.class.getDeclaredConstructor(
                                Class.class, int.class);
                        constructor1.setAccessible(true);
                        lookupCache = constructor1;
                    } else {
                        constructor1 = (Constructor<MethodHandles.Lookup>) lookupCache;
                    }
                    final MethodHandles.Lookup lookup1 = constructor1.newInstance(declaringClass,
                                -1);
                    return lookup1.unreflectSpecial(method, declaringClass).bindTo(proxy)
                            .invokeWithArguments(args);
                default:
                    final Method handleDefaultMethod;
                    if (lookupCache == null) {
                        // invokeDefault is looked up by name at run time. On a runtime without it,
                        // getMethod throws NoSuchMethodException, and that exception is rethrown
                        // below.
                        handleDefaultMethod = InvocationHandler.class.getMethod("invokeDefault",
                                    Object.class, Method.class, Object[].class);
                        lookupCache = handleDefaultMethod;
                    } else {
                        handleDefaultMethod = (Method) lookupCache;
                    }
                    // The method is static, so the receiver is null; failures in the default body
                    // arrive wrapped in InvocationTargetException and are rethrown as they are.
                    return handleDefaultMethod.invoke(null, proxy, method, args);
            }
        } catch (Throwable t) {
            // Every failure, checked or not and including reflection errors from the lookup
            // itself, leaves unchanged.
            throw sneakyThrow(t);
        }
    }

    @Override
    public final boolean isDefaultMethod(Method method) {
        switch (kind) {
            case 0:
                // All kinds answer with Method.isDefault.
                return method.isDefault();
            case 1:
                return method.isDefault();
            default:
                return method.isDefault();
        }
    }

    // Kinds other than 1 and 2 fall back to 0.
    public InterfaceMethodBridge(int kind, int unused) {
        this(kind == 1 ? 1 : kind == 2 ? 2 : 0);
    }

    // Rethrows any throwable unchanged without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The RuntimeException return type lets callers write throw sneakyThrow(t). The cast to T
        // is erased, so this line throws the original throwable and never returns.
        throw (T) thrown;
    }
}
