/*
 * Base new-user input; userRegister fills it by copying same-named properties from
 * ThirdTypeValueParam.
 */
package com.evdevik.sfpcif.common.facade.model.param.user;

import lombok.Data;

@Data
public class AddUserByPhoneInfoParam {
    private String phone;
    private String userType;
    private String scene;
    private String alias;
    private String headUrl;
}
