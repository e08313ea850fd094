/*
 * Holds one account-cancellation record: the user, its status and type, the operator, the reason
 * and the creation time.
 */
package com.evdevik.sfpcif.common.facade.model.account;

import java.util.Date;

import lombok.Data;

@Data
public class UserAccountCancelModel {
    private Long id;
    private String userId;
    private String status;
    private Integer type;
    private String operator;
    private String reason;
    private Date gmtCreate;
}
