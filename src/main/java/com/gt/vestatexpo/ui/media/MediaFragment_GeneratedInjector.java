/*
 * Declares one method that takes a MediaFragment for member injection.
 */
package com.gt.vestatexpo.ui.media;

public interface MediaFragment_GeneratedInjector {
  void injectMediaFragment(MediaFragment mediaFragment);
}
