/*
 * Customer identity record holding an external open id and a nickname.
 */
package com.evdevik.sfpcif.common.facade.model.result.youzan;

import lombok.Data;

@Data
public class YZCustomerInfoModel {
    private String yzOpenId;
    private String nickName;
}
