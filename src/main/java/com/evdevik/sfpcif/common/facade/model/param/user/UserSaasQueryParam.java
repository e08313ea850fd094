/*
 * Page request filtering certification records by user, product type and certification status.
 */
package com.evdevik.sfpcif.common.facade.model.param.user;

import com.evdevik.sfpcif.common.facade.model.param.PaginateParam;

import lombok.Data;

@Data
public class UserSaasQueryParam extends PaginateParam {
    private String userId;
    private String productType;
    private String certStatus;
}
