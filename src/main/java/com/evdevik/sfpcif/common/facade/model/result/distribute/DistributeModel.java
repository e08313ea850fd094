/*
 * User row as the distribution queries see it, adding distributeId, which holds the userId, and
 * the tag list.
 */
package com.evdevik.sfpcif.common.facade.model.result.distribute;

import com.evdevik.sfpcif.common.facade.model.result.user.UserBaseInfoModel;

import java.util.List;

import lombok.Data;

@Data
public class DistributeModel extends UserBaseInfoModel {
    private String distributeId;
    private List<String> tags;
}
