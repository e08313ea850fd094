/*
 * All extra attributes of one user as a key-to-value map.
 */
package com.evdevik.sfpcif.common.facade.model.result.otherinfo;

import java.util.Map;

import lombok.Data;

@Data
public class UserOtherInfoModel {
    private String userId;
    private Map<String, String> otherInfo;
}
