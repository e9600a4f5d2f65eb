/*
 * Carries a token given to the constructor and stores it in OldToken.
 */
package com.bratedex.titanup.Modules.Input;

import java.io.Serializable;

public class RegisterDeviceInput implements Serializable {
    public String OldToken;

    public RegisterDeviceInput(String token) {
        OldToken = token;
    }
}
