/*
 * Declares one method that injects dependencies into a given ProjectListFragment.
 */
package com.gt.vestatexpo.ui.projects;

public interface ProjectListFragment_GeneratedInjector {
  void injectProjectListFragment(ProjectListFragment projectListFragment);
}
