/*
 * List of user ids that a batch operation acts on.
 */
package com.evdevik.sfpcif.common.facade.model.param.user;

import java.util.List;

import lombok.Data;

@Data
public class UserBatchOptParam {
    private List<String> userIds;
}
