/*
 * Records a certification submission for a user's product type, with the operator and a remark.
 */
package com.evdevik.sfpcif.common.facade.model.param.user;

import lombok.Data;

@Data
public class UserSaasAuthParam {
    private String userId;
    private String productType;
    private String certInfo;
    private String operator;
    private String remark;
}
