/*
 * Names a tag to add to or remove from the user with the given distributeId.
 */
package com.evdevik.sfpcif.common.facade.model.param.distribute;

import lombok.Data;

@Data
public class DistributeTagParam {
    private String distributeId;
    private String userTag;
}
