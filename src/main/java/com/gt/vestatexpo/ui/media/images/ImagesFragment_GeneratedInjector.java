/*
 * Declares one method that takes an ImagesFragment for member injection.
 */
package com.gt.vestatexpo.ui.media.images;

public interface ImagesFragment_GeneratedInjector {
  void injectImagesFragment(ImagesFragment imagesFragment);
}
