/*
 * Base user row with its extra attributes as a key-to-value map.
 */
package com.evdevik.sfpcif.common.facade.model.result.user;

import java.util.Map;

import lombok.Data;

@Data
public class UserBaseOtherInfoModel extends UserBaseInfoModel {
    private Map<String, String> otherInfo;
}
