/*
 * Dagger factory that builds a ConnectivityChecker from the context provider.
 */
package com.midavio.flags.network;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConnectivityCheckerFactory implements Factory<ConnectivityChecker> {
  private final Provider<Context> contextProvider;

  public ConnectivityCheckerFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static Factory<ConnectivityChecker> create(Provider<Context> contextProvider) {
    return new ConnectivityCheckerFactory(contextProvider);
  }

  @Override
  public ConnectivityChecker get() {
    // Each get() builds a new checker around whatever context the provider returns.
    return new ConnectivityChecker(contextProvider.get());
  }
}
