/*
 * Declares the single method that injects an UpdateAccountFragment's members.
 */
package com.gt.vestatexpo.ui.account;

public interface UpdateAccountFragment_GeneratedInjector {
  void injectUpdateAccountFragment(UpdateAccountFragment updateAccountFragment);
}
