/*
 * One user_third row: an external account type and value for a user.
 */
package com.evdevik.sfpcif.common.facade.model.result.user;

import lombok.Data;

@Data
public class UserThirdInfoModel {
    private String userId;
    private String thirdType;
    private String thirdValue;
}
