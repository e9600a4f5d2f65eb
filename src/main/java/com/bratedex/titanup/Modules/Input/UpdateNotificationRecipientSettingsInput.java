/*
 * Enabled and silent flags for the recipient named by Token; both primitive flags default to
 * false.
 */
package com.bratedex.titanup.Modules.Input;

import java.io.Serializable;

public class UpdateNotificationRecipientSettingsInput implements Serializable {

    public boolean Enabled;
    public String Token;
    public boolean Silent;

}
