/*
 * Stateless, empty class; an instance carries no data beyond its type.
 */
package com.bratedex.titanup.Listeners.Notifiers;

public class RefreshNotifier {
    public RefreshNotifier(){

    }
}
