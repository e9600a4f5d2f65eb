/*
 * Login credentials as plain strings. The constructor takes the username first, the reverse of the
 * field order.
 */
package com.bratedex.titanup.Modules.Input;

import java.io.Serializable;

public class LoginModelInput implements Serializable {
    public String Password;
    public String Username;

    public LoginModelInput(String Username, String Password) {
        this.Username = Username;
        this.Password = Password;
    }
}
