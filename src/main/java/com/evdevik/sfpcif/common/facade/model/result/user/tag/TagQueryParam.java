/*
 * Looks up tags by user ids and tag names.
 */
package com.evdevik.sfpcif.common.facade.model.result.user.tag;

import java.util.List;

import lombok.Data;

@Data
public class TagQueryParam {
    private List<String> userIds;
    private List<String> userTags;
}
