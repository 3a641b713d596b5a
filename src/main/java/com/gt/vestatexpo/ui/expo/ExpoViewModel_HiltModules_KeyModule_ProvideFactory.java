/*
 * Serves the ExpoViewModel key string as a Dagger Factory, sharing one instance held in a nested
 * class.
 */
package com.gt.vestatexpo.ui.expo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings("deprecation")
public final class ExpoViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ExpoViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws if the module method returns null instead of passing null
    // on.
    return Preconditions.checkNotNullFromProvides(ExpoViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The JVM creates INSTANCE only when this class is first used, which happens on the first create
   * call.
   */
  private static final class InstanceHolder {
    private static final ExpoViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ExpoViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
