/*
 * Holds two fixed integer codes, 7 and 8, as constants.
 */
package com.bratedex.titanup.Utilities;

public class IntentConstantsKey {

    public static final int cameraCode = 7;
    public static final int cameraActionCode = 8;
}
