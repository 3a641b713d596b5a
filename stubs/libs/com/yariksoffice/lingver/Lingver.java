// Stand-in for com.yariksoffice.lingver.Lingver (Lingver, not served here).
// Keeps the app's language in its own SharedPreferences and applies it as the default Locale and to the
// configuration of the app's resources and of every activity created afterwards.
package com.yariksoffice.lingver;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import java.util.Locale;

public class Lingver {
    private static final String KEY_LANGUAGE = "language";
    private static Lingver instance;
    private final SharedPreferences prefs;

    private Lingver(Application application) {
        prefs = application.getSharedPreferences("lingver", Context.MODE_PRIVATE);
    }

    /** Applies the stored language, or defaultLanguage when none is stored yet. */
    public static Lingver init(Application application, String defaultLanguage) {
        instance = new Lingver(application);
        String language = instance.prefs.getString(KEY_LANGUAGE, defaultLanguage);
        instance.setLocale(application, language);
        // Unlike the library, nothing reapplies the language when the configuration changes.
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override public void onActivityCreated(Activity activity, Bundle state) { instance.apply(activity); }
            @Override public void onActivityStarted(Activity activity) { }
            @Override public void onActivityResumed(Activity activity) { }
            @Override public void onActivityPaused(Activity activity) { }
            @Override public void onActivityStopped(Activity activity) { }
            @Override public void onActivitySaveInstanceState(Activity activity, Bundle state) { }
            @Override public void onActivityDestroyed(Activity activity) { }
        });
        return instance;
    }

    public static Lingver getInstance() {
        // Before init this stub returns null; the library throws IllegalStateException.
        return instance;
    }

    /** Stores the language for the next start and applies it to the context and the application. */
    public void setLocale(Context context, String language) {
        prefs.edit().putString(KEY_LANGUAGE, language).apply();
        apply(context);
        apply(context.getApplicationContext());
    }

    private void apply(Context context) {
        Locale locale = new Locale(prefs.getString(KEY_LANGUAGE, Locale.getDefault().getLanguage()));
        Locale.setDefault(locale);
        Resources resources = context.getResources();
        Configuration config = new Configuration(resources.getConfiguration());
        config.setLocale(locale);
        resources.updateConfiguration(config, resources.getDisplayMetrics());
    }
}
