package com.gallavex.mobile.subwayapp03.model.platform;

import android.app.Application;

import com.gallavex.mobile.subwayapp03.model.storage.Storage;

/**
 * Base of the app's platforms whose Retrofit client the spackle base builds: it holds the
 * application (for the base URL setting and other resources the subclass reads) and, where given,
 * the storage.
 *
 * @param <T> the Retrofit API interface
 */
public abstract class BaseRetrofitPlatform<T> extends com.ixrarel.common.candidates.spackle.BaseRetrofitPlatform<T> {

    protected final Application mApplication;
    protected final Storage mStorage;

    public BaseRetrofitPlatform(Class<T> apiClass, Application application) {
        this(apiClass, application, null);
    }

    public BaseRetrofitPlatform(Class<T> apiClass, Application application, Storage storage) {
        super(apiClass);
        this.mApplication = application;
        this.mStorage = storage;
    }
}
