/*
 * Supplies the ProjectsViewModel key string through one shared factory instance. Both get and
 * provide delegate to KeyModule.provide and reject a null result.
 */
package com.gt.vestatexpo.ui.projects;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProjectsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ProjectsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(ProjectsViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The holder class creates INSTANCE lazily on the first create call, relying on the JVM's
   * class-initialisation guarantees.
   */
  private static final class InstanceHolder {
    private static final ProjectsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ProjectsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
