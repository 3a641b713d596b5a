/*
 * Declares one method that injects dependencies into a given OffersBottomSheet.
 */
package com.gt.vestatexpo.ui.offer;

public interface OffersBottomSheet_GeneratedInjector {
  void injectOffersBottomSheet(OffersBottomSheet offersBottomSheet);
}
