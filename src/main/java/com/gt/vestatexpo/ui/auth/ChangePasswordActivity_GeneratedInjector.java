/*
 * Declares the single method that injects a ChangePasswordActivity's members.
 */
package com.gt.vestatexpo.ui.auth;

public interface ChangePasswordActivity_GeneratedInjector {
  void injectChangePasswordActivity(ChangePasswordActivity changePasswordActivity);
}
