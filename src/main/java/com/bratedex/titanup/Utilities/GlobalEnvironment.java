/*
 * Holds one mutable URL string in a public instance field.
 */
package com.bratedex.titanup.Utilities;

public class GlobalEnvironment {

    public String globalURL;
}
