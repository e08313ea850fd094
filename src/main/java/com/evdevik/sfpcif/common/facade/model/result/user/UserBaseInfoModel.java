/*
 * A user_info row as the queries map it, including the soft-delete flag, the community flag and
 * the last-modified time.
 */
package com.evdevik.sfpcif.common.facade.model.result.user;

import java.util.Date;

import lombok.Data;

@Data
public class UserBaseInfoModel extends UserSimpleInfoModel {
    private Long id;
    private String phone;
    private String name;
    private String idCard;
    private String userType;
    private String scene;
    private Boolean community;
    private Boolean deleted;
    private Date gmtModified;
}
