/*
 * Links or unlinks one external account type and value for a user.
 */
package com.evdevik.sfpcif.common.facade.model.param.user;

import lombok.Data;

@Data
public class UserThirdTypeValueParam {
    private String userId;
    private String thirdType;
    private String thirdValue;
}
