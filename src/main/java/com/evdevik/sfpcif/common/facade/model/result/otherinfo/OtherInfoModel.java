/*
 * Extra attribute key and value tagged with its owning user id.
 */
package com.evdevik.sfpcif.common.facade.model.result.otherinfo;

import lombok.Data;

@Data
public class OtherInfoModel extends OtherInfoKeyValueModel {
    private String userId;
}
