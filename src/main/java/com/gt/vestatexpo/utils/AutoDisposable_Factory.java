/*
 * Supplies AutoDisposable objects to Dagger. One shared factory instance, held lazily in a nested
 * holder class, creates a fresh AutoDisposable on every get call.
 */
package com.gt.vestatexpo.utils;

import dagger.internal.Factory;

public final class AutoDisposable_Factory implements Factory<AutoDisposable> {
  @Override
  public AutoDisposable get() {
    return newInstance();
  }

  public static AutoDisposable_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AutoDisposable newInstance() {
    return new AutoDisposable();
  }

  private static final class InstanceHolder {
    private static final AutoDisposable_Factory INSTANCE = new AutoDisposable_Factory();
  }
}
