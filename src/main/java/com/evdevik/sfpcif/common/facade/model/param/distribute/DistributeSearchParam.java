/*
 * Page request for distributed users; a null userType or userTag skips that filter in
 * queryListForPage.
 */
package com.evdevik.sfpcif.common.facade.model.param.distribute;

import com.evdevik.sfpcif.common.facade.model.param.PaginateParam;

import lombok.Data;

@Data
public class DistributeSearchParam extends PaginateParam {
    private String userType;
    private String userTag;
}
