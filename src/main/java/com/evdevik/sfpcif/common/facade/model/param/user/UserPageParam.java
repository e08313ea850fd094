/*
 * Page request bounding gmt_modified; a null bound leaves that side open in
 * queryFullUserInfoByPage.
 */
package com.evdevik.sfpcif.common.facade.model.param.user;

import com.evdevik.sfpcif.common.facade.model.param.PaginateParam;

import java.util.Date;

import lombok.Data;

@Data
public class UserPageParam extends PaginateParam {
    private Date startTime;
    private Date endTime;
}
