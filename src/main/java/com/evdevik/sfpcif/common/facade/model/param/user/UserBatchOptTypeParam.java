/*
 * Batch of user ids together with the user type to set on them.
 */
package com.evdevik.sfpcif.common.facade.model.param.user;

import lombok.Data;

@Data
public class UserBatchOptTypeParam extends UserBatchOptParam {
    private String userType;
}
