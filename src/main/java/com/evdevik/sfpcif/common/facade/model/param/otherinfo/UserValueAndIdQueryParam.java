/*
 * Looks up users holding any of several values for one attribute key.
 */
package com.evdevik.sfpcif.common.facade.model.param.otherinfo;

import java.util.List;

import lombok.Data;

@Data
public class UserValueAndIdQueryParam {
    private String userKey;
    private List<String> userValues;
}
