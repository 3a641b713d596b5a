/*
 * Builds ProjectsViewModel instances for Dagger. Each get call pulls a UserRepo from the stored
 * provider and passes it to newInstance, so every call yields a new view model.
 */
package com.gt.vestatexpo.ui.projects;

import com.gt.vestatexpo.data.repo.UserRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProjectsViewModel_Factory implements Factory<ProjectsViewModel> {
  private final Provider<UserRepo> userRepoProvider;

  public ProjectsViewModel_Factory(Provider<UserRepo> userRepoProvider) {
    this.userRepoProvider = userRepoProvider;
  }

  @Override
  public ProjectsViewModel get() {
    return newInstance(userRepoProvider.get());
  }

  public static ProjectsViewModel_Factory create(Provider<UserRepo> userRepoProvider) {
    return new ProjectsViewModel_Factory(userRepoProvider);
  }

  /**
   * Constructs the view model directly from a supplied repo, bypassing the provider.
   */
  public static ProjectsViewModel newInstance(UserRepo userRepo) {
    return new ProjectsViewModel(userRepo);
  }
}
