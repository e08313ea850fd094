/*
 * Answers whether an account may be cancelled, with a reason.
 */
package com.evdevik.sfpcif.common.facade.model.account;

import lombok.Data;

@Data
public class UserAccountCheckModel {
    private Boolean canCancel;
    private String reason;
}
