/*
 * Declares the one method that fills an AccountFragment's injected fields.
 */
package com.gt.vestatexpo.ui.account;

public interface AccountFragment_GeneratedInjector {
  void injectAccountFragment(AccountFragment accountFragment);
}
