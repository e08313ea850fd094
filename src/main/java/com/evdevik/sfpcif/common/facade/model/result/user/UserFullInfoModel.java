/*
 * Base user with extra attributes and every linked third-party account.
 */
package com.evdevik.sfpcif.common.facade.model.result.user;

import java.util.List;

import lombok.Data;

@Data
public class UserFullInfoModel extends UserBaseOtherInfoModel {
    private List<UserThirdInfoModel> thirdInfos;
}
