// Stand-in for PersistentCookieJar of the PersistentCookieJar library, which no package registry
// reachable here serves. The app only builds it with (CookieCache, CookiePersistor) and hands it to
// OkHttpClient.Builder.cookieJar (ApiClient).
package com.franmontiel.persistentcookiejar;

import com.franmontiel.persistentcookiejar.cache.CookieCache;
import com.franmontiel.persistentcookiejar.persistence.CookiePersistor;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;

/**
 * OkHttp cookie jar: every cookie lives in the cache; persistent, unexpired ones are also written
 * to the persistor, and those are read back into the cache at construction.
 */
public class PersistentCookieJar implements CookieJar {

    private final CookieCache cache;
    private final CookiePersistor persistor;

    public PersistentCookieJar(CookieCache cache, CookiePersistor persistor) {
        this.cache = cache;
        this.persistor = persistor;

        List<Cookie> live = new ArrayList<>();
        List<Cookie> expired = new ArrayList<>();
        for (Cookie cookie : persistor.loadAll()) {
            (isExpired(cookie) ? expired : live).add(cookie);
        }
        if (!expired.isEmpty()) {
            persistor.removeAll(expired);
        }
        cache.addAll(live);
    }

    @Override
    public synchronized void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
        cache.addAll(cookies);

        // A session or already-expired cookie also replaces (deletes) a stored one of the same
        // name, domain and path.
        List<Cookie> toSave = new ArrayList<>();
        List<Cookie> toRemove = new ArrayList<>();
        for (Cookie cookie : cookies) {
            (cookie.persistent() && !isExpired(cookie) ? toSave : toRemove).add(cookie);
        }
        if (!toRemove.isEmpty()) {
            persistor.removeAll(toRemove);
        }
        if (!toSave.isEmpty()) {
            persistor.saveAll(toSave);
        }
    }

    @Override
    public synchronized List<Cookie> loadForRequest(HttpUrl url) {
        List<Cookie> matching = new ArrayList<>();
        List<Cookie> expired = new ArrayList<>();
        for (Iterator<Cookie> it = cache.iterator(); it.hasNext(); ) {
            Cookie cookie = it.next();
            if (isExpired(cookie)) {
                expired.add(cookie);
                it.remove();
            } else if (cookie.matches(url)) {
                matching.add(cookie);
            }
        }
        if (!expired.isEmpty()) {
            persistor.removeAll(expired);
        }
        return matching.isEmpty() ? Collections.<Cookie>emptyList() : matching;
    }

    private static boolean isExpired(Cookie cookie) {
        return cookie.expiresAt() < System.currentTimeMillis();
    }
}
