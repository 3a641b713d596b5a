/*
 * Declares one method that injects dependencies into a given OnBoardingActivity.
 */
package com.gt.vestatexpo.ui.onBoarding;

public interface OnBoardingActivity_GeneratedInjector {
  void injectOnBoardingActivity(OnBoardingActivity onBoardingActivity);
}
