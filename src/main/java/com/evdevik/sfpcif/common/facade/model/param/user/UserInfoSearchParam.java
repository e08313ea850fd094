/*
 * Page request whose phone, alias and userType each filter by exact match only when non-null.
 */
package com.evdevik.sfpcif.common.facade.model.param.user;

import com.evdevik.sfpcif.common.facade.model.param.PaginateParam;

import lombok.Data;

@Data
public class UserInfoSearchParam extends PaginateParam {
    private String phone;
    private String alias;
    private String userType;
}
