/*
 * Holds the context a service was built with and hands out the shared ServiceProvider for that
 * same context, through which a service reaches its sibling services.
 */
package com.cyvavik.umovandroid.service;

import android.content.Context;

/**
 * Base of the app's services.
 */
public class Service {

    private final Context context;

    public Service(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    public ServiceProvider getServiceProvider() {
        return ServiceProvider.getInstance(context);
    }
}
