/*
 * Searches one extra attribute key across a list of user ids.
 */
package com.evdevik.sfpcif.common.facade.model.param.otherinfo;

import java.util.List;

import lombok.Data;

@Data
public class OtherInfoBatchSearchParam {
    private List<String> userIds;
    private String userKey;
}
