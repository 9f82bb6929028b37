/*
 * Caches one ServiceProvider per Context, and inside each provider one service per class. Each
 * service is created the first time it is asked for, by reflection through its public (Context)
 * constructor. Both lookups are synchronized, so concurrent first calls for the same key end up
 * with the same instance.
 */
package com.cyvavik.umovandroid.service;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Gives one instance of each service class per context, built with its (Context) constructor.
 */
public class ServiceProvider {

    private static final Map<Context, ServiceProvider> serviceProviders = new WeakHashMap<>();

    private final Context context;
    private final Map<Class<?>, Service> services = new HashMap<>();

    private ServiceProvider(Context context) {
        this.context = context;
    }

    public static synchronized ServiceProvider getInstance(Context context) {
        ServiceProvider serviceProvider = serviceProviders.get(context);

        if (serviceProvider == null) {
            serviceProvider = new ServiceProvider(context);
            serviceProviders.put(context, serviceProvider);
        }

        return serviceProvider;
    }

    public synchronized <T extends Service> T getService(Class<T> serviceClass) {
        Service service = services.get(serviceClass);

        if (service == null) {
            try {
                // getConstructor finds only a public constructor that takes exactly a Context. A
                // missing constructor, or one that throws, reaches the caller as an
                // IllegalStateException that wraps the reflective exception.
                service = serviceClass.getConstructor(Context.class).newInstance(context);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
            services.put(serviceClass, service);
        }

        // The map holds each service under the class it was built from, so this cast keeps the
        // generic return type checked and cannot fail for entries put here.
        return serviceClass.cast(service);
    }
}
