// Stand-in for com.suddenh4x.ratingdialog.preferences.RatingThreshold (awesome-app-rating, not served here).
package com.suddenh4x.ratingdialog.preferences;

public enum RatingThreshold {
    /**
     * Only FIVE exists in this stub; the library's enum also has lower thresholds.
     */
    FIVE
}
