/*
 * Fills the four dependency fields of a PacketUploader from providers given at construction.
 * create is a static factory that builds the same object, and injectMembers does the assignment.
 */
package com.norvavo.android.protocol.packet;

import com.norvavo.android.db.DbInterface;
import com.norvavo.android.executors.NetworkExecutor;
import com.norvavo.android.protocol.ApiInterface;
import com.norvavo.android.util.PreferencesStore;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PacketUploader$$MembersInjector implements MembersInjector<PacketUploader> {
  private final Provider<NetworkExecutor> executorServiceProvider;
  private final Provider<DbInterface> daoProvider;
  private final Provider<ApiInterface> apiInterfaceProvider;
  private final Provider<PreferencesStore> preferencesStoreProvider;

  public PacketUploader$$MembersInjector(Provider<NetworkExecutor> executorServiceProvider,
      Provider<DbInterface> daoProvider, Provider<ApiInterface> apiInterfaceProvider,
      Provider<PreferencesStore> preferencesStoreProvider) {  
    this.executorServiceProvider = executorServiceProvider;
    this.daoProvider = daoProvider;
    this.apiInterfaceProvider = apiInterfaceProvider;
    this.preferencesStoreProvider = preferencesStoreProvider;
  }

  @Override
  public void injectMembers(PacketUploader instance) {  
    // A null target is rejected up front with a NullPointerException, before any field is
    // assigned.
    if (instance == null) {
      throw new NullPointerException("Cannot javax.inject members into a null reference");
    }
    // Every provider is asked again on each call. Whether injected objects share instances
    // therefore depends on how the providers are bound, not on this class.
    instance.executorService = executorServiceProvider.get();
    instance.dao = daoProvider.get();
    instance.apiInterface = apiInterfaceProvider.get();
    instance.preferencesStore = preferencesStoreProvider.get();
  }

  /**
   * Same as calling the constructor, with the providers in the same order: executor, database
   * interface, API interface, then preferences.
   */
  public static MembersInjector<PacketUploader> create(
      Provider<NetworkExecutor> executorServiceProvider, Provider<DbInterface> daoProvider,
      Provider<ApiInterface> apiInterfaceProvider,
      Provider<PreferencesStore> preferencesStoreProvider) {  
    return new PacketUploader$$MembersInjector(executorServiceProvider, daoProvider, apiInterfaceProvider, preferencesStoreProvider);
  }
}
