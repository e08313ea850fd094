/*
 * One certification log entry: the product, the auth type with its description, the operator, a
 * remark and the creation time.
 */
package com.evdevik.sfpcif.common.facade.model.result;

import java.util.Date;

import lombok.Data;

@Data
public class UserSaasLogModel {
    private String userId;
    private String productType;
    private String authType;
    private String authTypeDesc;
    private String operator;
    private String remark;
    private Date gmtCreate;
}
