/*
 * Declares one method that takes a NewsDetailsFragment for member injection.
 */
package com.gt.vestatexpo.ui.media.news;

public interface NewsDetailsFragment_GeneratedInjector {
  void injectNewsDetailsFragment(NewsDetailsFragment newsDetailsFragment);
}
