package com.gallavex.mobile.subwayapp03.model.permission;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

/**
 * Makes a proxy that implements the given interface and hands every call on to the target, so a
 * screen can give out a listener interface without handing out itself.
 */
public final class PermissionProxyFactory {

    private PermissionProxyFactory() {
    }

    public static Object newInstance(final Object target, final Class<?> listenerInterface) {
        return Proxy.newProxyInstance(listenerInterface.getClassLoader(), new Class<?>[]{listenerInterface},
                new ForwardingHandler(target));
    }

    private static final class ForwardingHandler implements InvocationHandler {
        private final Object target;

        ForwardingHandler(Object target) {
            this.target = target;
        }

        @Override
        public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
            try {
                return method.invoke(target, args);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
        }
    }
}
