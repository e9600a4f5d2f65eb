package com.bratedex.titanup.Utilities.Enums;

import com.bratedex.titanup.Modules.UserLoginModel;

/**
 * User type codes as the server sends them in typeId. The values stay inside the Integer cache,
 * because several callers compare them with == against an Integer.
 */
public enum UserTypeEnum {
    Administrator(1),
    SuperAdministrator(2),
    Employee(3),
    Client(4),
    Transporter(5),
    Driver(6);

    public final Integer value;

    UserTypeEnum(Integer value) {
        this.value = value;
    }

    /**
     * Staff (Employee, Administrator, SuperAdministrator) may look up a client's limits.
     */
    public static boolean canUserCheckClientLimits(UserLoginModel user) {
        return user.isEmployee();
    }
}
