/*
 * Declares one method that takes a VideosFragment for member injection.
 */
package com.gt.vestatexpo.ui.media.videos;

public interface VideosFragment_GeneratedInjector {
  void injectVideosFragment(VideosFragment videosFragment);
}
