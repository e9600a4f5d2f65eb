/*
 * Gson-mapped user account: credentials, a type as a key-value pair, lock and login-attempt state,
 * audit dates kept as raw strings, and the linked partner. It holds data only; nothing in the
 * class acts on the lock state or the attempt count.
 */
package com.bratedex.titanup.Modules;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class UserModel implements Serializable {
    private static final String keyUsername  = "username";
    private static final String keyPassword  = "password";
    private static final String keyType  = "type";
    private static final String keyCreatedOn = "createdOn";
    private static final String keyCreatedBy = "createdBy";
    private static final String keyId = "id";
    private static final String keyActive = "active";
    private static final String keyExternalId = "externalId";
    private static final String keyLoginAttempts = "loginAttempts";
    private static final String keyLocked = "locked";
    private static final String keyLockedDate = "lockedDate";
    private static final String keyModifyDate = "modifyDate";
    private static final String keyModifyPasswordDate = "modifyPasswordDate";
    private static final String keyPartner = "partner";

    @SerializedName(keyUsername)
    public String Username;
    /**
     * The password is part of the model, so serializing an instance with Gson or Java
     * serialization includes it.
     */
    @SerializedName(keyPassword)
    public String Password;
    @SerializedName(keyType)
    public KeyValueModel Type;
    @SerializedName(keyCreatedOn)
    public String CreatedOn;
    @SerializedName(keyCreatedBy)
    public String CreatedBy;
    @SerializedName(keyId)
    public Integer Id;
    /**
     * Boxed Boolean and Integer fields stay null when their keys are absent, so Active, Locked and
     * LoginAttempts need null checks before unboxing.
     */
    @SerializedName(keyActive)
    public Boolean Active;
    @SerializedName(keyExternalId)
    public Integer ExternalId;
    @SerializedName(keyLoginAttempts)
    public Integer LoginAttempts;
    @SerializedName(keyLocked)
    public Boolean Locked;
    @SerializedName(keyLockedDate)
    public String LockedDate;
    @SerializedName(keyModifyDate)
    public String ModifyDate;
    @SerializedName(keyModifyPasswordDate)
    public String ModifyPasswordDate;
    @SerializedName(keyPartner)
    public PartnerModel Partner;
}
