/*
 * Sets the four injected fields of a BaseActivity, eventBus, networkReceiver, inputMethodManager
 * and handler, by calling get() on the matching provider each time injectMembers runs. Whether
 * those objects are shared or new depends on how each provider is scoped.
 */
package com.midavio.flags.activity;

import android.os.Handler;
import android.view.inputmethod.InputMethodManager;

import com.midavio.flags.network.NetworkChangeReceiver;

import dagger.MembersInjector;

import javax.inject.Provider;
import com.squareup.otto.Bus;

public final class BaseActivityMembersInjector implements MembersInjector<BaseActivity> {
  private final Provider<Bus> eventBusProvider;
  private final Provider<NetworkChangeReceiver> networkReceiverProvider;
  private final Provider<InputMethodManager> inputMethodManagerProvider;
  private final Provider<Handler> handlerProvider;

  public BaseActivityMembersInjector(Provider<Bus> eventBusProvider,
      Provider<NetworkChangeReceiver> networkReceiverProvider,
      Provider<InputMethodManager> inputMethodManagerProvider, Provider<Handler> handlerProvider) {
    this.eventBusProvider = eventBusProvider;
    this.networkReceiverProvider = networkReceiverProvider;
    this.inputMethodManagerProvider = inputMethodManagerProvider;
    this.handlerProvider = handlerProvider;
  }

  public static MembersInjector<BaseActivity> create(Provider<Bus> eventBusProvider,
      Provider<NetworkChangeReceiver> networkReceiverProvider,
      Provider<InputMethodManager> inputMethodManagerProvider, Provider<Handler> handlerProvider) {
    return new BaseActivityMembersInjector(
        eventBusProvider, networkReceiverProvider, inputMethodManagerProvider, handlerProvider);
  }

  @Override
  public void injectMembers(BaseActivity instance) {
    // A null target is rejected before any provider is used, so no field is half set.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The fields are assigned directly, which works because they are protected and this class is
    // in the same package as BaseActivity.
    instance.eventBus = eventBusProvider.get();
    instance.networkReceiver = networkReceiverProvider.get();
    instance.inputMethodManager = inputMethodManagerProvider.get();
    instance.handler = handlerProvider.get();
  }
}
