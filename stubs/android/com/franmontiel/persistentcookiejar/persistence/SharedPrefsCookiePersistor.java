// Stand-in for SharedPrefsCookiePersistor of the PersistentCookieJar library, which no package
// registry reachable here serves. The app only calls the (Context) constructor (ApiClient).
package com.franmontiel.persistentcookiejar.persistence;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import okhttp3.Cookie;
import okhttp3.HttpUrl;

/**
 * Keeps cookies in a private SharedPreferences file, one entry per (name, domain, path). Each value
 * is the cookie's domain, a newline, and its Set-Cookie string; loadAll parses it back with
 * Cookie.parse against that domain.
 */
public class SharedPrefsCookiePersistor implements CookiePersistor {

    private static final String PREFS_NAME = "CookiePersistence";

    private final SharedPreferences prefs;

    public SharedPrefsCookiePersistor(Context context) {
        prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    @Override
    public List<Cookie> loadAll() {
        List<Cookie> cookies = new ArrayList<>();
        List<String> unreadable = new ArrayList<>();
        for (Map.Entry<String, ?> entry : prefs.getAll().entrySet()) {
            Cookie cookie = decode(entry.getValue());
            if (cookie != null) {
                cookies.add(cookie);
            } else {
                unreadable.add(entry.getKey());
            }
        }
        if (!unreadable.isEmpty()) {
            SharedPreferences.Editor editor = prefs.edit();
            for (String key : unreadable) {
                editor.remove(key);
            }
            editor.apply();
        }
        return cookies;
    }

    @Override
    public void saveAll(Collection<Cookie> cookies) {
        SharedPreferences.Editor editor = prefs.edit();
        for (Cookie cookie : cookies) {
            editor.putString(key(cookie), cookie.domain() + "\n" + cookie.toString());
        }
        editor.apply();
    }

    @Override
    public void removeAll(Collection<Cookie> cookies) {
        SharedPreferences.Editor editor = prefs.edit();
        for (Cookie cookie : cookies) {
            editor.remove(key(cookie));
        }
        editor.apply();
    }

    private static String key(Cookie cookie) {
        return cookie.name() + ";" + cookie.domain() + ";" + cookie.path();
    }

    private static Cookie decode(Object value) {
        if (!(value instanceof String)) {
            return null;
        }
        String text = (String) value;
        int newline = text.indexOf('\n');
        if (newline <= 0) {
            return null;
        }
        try {
            HttpUrl url = new HttpUrl.Builder().scheme("https").host(text.substring(0, newline)).build();
            return Cookie.parse(url, text.substring(newline + 1));
        } catch (IllegalArgumentException e) {
            return null;
        }
    }
}
