/*
 * Certification state and info for one user and product type.
 */
package com.evdevik.sfpcif.common.facade.model.result.user;

import lombok.Data;

@Data
public class UserSaasModel {
    private String userId;
    private String productType;
    private String certStatus;
    private String certInfo;
}
