/*
 * Simple user view plus phone, copied from the added user's data.
 */
package com.evdevik.sfpcif.common.facade.model.result.user;

import lombok.Data;

@Data
public class CommunityUserModel extends UserSimpleInfoModel {
    private String phone;
}
