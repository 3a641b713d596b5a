/*
 * Declares the single method that injects a RegisterActivity's members.
 */
package com.gt.vestatexpo.ui.auth;

public interface RegisterActivity_GeneratedInjector {
  void injectRegisterActivity(RegisterActivity registerActivity);
}
