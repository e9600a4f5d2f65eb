/*
 * Gson-mapped login result carrying the user's id, username, token, type id, credit approval flag
 * and partner. The role checks compare TypeId against UserTypeEnum values.
 */
package com.bratedex.titanup.Modules;

import com.google.gson.annotations.SerializedName;
import com.bratedex.titanup.Utilities.Enums.UserTypeEnum;

import java.io.Serializable;

public class UserLoginModel implements Serializable {
    private static final String keyCanApproveCredit = "canApproveCredit";
    private static final String keyId = "id";
    private static final String keyPartner = "partner";
    private static final String keyToken = "token";
    private static final String keyTypeId = "typeId";
    private static final String keyUsername = "username";

    /**
     * A primitive boolean, so it is false when the key is absent.
     */
    @SerializedName(keyCanApproveCredit)
    public boolean CanApproveCredit;
    @SerializedName(keyId)
    public Integer Id;
    @SerializedName(keyPartner)
    public PartnerModel Partner;
    @SerializedName(keyToken)
    public String Token;
    @SerializedName(keyTypeId)
    public Integer TypeId;
    @SerializedName(keyUsername)
    public String Username;

    /**
     * Checks if user can access sales orders page
     *
     * @return true or false
     */
    public boolean canAccessSalesOrders() {
        // Comparing from the enum side means a null TypeId matches nothing, so a user without a
        // type passes this check.
        if (UserTypeEnum.Transporter.value.equals(TypeId) || UserTypeEnum.Driver.value.equals(TypeId)) {
            return false;
        }
        return true;
    }

    /**
     * Checks if user has client role
     *
     * @return true or false
     */
    public boolean isClient() {
        // A null TypeId gives false.
        return UserTypeEnum.Client.value.equals(TypeId);
    }

    /**
     * Checks if user has employee role
     *
     * @return true or false
     */
    public boolean isEmployee() {
        // Administrators and super administrators also count as employees here.
        if (UserTypeEnum.Employee.value.equals(TypeId)
                || UserTypeEnum.Administrator.value.equals(TypeId)
                || UserTypeEnum.SuperAdministrator.value.equals(TypeId)) {
            return true;
        }
        return false;
    }
}
