/*
 * Declares one method that injects dependencies into a given OffersDetailsFragment.
 */
package com.gt.vestatexpo.ui.offer;

public interface OffersDetailsFragment_GeneratedInjector {
  void injectOffersDetailsFragment(OffersDetailsFragment offersDetailsFragment);
}
