/*
 * A single extra attribute key with its value.
 */
package com.evdevik.sfpcif.common.facade.model.result.otherinfo;

import lombok.Data;

@Data
public class OtherInfoKeyValueModel {
    private String userKey;
    private String userValue;
}
