// Stand-in for com.suddenh4x.ratingdialog.AppRating (awesome-app-rating, not served here; an app-store
// prompt, not rebuilt). The Builder accepts the settings the app makes and shows no store prompt.
package com.suddenh4x.ratingdialog;

import androidx.appcompat.app.AppCompatActivity;
import com.suddenh4x.ratingdialog.preferences.RatingThreshold;

public final class AppRating {
    public static final class Builder {
        public Builder(AppCompatActivity activity) {
        }

        public Builder setMinimumDays(int days) {
            return this;
        }

        public Builder setMinimumLaunchTimes(int times) {
            return this;
        }

        public Builder setMinimumDaysToShowAgain(int days) {
            return this;
        }

        public Builder setMinimumLaunchTimesToShowAgain(int times) {
            return this;
        }

        public Builder setRatingThreshold(RatingThreshold threshold) {
            return this;
        }

        /**
         * This shows nothing, where the library shows its rating dialog.
         */
        public void showIfMeetsConditions() {
        }
    }
}
