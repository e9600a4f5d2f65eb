/*
 * Carries the email address for a forgotten-password request, set at construction.
 */
package com.bratedex.titanup.Modules.Input;

import java.io.Serializable;

public class ForgotPasswordInput implements Serializable {
    public String email;

    public ForgotPasswordInput(String email) {
        this.email = email;
    }
}
