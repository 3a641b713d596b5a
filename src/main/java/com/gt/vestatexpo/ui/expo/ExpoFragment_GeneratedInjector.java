/*
 * Declares the single method that injects an ExpoFragment's members.
 */
package com.gt.vestatexpo.ui.expo;

public interface ExpoFragment_GeneratedInjector {
  void injectExpoFragment(ExpoFragment expoFragment);
}
