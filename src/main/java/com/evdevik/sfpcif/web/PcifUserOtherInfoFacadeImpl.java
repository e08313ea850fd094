/*
 * Writes the per-user key/value pairs kept in user_other_info, which the query controller reads
 * back. Saves go through the shared upsert helper, and deletes go through a local helper that
 * takes a WHERE clause. The unique and bind paths first remove the same key/value from every other
 * user, so the pair ends up held by one user. The wx-prefixed methods add user lookup and creation
 * from the shared base.
 */
package com.evdevik.sfpcif.web;

import static com.evdevik.common.web.model.BaseResult.success;

import com.evdevik.common.web.model.BaseResult;
import com.evdevik.sfpcif.common.facade.PcifUserOtherInfoFacade;
import com.evdevik.sfpcif.common.facade.enums.PcifErrorCodeEnum;
import com.evdevik.sfpcif.common.facade.model.param.otherinfo.*;
import com.evdevik.sfpcif.common.facade.model.result.user.UserBaseInfoModel;

import java.util.*;

import org.apache.commons.lang3.StringUtils;
import org.springframework.dao.DataAccessException;
import org.springframework.web.bind.annotation.RestController;

@RestController
public class PcifUserOtherInfoFacadeImpl extends UserQueries implements PcifUserOtherInfoFacade {
    /**
     * Reports true when at least one row was removed and false otherwise, and never fails; the
     * where text may only name parameters that params supplies.
     */
    private BaseResult<Boolean> delete(String where, Object params) {
        return success(update("DELETE FROM user_other_info WHERE " + where, params) > 0);
    }

    @Override
    public BaseResult<Boolean> saveUserOtherInfoByUserId(List<OtherInfoParam> otherInfoParam) {
        try {
            // A DataAccessException on one item stops the loop and becomes a failure result, and
            // the items after it are not attempted.
            otherInfoParam.forEach(this::saveOther);
            return success(true);
        } catch (DataAccessException e) {
            return fail(PcifErrorCodeEnum.USER_OTHER_INFO_SAVE_FAILED);
        }
    }

    @Override
    public BaseResult<Boolean> updateUniqueClientIdAndUserValue(UpdateUniqueOtherInfoParam param) {
        return unique(param);
    }

    private BaseResult<Boolean> unique(OtherInfoParam param) {
        // Removes this key/value from users other than param's user, so after the save below the
        // pair belongs to this user alone; the delete's own result is ignored.
        delete("user_key = :userKey AND user_value = :userValue AND user_id <> :userId", param);
        return saveUserOtherInfoByUserId(List.of(param));
    }

    @Override
    public BaseResult<Boolean> deleteUserOtherInfo(String userId, String userKey) {
        return deleteUserOtherInfoByUserIdAndKeys(userId, List.of(userKey));
    }

    @Override
    public BaseResult<Boolean> deleteUserOtherInfoByUserIdAndKeys(String userId, List<String> userKeyList) {
        return delete("user_id = :userId AND user_key IN (:userKeys)", params("userId", userId, "userKeys", userKeyList));
    }

    @Override
    public BaseResult<Boolean> batchDeleteByUserKeysAndValues(List<OtherInfoParam> params) {
        params.forEach(param -> delete("user_key = :userKey AND user_value = :userValue", param));
        return success(true);
    }

    @Override
    public BaseResult<Boolean> deleteUserOtherInfoByUserKeyAndValue(String userKey, String userValue) {
        return delete("user_key = :userKey AND user_value = :userValue", params("userKey", userKey, "userValue", userValue));
    }

    @Override
    public BaseResult<UserBaseInfoModel> wxSaveUserOtherInfo(UserOtherInfoParam userOtherInfoParam) {
        Map<String, String> otherInfo = userOtherInfoParam.getOtherInfo() == null ? Map.of() : userOtherInfoParam.getOtherInfo();
        // Entries are looked up in the map's iteration order, and the first one that resolves to a
        // non-deleted user wins; a null or empty map means no lookup and a new user.
        UserBaseInfoModel user = otherInfo.entrySet().stream().map(info -> findByOther(info.getKey(), info.getValue()))
                .filter(Objects::nonNull).findFirst().orElse(null);
        if (user == null) {
            return addUser(userOtherInfoParam);
        }
        // Every entry, including the one that matched, is upserted onto the found user.
        saveOther(user.getUserId(), otherInfo);
        return success(user);
    }

    @Override
    public BaseResult<Boolean> wxBingUser(OtherInfoParam otherInfoParam) {
        PcifErrorCodeEnum error = checkUser(otherInfoParam.getUserId());
        return error != null ? fail(error) : unique(otherInfoParam);
    }

    @Override
    public BaseResult<Boolean> wxCancelFollowOtherInfo(OtherInfoParam otherInfoParam) {
        // With all three empty nothing is deleted; had all three been null, every filter below
        // would be switched off and every row would match.
        if (StringUtils.isAllEmpty(otherInfoParam.getUserId(), otherInfoParam.getUserKey(), otherInfoParam.getUserValue())) {
            return success(false);
        }
        // Only a null field turns its filter off; an empty string is compared as it is.
        return delete("(:userId IS NULL OR user_id = :userId) AND (:userKey IS NULL OR user_key = :userKey) "
                + "AND (:userValue IS NULL OR user_value = :userValue)", otherInfoParam);
    }
}
