/*
 * Registration input: an external account type and value, plus the new user's type and scene.
 */
package com.evdevik.sfpcif.common.facade.model.param.user;

import lombok.Data;

@Data
public class ThirdTypeValueParam {
    private String thirdType;
    private String thirdValue;
    private String userType;
    private String scene;
}
