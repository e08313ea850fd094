/*
 * Cancellation request that also records which operator acted on it.
 */
package com.evdevik.sfpcif.common.facade.model.account.param;

import lombok.Data;

@Data
public class UserAccountCancelOperateParam extends UserAccountCancelApplyParam {
    private String operator;
}
