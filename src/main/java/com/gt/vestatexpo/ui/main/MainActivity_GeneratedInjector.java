/*
 * Declares one method that takes a MainActivity for member injection.
 */
package com.gt.vestatexpo.ui.main;

public interface MainActivity_GeneratedInjector {
  void injectMainActivity(MainActivity mainActivity);
}
