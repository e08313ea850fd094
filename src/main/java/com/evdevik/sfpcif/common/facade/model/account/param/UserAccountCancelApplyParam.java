/*
 * Request body for applying to cancel a user's account, with a reason.
 */
package com.evdevik.sfpcif.common.facade.model.account.param;

import lombok.Data;

@Data
public class UserAccountCancelApplyParam {
    private String userId;
    private String reason;
}
