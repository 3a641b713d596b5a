/*
 * Declares one method that takes a LanguageFragment for member injection.
 */
package com.gt.vestatexpo.ui.languge;

public interface LanguageFragment_GeneratedInjector {
  void injectLanguageFragment(LanguageFragment languageFragment);
}
