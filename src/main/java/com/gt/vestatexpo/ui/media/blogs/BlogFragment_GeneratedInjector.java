/*
 * Declares one method that takes a BlogFragment for member injection.
 */
package com.gt.vestatexpo.ui.media.blogs;

public interface BlogFragment_GeneratedInjector {
  void injectBlogFragment(BlogFragment blogFragment);
}
