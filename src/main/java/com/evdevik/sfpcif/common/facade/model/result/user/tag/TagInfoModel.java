/*
 * One tag attached to one user.
 */
package com.evdevik.sfpcif.common.facade.model.result.user.tag;

import lombok.Data;

@Data
public class TagInfoModel {
    private String userId;
    private String userTag;
}
