/*
 * Profile fields for a user; update keeps the stored value for a null field, while revert clears
 * it.
 */
package com.evdevik.sfpcif.common.facade.model.param.user;

import lombok.Data;

@Data
public class UserUpdateInfoParam {
    private String userId;
    private String alias;
    private String headUrl;
    private String name;
    private String idCard;
    private String scene;
}
