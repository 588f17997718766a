// Stand-in for Lingver, written for this project: applies the locale kept in a
// PreferenceLocaleStore to the app's configuration, and to every activity as it is created;
// setLocale stores a new choice and applies it at once.
package com.yariksoffice.lingver;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentCallbacks;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import com.yariksoffice.lingver.store.PreferenceLocaleStore;
import java.util.Locale;

/**
 * Sets the stored locale as the default and on the resources of the application and of each new
 * activity.
 */
public class Lingver {
    private static Lingver instance;

    private final PreferenceLocaleStore store;

    private Lingver(PreferenceLocaleStore store) {
        this.store = store;
    }

    /** Makes the shared instance (a new init replaces it) and applies the stored locale. */
    public static Lingver init(final Application application, PreferenceLocaleStore store) {
        // Calling init again replaces the instance, whereas Lingver throws once it is already
        // initialized.
        final Lingver lingver = new Lingver(store);
        instance = lingver;
        apply(application, lingver.getLocale());
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                if (instance == lingver) apply(activity, lingver.getLocale());
            }

            @Override public void onActivityStarted(Activity activity) { }
            @Override public void onActivityResumed(Activity activity) { }
            @Override public void onActivityPaused(Activity activity) { }
            @Override public void onActivityStopped(Activity activity) { }
            @Override public void onActivitySaveInstanceState(Activity activity, Bundle outState) { }
            @Override public void onActivityDestroyed(Activity activity) { }
        });
        application.registerComponentCallbacks(new ComponentCallbacks() {
            @Override
            public void onConfigurationChanged(Configuration newConfig) {
                if (instance == lingver) apply(application, lingver.getLocale());
            }

            @Override public void onLowMemory() { }
        });
        return lingver;
    }

    public static Lingver getInstance() {
        if (instance == null) throw new IllegalStateException("Lingver.init must be called first");
        return instance;
    }

    public Locale getLocale() {
        return store.getLocale();
    }

    /**
     * Takes only a language, whereas Lingver's setLocale also takes an optional country and
     * variant.
     */
    public void setLocale(Context context, String language) {
        Locale locale = new Locale(language);
        store.persistLocale(locale);
        apply(context, locale);
        apply(context.getApplicationContext(), locale);
    }

    private static void apply(Context context, Locale locale) {
        Locale.setDefault(locale);
        Resources resources = context.getResources();
        Configuration config = new Configuration(resources.getConfiguration());
        config.setLocale(locale);
        resources.updateConfiguration(config, resources.getDisplayMetrics());
    }
}
