// Stand-in for the CookieCache interface of the PersistentCookieJar library, which no package
// registry reachable here serves. Written from what PersistentCookieJar below needs.
package com.franmontiel.persistentcookiejar.cache;

import java.util.Collection;

import okhttp3.Cookie;

/**
 * In-memory cookie store. Iterating gives every cookie held; the iterator's remove() drops one.
 */
public interface CookieCache extends Iterable<Cookie> {

    /** Adds the cookies; a cookie replaces a held one with the same name, domain and path. */
    void addAll(Collection<Cookie> cookies);
}
