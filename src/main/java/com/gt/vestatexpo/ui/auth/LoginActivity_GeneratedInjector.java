/*
 * Declares the single method that injects a LoginActivity's members.
 */
package com.gt.vestatexpo.ui.auth;

public interface LoginActivity_GeneratedInjector {
  void injectLoginActivity(LoginActivity loginActivity);
}
