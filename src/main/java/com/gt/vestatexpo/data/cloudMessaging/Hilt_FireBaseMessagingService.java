/*
 * Gives FireBaseMessagingService its Hilt injection: onCreate calls inject, which casts the
 * service's component to FireBaseMessagingService_GeneratedInjector and injects this instance
 * once, guarded by the injected flag. The component comes from a ServiceComponentManager that
 * componentManager builds lazily under a lock, so generatedComponent and inject share one manager
 * for each service instance.
 */
package com.gt.vestatexpo.data.cloudMessaging;

import androidx.annotation.CallSuper;

import com.google.firebase.messaging.FirebaseMessagingService;

import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base of the @AndroidEntryPoint service FireBaseMessagingService (the form hilt-android 2.37
 * generates): injects it in onCreate, before the service does any work.
 */
public abstract class Hilt_FireBaseMessagingService extends FirebaseMessagingService implements GeneratedComponentManagerHolder {
  /**
   * Volatile so the double-checked lock in componentManager publishes a fully built manager to
   * other threads.
   */
  private volatile ServiceComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  Hilt_FireBaseMessagingService() {
    super();
  }

  @CallSuper
  @Override
  public void onCreate() {
    inject();
    super.onCreate();
  }

  @Override
  public final Object generatedComponent() {
    return this.componentManager().generatedComponent();
  }

  protected ServiceComponentManager createComponentManager() {
    return new ServiceComponentManager(this);
  }

  @Override
  public final ServiceComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        // Checked again inside the lock, so two threads that both saw null do not each build a
        // manager.
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected void inject() {
    // The flag is set before injecting, so a second call skips injection.
    if (!injected) {
      injected = true;
      ((FireBaseMessagingService_GeneratedInjector) this.generatedComponent()).injectFireBaseMessagingService(UnsafeCasts.<FireBaseMessagingService>unsafeCast(this));
    }
  }
}
