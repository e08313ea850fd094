/*
 * Reads user_other_info for the other-info endpoints. Every query is built on OTHER, so rows of
 * users flagged deleted never come back. Results are reshaped into lists, key-to-value maps or a
 * single user id as each endpoint needs.
 */
package com.evdevik.sfpcif.web;

import static com.evdevik.common.web.model.BaseResult.success;

import com.evdevik.common.web.model.BaseResult;
import com.evdevik.sfpcif.common.facade.PcifUserOtherInfoQueryFacade;
import com.evdevik.sfpcif.common.facade.model.param.otherinfo.*;
import com.evdevik.sfpcif.common.facade.model.result.otherinfo.*;
import com.evdevik.sfpcif.common.facade.model.result.user.UserBaseInfoModel;

import java.util.*;

import org.springframework.web.bind.annotation.RestController;

@RestController
public class PcifUserOtherInfoQueryFacadeImpl extends UserQueries implements PcifUserOtherInfoQueryFacade {
    @Override
    public BaseResult<List<OtherInfoModel>> getUserOtherInfoByUserId(String userId) {
        return success(list(OTHER + "o.user_id = :userId ORDER BY o.id", params("userId", userId), OtherInfoModel.class));
    }

    @Override
    public BaseResult<UserOtherInfoModel> getUserOtherInfoByUserIdAndKeys(UserOtherInfoQueryParam userOtherInfoQueryParam) {
        UserOtherInfoModel model = new UserOtherInfoModel();
        model.setUserId(userOtherInfoQueryParam.getUserId());
        // Rows become a key-to-value map. The query has no ORDER BY, so when a key appears twice,
        // the value kept depends on the row order the database returns.
        model.setOtherInfo(otherInfo("o.user_id = :userId AND o.user_key IN (:userKeys)", userOtherInfoQueryParam));
        return success(model);
    }

    @Override
    public BaseResult<Map<String, OtherInfoModel>> getUserInfoByUserIdsAndUserKey(OtherInfoBatchSearchParam param) {
        Map<String, OtherInfoModel> map = new LinkedHashMap<>();
        list(OTHER + "o.user_id IN (:userIds) AND o.user_key = :userKey", param, OtherInfoModel.class)
                .forEach(info -> map.put(info.getUserId(), info));
        return success(map);
    }

    @Override
    public BaseResult<OtherInfoKeyValueModel> getUserInfoByUserIdAndUserKey(String userId, String userKey) {
        // Data is null when no row matches, since one keeps only the first row of the full result.
        return success(one(OTHER + "o.user_id = :userId AND o.user_key = :userKey",
                params("userId", userId, "userKey", userKey), OtherInfoKeyValueModel.class));
    }

    @Override
    public BaseResult<List<OtherInfoModel>> getUserInfoByUserIdAndUserKey(OtherInfoBatchQueryParam param) {
        return success(list(OTHER + "o.user_id IN (:userIds) AND o.user_key IN (:userKeys) ORDER BY o.id", param, OtherInfoModel.class));
    }

    @Override
    public BaseResult<String> getUserInfoByUserKeyAndValue(String userKey, String userValue) {
        UserBaseInfoModel user = findByOther(userKey, userValue);
        // No matching user gives a success whose data is null, not a failure.
        return success(user == null ? null : user.getUserId());
    }

    @Override
    public BaseResult<Map<String, String>> fetchUserIdsByOtherValues(UserValueAndIdQueryParam param) {
        Map<String, String> map = new LinkedHashMap<>();
        list(OTHER + "o.user_key = :userKey AND o.user_value IN (:userValues)", param, OtherInfoModel.class)
                .forEach(info -> map.put(info.getUserValue(), info.getUserId()));
        return success(map);
    }
}
