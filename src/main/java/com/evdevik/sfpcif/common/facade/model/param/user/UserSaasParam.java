/*
 * Sets a user's certification status for one product type and notes the operator.
 */
package com.evdevik.sfpcif.common.facade.model.param.user;

import lombok.Data;

@Data
public class UserSaasParam {
    private String userId;
    private String productType;
    private String certStatus;
    private String operator;
}
