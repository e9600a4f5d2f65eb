/*
 * Gson-mapped driver record, Serializable for Java serialization, with identity documents, an
 * active flag, creation details and a nested VehicleModel. Apart from that nested object, all
 * fields are strings or boxed numbers and flags, so any of them can be null. getNameAndId combines
 * the Number and Name fields into one display label.
 */
package com.bratedex.titanup.Modules;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class DriverModel implements Serializable {

    private static final String keyId = "id";
    private static final String keyNumber = "number";
    private static final String keyName = "name";
    private static final String keyPartnerId = "partnerId";
    private static final String keyType = "type";
    private static final String keyIdentityCard = "identityCard";
    private static final String keyDrivingLicence = "drivingLicence";
    private static final String keyPassportNumber = "passportNumber";
    private static final String keyIssuePlace = "issuePlace";
    private static final String keyActive = "active";
    private static final String keyVehicle = "vehicle";
    private static final String keyCreatedOn = "createdOn";
    private static final String keyCreatedBy = "createdBy";
    private static final String keyVehicleOrigin = "vehicleOrigin";
    private static final String keyExternalId = "externalId";

    @SerializedName("id")
    public Integer Id;

    @SerializedName("number")
    public Integer Number;

    @SerializedName("name")
    public String Name;

    @SerializedName("partnerId")
    public Integer PartnerId;

    @SerializedName("type")
    public Integer Type;

    @SerializedName("identityCard")
    public String IdentityCard;

    @SerializedName("drivingLicence")
    public String DrivingLicence;

    @SerializedName("passportNumber")
    public String PassportNumber;

    @SerializedName("issuePlace")
    public String IssuePlace;

    @SerializedName("active")
    public Boolean Active;

    /**
     * Built by Gson from a JSON sub-object under vehicle; null when absent.
     */
    @SerializedName("vehicle")
    public VehicleModel Vehicle;

    @SerializedName("createdOn")
    public String CreatedOn;

    @SerializedName("createdBy")
    public String CreatedBy;

    @SerializedName("vehicleOrigin")
    public String VehicleOrigin;

    @SerializedName("externalId")
    public Integer ExternalId;

    /**
     * Formats Number, not Id, followed by Name: Number 12 and Name X give "12 - X". A null field
     * prints as the word null rather than throwing.
     */
    public String getNameAndId(){
        return String.format("%d - %s", Number, Name);
    }
}
