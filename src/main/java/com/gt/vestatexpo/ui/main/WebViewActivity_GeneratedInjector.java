/*
 * Declares one method that takes a WebViewActivity for member injection.
 */
package com.gt.vestatexpo.ui.main;

public interface WebViewActivity_GeneratedInjector {
  void injectWebViewActivity(WebViewActivity webViewActivity);
}
