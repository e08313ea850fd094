/*
 * One extra key/value attribute belonging to a user.
 */
package com.evdevik.sfpcif.common.facade.model.param.otherinfo;

import lombok.Data;

@Data
public class OtherInfoParam {
    private String userId;
    private String userKey;
    private String userValue;
}
