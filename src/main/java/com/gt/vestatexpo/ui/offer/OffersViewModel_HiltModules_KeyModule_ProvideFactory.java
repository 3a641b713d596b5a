/*
 * Supplies the OffersViewModel key string through one shared factory instance. Both get and
 * provide read KeyModule.provide and reject a null result.
 */
package com.gt.vestatexpo.ui.offer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OffersViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static OffersViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(OffersViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The holder class creates INSTANCE lazily on the first create call, relying on the JVM's
   * class-initialisation guarantees.
   */
  private static final class InstanceHolder {
    private static final OffersViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new OffersViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
