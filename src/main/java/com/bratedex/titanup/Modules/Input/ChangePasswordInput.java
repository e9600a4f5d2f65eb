/*
 * Carries the current password, the new password and its confirmation as plain strings.
 */
package com.bratedex.titanup.Modules.Input;

import java.io.Serializable;

public class ChangePasswordInput implements Serializable {
    public String ConfirmPassword;
    public String NewPassword;
    public String OldPassword;
}
