/*
 * Gson-mapped terminal with identifiers, name, title and a permission type. Its transport types
 * come in two forms: a list of integer ids and a separate string. Unlike most models here, it is
 * not Serializable.
 */
package com.bratedex.titanup.Modules;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class TerminalModel {
    private static final String keyDomesticOnly  = "domesticOnly";
    private static final String keyExternalId = "externalId";
    private static final String keyId = "id";
    private static final String keyName = "name";
    private static final String keyPermissionType = "permissionType";
    private static final String keySupportedTransportType = "supportedTransportType";
    private static final String keyTitle = "title";
    private static final String keyTransportTypes = "transportTypes";

    /**
     * A primitive boolean, so an absent key reads as false rather than null.
     */
    @SerializedName(keyDomesticOnly)
    public boolean DomesticOnly;
    @SerializedName(keyExternalId)
    public Integer ExternalId;
    @SerializedName(keyId)
    public Integer Id;
    @SerializedName(keyName)
    public String Name;
    @SerializedName(keyPermissionType)
    public Integer PermissionType;
    @SerializedName(keySupportedTransportType)
    public ArrayList<Integer> SupportedTransportType;
    @SerializedName(keyTitle)
    public String Title;
    /**
     * Read from a different key than SupportedTransportType; the two are not kept in step by this
     * class.
     */
    @SerializedName(keyTransportTypes)
    public String TransportTypes;
}
