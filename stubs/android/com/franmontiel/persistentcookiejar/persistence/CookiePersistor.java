// Stand-in for the CookiePersistor interface of the PersistentCookieJar library, which no package
// registry reachable here serves. Written from what PersistentCookieJar below needs.
package com.franmontiel.persistentcookiejar.persistence;

import java.util.Collection;
import java.util.List;

import okhttp3.Cookie;

/**
 * Durable cookie store. A saved cookie replaces a stored one with the same name, domain and path.
 */
public interface CookiePersistor {

    List<Cookie> loadAll();

    void saveAll(Collection<Cookie> cookies);

    void removeAll(Collection<Cookie> cookies);
}
