/*
 * Gson-mapped buyer record, Serializable for Java serialization, holding identity, contact and tax
 * strings plus flags. Two fields are nested KeyValueModel objects that Gson builds from JSON
 * sub-objects; every other field is a String, Integer or Boolean.
 */
package com.bratedex.titanup.Modules;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class BuyerModel implements Serializable{

    private static final String keyId = "id";
    private static final String keyName = "name";
    private static final String keyType = "type";
    private static final String keyAddress = "address";
    private static final String keyPlace = "place";
    private static final String keyPostalCode = "postalCode";
    private static final String keyPhone = "phone";
    private static final String keyFax = "fax";
    private static final String keyTaxNumber = "taxNumber";
    private static final String keyNameAlt = "nameAlt";
    private static final String keyDomestic = "domestic";
    private static final String keyIsTrader = "isTrader";
    private static final String keyTransporterStatus = "transporterStatus";

    @SerializedName("id")
    public Integer Id;

    @SerializedName("name")
    public String Name;

    /**
     * Expects a JSON object under type, not a plain number or string, since Gson maps it to
     * KeyValueModel.
     */
    @SerializedName("type")
    public KeyValueModel Type;

    @SerializedName("address")
    public String Address;

    @SerializedName("place")
    public String Place;

    @SerializedName("postalCode")
    public Integer PostalCode;

    @SerializedName("phone")
    public String Phone;

    @SerializedName("fax")
    public String Fax;

    @SerializedName("taxNumber")
    public String TaxNumber;

    @SerializedName("nameAlt")
    public String NameAlt;

    /**
     * Boxed Boolean: true, false, or null when the key is absent.
     */
    @SerializedName("domestic")
    public Boolean Domestic;

    @SerializedName("isTrader")
    public Boolean IsTrader;

    /**
     * Also a nested KeyValueModel; null when transporterStatus is missing.
     */
    @SerializedName("transporterStatus")
    public KeyValueModel TransporterStatus;
}
