/*
 * Declares one method that takes an InventoryDetailsFragment for member injection.
 */
package com.gt.vestatexpo.ui.inventory;

public interface InventoryDetailsFragment_GeneratedInjector {
  void injectInventoryDetailsFragment(InventoryDetailsFragment inventoryDetailsFragment);
}
