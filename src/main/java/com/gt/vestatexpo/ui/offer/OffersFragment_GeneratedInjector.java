/*
 * Declares one method that injects dependencies into a given OffersFragment.
 */
package com.gt.vestatexpo.ui.offer;

public interface OffersFragment_GeneratedInjector {
  void injectOffersFragment(OffersFragment offersFragment);
}
