// Stand-in for Lingver's PreferenceLocaleStore, written for this project: keeps the chosen locale
// in SharedPreferences and gives the default locale until one is chosen.
package com.yariksoffice.lingver.store;

import android.content.Context;
import android.content.SharedPreferences;
import java.util.Locale;

public class PreferenceLocaleStore {
    private static final String PREFERENCES_NAME = "lingver_preference";
    private static final String KEY_LANGUAGE = "language";
    private static final String KEY_COUNTRY = "country";

    private final SharedPreferences prefs;
    private final Locale defaultLocale;

    public PreferenceLocaleStore(Context context, Locale defaultLocale) {
        this.prefs = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
        this.defaultLocale = defaultLocale;
    }

    public Locale getLocale() {
        String language = prefs.getString(KEY_LANGUAGE, null);
        if (language == null) return defaultLocale;
        return new Locale(language, prefs.getString(KEY_COUNTRY, ""));
    }

    /**
     * Only the language and country are kept and the variant is dropped, unlike Lingver, which
     * stores the variant as well.
     */
    public void persistLocale(Locale locale) {
        prefs.edit()
                .putString(KEY_LANGUAGE, locale.getLanguage())
                .putString(KEY_COUNTRY, locale.getCountry())
                .apply();
    }
}
