/*
 * Fills a Session's five collaborator fields from providers: the response cache, packet uploader,
 * database interface, auth storage and network executor. Session's constructor calls the injector
 * before it uses any of these fields, so every field is set by the time create or upload logic
 * reads them. A null instance is rejected before any provider is read. The static create method
 * only wraps the five providers in a new injector.
 */
package com.norvavo.android.session;

import com.norvavo.android.auth.AuthStorage;
import com.norvavo.android.db.DbInterface;
import com.norvavo.android.executors.NetworkExecutor;
import com.norvavo.android.protocol.ApiResponseCache;
import com.norvavo.android.protocol.packet.PacketUploader;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class Session$$MembersInjector implements MembersInjector<Session> {
  private final Provider<ApiResponseCache> apiResponseCacheProvider;

  private final Provider<PacketUploader> packetUploaderProvider;

  private final Provider<DbInterface> daoProvider;

  private final Provider<AuthStorage> authStorageProvider;

  private final Provider<NetworkExecutor> networkExecutorProvider;

  public Session$$MembersInjector(Provider<ApiResponseCache> apiResponseCacheProvider,
      Provider<PacketUploader> packetUploaderProvider,
      Provider<DbInterface> daoProvider,
      Provider<AuthStorage> authStorageProvider,
      Provider<NetworkExecutor> networkExecutorProvider) {  
    this.apiResponseCacheProvider = apiResponseCacheProvider;
    this.packetUploaderProvider = packetUploaderProvider;
    this.daoProvider = daoProvider;
    this.authStorageProvider = authStorageProvider;
    this.networkExecutorProvider = networkExecutorProvider;
  }

  @Override
  public void injectMembers(Session instance) {    
    if (instance == null) {
      throw new NullPointerException("Cannot javax.inject members into a null reference");
    }
    // Each provider is called once per injection, in the same order as the constructor's
    // parameters.
    instance.apiResponseCache = apiResponseCacheProvider.get();
    instance.packetUploader = packetUploaderProvider.get();
    instance.dao = daoProvider.get();
    instance.authStorage = authStorageProvider.get();
    instance.networkExecutor = networkExecutorProvider.get();
  }

  public static MembersInjector<Session> create(Provider<ApiResponseCache> apiResponseCacheProvider, Provider<PacketUploader> packetUploaderProvider, Provider<DbInterface> daoProvider, Provider<AuthStorage> authStorageProvider, Provider<NetworkExecutor> networkExecutorProvider) {  
    return new Session$$MembersInjector(apiResponseCacheProvider, packetUploaderProvider, daoProvider, authStorageProvider, networkExecutorProvider);
  }
}
