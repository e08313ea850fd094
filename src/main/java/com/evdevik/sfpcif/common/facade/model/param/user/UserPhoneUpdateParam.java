/*
 * Requests a phone change for a user, with an optional new type and operator.
 */
package com.evdevik.sfpcif.common.facade.model.param.user;

import lombok.Data;

@Data
public class UserPhoneUpdateParam {
    private String userId;
    private String phone;
    private String userType;
    private String operator;
}
