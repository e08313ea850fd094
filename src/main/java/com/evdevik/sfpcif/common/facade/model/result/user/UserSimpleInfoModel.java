/*
 * Minimal public user view: id, alias and head image URL.
 */
package com.evdevik.sfpcif.common.facade.model.result.user;

import lombok.Data;

@Data
public class UserSimpleInfoModel {
    private String userId;
    private String alias;
    private String headUrl;
}
