/*
 * Batch lookup of extra user attributes by user ids and key names.
 */
package com.evdevik.sfpcif.common.facade.model.param.otherinfo;

import java.util.List;

import lombok.Data;

@Data
public class OtherInfoBatchQueryParam {
    private List<String> userIds;
    private List<String> userKeys;
}
