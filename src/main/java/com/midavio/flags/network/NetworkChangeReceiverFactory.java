/*
 * Dagger factory that builds a NetworkChangeReceiver by passing the bus and the connectivity
 * checker from their providers to its constructor, then runs the members injector on the new
 * instance. Each get() returns a new receiver, while the bus and checker it holds are whatever the
 * providers hand out.
 */
package com.midavio.flags.network;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;
import com.squareup.otto.Bus;

public final class NetworkChangeReceiverFactory implements Factory<NetworkChangeReceiver> {
  private final MembersInjector<NetworkChangeReceiver> membersInjector;
  private final Provider<Bus> eventBusProvider;
  private final Provider<ConnectivityChecker> connectivityCheckerProvider;

  public NetworkChangeReceiverFactory(MembersInjector<NetworkChangeReceiver> membersInjector,
      Provider<Bus> eventBusProvider, Provider<ConnectivityChecker> connectivityCheckerProvider) {
    this.membersInjector = membersInjector;
    this.eventBusProvider = eventBusProvider;
    this.connectivityCheckerProvider = connectivityCheckerProvider;
  }

  public static Factory<NetworkChangeReceiver> create(
      MembersInjector<NetworkChangeReceiver> membersInjector, Provider<Bus> eventBusProvider,
      Provider<ConnectivityChecker> connectivityCheckerProvider) {
    return new NetworkChangeReceiverFactory(
        membersInjector, eventBusProvider, connectivityCheckerProvider);
  }

  @Override
  public NetworkChangeReceiver get() {
    // The constructor dependencies are fetched on every call, so every receiver has its own
    // references taken at creation.
    NetworkChangeReceiver instance =
        new NetworkChangeReceiver(eventBusProvider.get(), connectivityCheckerProvider.get());
    // Member injection runs only after construction, so it cannot affect the values the
    // constructor received.
    MembersInjectors.injectMembers(membersInjector, instance);
    return instance;
  }
}
