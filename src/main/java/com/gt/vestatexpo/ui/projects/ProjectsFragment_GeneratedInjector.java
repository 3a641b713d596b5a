/*
 * Declares one method that injects dependencies into a given ProjectsFragment.
 */
package com.gt.vestatexpo.ui.projects;

public interface ProjectsFragment_GeneratedInjector {
  void injectProjectsFragment(ProjectsFragment projectsFragment);
}
