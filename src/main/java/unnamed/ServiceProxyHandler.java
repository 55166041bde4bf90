/*
 * Serves calls on a dynamic proxy for a service interface: Object methods run on this handler,
 * interface default methods run through DefaultMethods, and every other method is bound once
 * through the shared ProxyCache and then invoked. Per Method, methodCache holds a finished
 * BindingBase or, while one thread builds it, a lock object that other threads wait on.
 */
package unnamed;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;

public final class ServiceProxyHandler implements InvocationHandler {
    public final ProxyCache serviceCache;
    public final Class proxyInterface;
    public final Object[] noArgs;

    public ServiceProxyHandler(ProxyCache serviceCache, Class proxyInterface) {
        this.serviceCache = serviceCache;
        this.proxyInterface = proxyInterface;
        noArgs = new Object[0];
    }

    @Override
    public final Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
        Class proxyInterface = this.proxyInterface;
        if (method.getDeclaringClass() == Object.class) {
            // Methods such as equals, hashCode and toString run against the handler itself rather
            // than being routed as service calls.
            return method.invoke(this, args);
        }
        // A call with no arguments can arrive with args null, so a shared empty array is
        // substituted before anything reads it.
        Object[] callArgs = args == null ? noArgs : args;
        BodyConverters defaults = DefaultMethods.support;
        if (defaults.isDefaultMethod(method)) {
            return defaults.invokeDefault(method, proxyInterface, proxy, callArgs);
        }
        ProxyCache cache = this.serviceCache;
        while (true) {
            Object cached = cache.methodCache.get(method);
            BindingBase binding;
            resolved: {
                if (cached instanceof BindingBase) {
                    binding = (BindingBase) cached;
                } else {
                    if (cached == null) {
                        // Reserve the slot with a lock so only one thread builds the binding.
                        Object lock = new Object();
                        synchronized (lock) {
                            // The lock is already held when it is published, so any thread that
                            // finds it in the map and synchronizes on it blocks until the binding
                            // is stored.
                            cached = cache.methodCache.putIfAbsent(method, lock);
                            if (cached == null) {
                                try {
                                    binding = BindingBase.create(cache, proxyInterface, method);
                                } catch (Throwable e) {
                                    // Removing the placeholder on failure lets a later call retry
                                    // instead of finding a lock that will never be replaced.
                                    cache.methodCache.remove(method);
                                    throw e;
                                }
                                cache.methodCache.put(method, binding);
                                break resolved;
                            }
                        }
                    }
                    // Reached when another thread owns the slot; synchronizing on its value waits
                    // for that build to finish, then the map is read again.
                    synchronized (cached) {
                        Object current = cache.methodCache.get(method);
                        if (current == null) {
                            // The other build failed and removed its entry, so the loop starts
                            // over and this thread may build the binding itself.
                            continue;
                        }
                        binding = (BindingBase) current;
                    }
                }
            }
            ServiceMethod serviceMethod = (ServiceMethod) binding;
            // Each call gets a fresh Invocation carrying the binding's request factory, call
            // factory and response converter with the proxy and arguments.
            return serviceMethod.invoke(new Invocation(serviceMethod.requestFactory, proxy, callArgs, serviceMethod.callFactory, serviceMethod.responseConverter), callArgs);
        }
    }
}
