/*
 * Read-only user lookups over user_info and user_third. Most build SQL by appending a condition to
 * the USER prefix and pass it to list, one or page, while the local found turns a null into
 * USER_NOT_EXIST. withOtherInfo adds extra attributes to base models, and third-party accounts to
 * full models as well, at one or two extra queries per record. Counts and single-column reads call
 * jdbc directly.
 */
package com.evdevik.sfpcif.web;

import static com.evdevik.common.web.model.BaseResult.success;
import static com.evdevik.sfpcif.common.facade.enums.PcifErrorCodeEnum.*;

import com.evdevik.common.web.model.BaseResult;
import com.evdevik.sfpcif.common.facade.PcifUserInfoQueryFacade;
import com.evdevik.sfpcif.common.facade.enums.UserTypeEnum;
import com.evdevik.sfpcif.common.facade.model.Paginate;
import com.evdevik.sfpcif.common.facade.model.param.user.*;
import com.evdevik.sfpcif.common.facade.model.result.user.*;

import java.util.*;

import org.springframework.web.bind.annotation.RestController;

@RestController
public class PcifUserInfoQueryFacadeImpl extends UserQueries implements PcifUserInfoQueryFacade {
    /**
     * Joining user_info hides the links of soft-deleted users; callers append a condition on t and
     * must bind thirdType.
     */
    private static final String THIRD = "SELECT t.* FROM user_third t JOIN user_info u ON u.user_id = t.user_id AND u.deleted = FALSE "
            + "WHERE t.third_type = :thirdType AND ";

    /**
     * Overloads the inherited found with a fixed USER_NOT_EXIST error.
     */
    private static <T> BaseResult<T> found(T data) {
        return data == null ? fail(USER_NOT_EXIST) : success(data);
    }

    /**
     * Mutates each model in place: otherInfo fills the attribute map by userId, and a
     * UserFullInfoModel also gets all its user_third rows of any type. A page of 10 full models
     * therefore costs 20 extra queries.
     */
    private <T extends UserBaseOtherInfoModel> List<T> withOtherInfo(List<T> models) {
        for (T model : models) {
            model.setOtherInfo(otherInfo("o.user_id = :userId", model));
            if (model instanceof UserFullInfoModel full) {
                full.setThirdInfos(list("SELECT * FROM user_third WHERE user_id = :userId", full, UserThirdInfoModel.class));
            }
        }
        return models;
    }

    /**
     * Fills in only the records of the current page.
     */
    private <T extends UserBaseOtherInfoModel> Paginate<T> withOtherInfo(Paginate<T> page) {
        withOtherInfo(page.getRecords());
        return page;
    }

    @Override
    public BaseResult<Long> queryAllWithCache() {
        // Counts undeleted users with a direct query on each call.
        return success(jdbc.queryForObject("SELECT COUNT(*) FROM user_info WHERE deleted = FALSE", Map.of(), Long.class));
    }

    @Override
    public BaseResult<UserBaseInfoModel> getUserInfoByOtherInfo(String userKey, String userValue) {
        return found(findByOther(userKey, userValue));
    }

    @Override
    public BaseResult<List<UserBaseOtherInfoModel>> queryOtherInfoByUserId(UserBatchQueryParam param) {
        return success(withOtherInfo(list(USER + "user_id IN (:userIds)", param, UserBaseOtherInfoModel.class)));
    }

    @Override
    public BaseResult<UserBaseOtherInfoModel> getOtherBaseInfo(String userId) {
        // Reuses the list path and keeps the first row, so a missing user becomes USER_NOT_EXIST.
        return found(withOtherInfo(list(USER + "user_id = :userId", params("userId", userId),
                UserBaseOtherInfoModel.class)).stream().findFirst().orElse(null));
    }

    @Override
    public BaseResult<ThirdUserInfoModel> getUserThirdInfoByUserIdAndType(String userId, String thirdType) {
        // thirdType is bound as well because THIRD uses it.
        return found(one(THIRD + "t.user_id = :userId", params("userId", userId, "thirdType", thirdType),
                ThirdUserInfoModel.class));
    }

    @Override
    public BaseResult<UserBaseInfoModel> queryUserInfoByUserId(String userId) {
        return found(find("user_id", userId));
    }

    @Override
    public BaseResult<UserBaseInfoModel> queryUserInfoByThirdValue(String thirdType, String thirdValue) {
        return found(findByThird(params("thirdType", thirdType, "thirdValue", thirdValue)));
    }

    @Override
    public BaseResult<UserThirdInfoModel> queryThirdInfoByThirdValue(String thirdType, String thirdValue) {
        return found(one(THIRD + "t.third_value = :thirdValue", params("thirdType", thirdType, "thirdValue", thirdValue), UserThirdInfoModel.class));
    }

    @Override
    public BaseResult<Map<String, UserBaseInfoModel>> queryInfoByUserIds(UserBatchQueryParam query) {
        // LinkedHashMap keeps the row order; ids with no row are simply absent, and a repeated
        // userId would keep the later row.
        Map<String, UserBaseInfoModel> map = new LinkedHashMap<>();
        list(USER + "user_id IN (:userIds)", query, UserBaseInfoModel.class).forEach(user -> map.put(user.getUserId(), user));
        return success(map);
    }

    @Override
    public BaseResult<UserBaseInfoModel> queryUserInfoByPhone(String phone) {
        return found(find("phone", phone));
    }

    @Override
    public BaseResult<List<UserBaseInfoModel>> queryUserInfoByPhones(List<String> phones) {
        return success(list(USER + "phone IN (:phones)", params("phones", phones), UserBaseInfoModel.class));
    }

    @Override
    public BaseResult<List<UserBaseInfoModel>> postQueryUserInfoByPhones(List<String> phones) {
        // Runs the same query as queryUserInfoByPhones.
        return queryUserInfoByPhones(phones);
    }

    @Override
    public BaseResult<Paginate<UserBaseInfoModel>> queryAllUserInfoOrderById(UserPageParam param) {
        // TRUE fills the condition slot after USER so nothing more is filtered; startTime and
        // endTime are not read here.
        return success(page(USER + "TRUE ORDER BY id", param, UserBaseInfoModel.class));
    }

    @Override
    public BaseResult<List<UserBaseInfoModel>> queryByUserIds(UserBatchQueryParam param) {
        // Reads user_info with no deleted filter, so soft-deleted users are included.
        return success(list("SELECT * FROM user_info WHERE user_id IN (:userIds)", param, UserBaseInfoModel.class));
    }

    @Override
    public BaseResult<List<UserSimpleInfoModel>> fetchSimpleInfoByUserIds(List<String> userIds) {
        // The same unfiltered read, mapped to the simple view.
        return success(list("SELECT * FROM user_info WHERE user_id IN (:userIds)", params("userIds", userIds),
                UserSimpleInfoModel.class));
    }

    @Override
    public BaseResult<UserFullInfoModel> queryUserFullInfo(String userId) {
        UserBatchQueryParam param = new UserBatchQueryParam();
        param.setUserIds(List.of(userId));
        // Delegates to the batch form with one id and keeps its first result.
        return found(queryUserFullInfos(param).getData().stream().findFirst().orElse(null));
    }

    @Override
    public BaseResult<List<UserFullInfoModel>> queryUserFullInfos(UserBatchQueryParam param) {
        return success(withOtherInfo(list(USER + "user_id IN (:userIds)", param, UserFullInfoModel.class)));
    }

    @Override
    public BaseResult<UserBaseInfoModel> queryByAlias(String alias) {
        return found(find("alias", alias));
    }

    @Override
    public BaseResult<List<UserBaseInfoModel>> queryByAliasBatch(List<String> alias) {
        return success(list(USER + "alias IN (:alias)", params("alias", alias), UserBaseInfoModel.class));
    }

    @Override
    public BaseResult<Paginate<UserBaseInfoModel>> queryByUserType(String userType, int current, int size) {
        if (UserTypeEnum.getByUserType(userType) == null) {
            return fail(INVALID_PARAM);
        }
        // current and size travel in the same params as userType, for page to read.
        return success(page(USER + "user_type = :userType ORDER BY id", params("userType", userType, "current", current, "size", size),
                UserBaseInfoModel.class));
    }

    @Override
    public BaseResult<Paginate<UserFullInfoModel>> queryByKeyWordsAndUserTypes(List<String> userTypes, String keywords, int current, int size) {
        // keywords matches user_id exactly and phone, alias or name as a substring; for example,
        // "138" becomes "%138%". A % or _ inside keywords acts as a LIKE wildcard, and a null
        // keywords turns into "%null%".
        return success(withOtherInfo(page(USER + "user_type IN (:userTypes) AND (user_id = :keywords OR phone LIKE :like "
                + "OR alias LIKE :like OR name LIKE :like) ORDER BY id", params("userTypes", userTypes, "keywords", keywords, "like", "%" + keywords + "%",
                "current", current, "size", size), UserFullInfoModel.class)));
    }

    @Override
    public BaseResult<Paginate<UserFullInfoModel>> queryFullUserInfoByPage(UserPageParam param) {
        // A null bound compares gmt_modified with itself; for example, setting only startTime
        // returns every row modified since then. Rows with a null gmt_modified never match.
        return success(withOtherInfo(page(USER + "gmt_modified >= COALESCE(:startTime, gmt_modified) "
                + "AND gmt_modified <= COALESCE(:endTime, gmt_modified) ORDER BY id", param, UserFullInfoModel.class)));
    }

    @Override
    public BaseResult<Map<String, String>> queryInitAliasHeadUrl() {
        Map<String, String> map = new LinkedHashMap<>();
        // Maps alias to head URL for robot users; a repeated alias keeps the later row's URL.
        list(USER + "user_type = :userType AND alias IS NOT NULL", params("userType", UserTypeEnum.ROBOT.getUserType()),
                UserBaseInfoModel.class).forEach(user -> map.put(user.getAlias(), user.getHeadUrl()));
        return success(map);
    }

    @Override
    public BaseResult<Paginate<UserBaseInfoModel>> baseList(UserInfoSearchParam param) {
        // Each filter is exact-match and applies only when its value is non-null, so an empty
        // string still filters.
        return success(page(USER + "(:phone IS NULL OR phone = :phone) AND (:alias IS NULL OR alias = :alias) "
                + "AND (:userType IS NULL OR user_type = :userType) ORDER BY id", param, UserBaseInfoModel.class));
    }

    @Override
    public BaseResult<String> getMaxRobotPhone() {
        // MAX yields null when no undeleted robot exists.
        return success(jdbc.queryForObject("SELECT MAX(phone) FROM user_info WHERE deleted = FALSE AND user_type = :userType",
                params("userType", UserTypeEnum.ROBOT.getUserType()), String.class));
    }

    @Override
    public BaseResult<List<String>> queryUserIdsByIds(List<Long> ids) {
        // Deleted users and unknown ids are dropped, and the output follows id order rather than
        // input order.
        return success(jdbc.queryForList("SELECT user_id FROM user_info WHERE deleted = FALSE AND id IN (:ids) ORDER BY id",
                params("ids", ids), String.class));
    }

    @Override
    public BaseResult<List<String>> getDictScene() {
        // Distinct non-null scenes of undeleted users, sorted.
        return success(jdbc.queryForList("SELECT DISTINCT scene FROM user_info WHERE deleted = FALSE AND scene IS NOT NULL ORDER BY scene",
                Map.of(), String.class));
    }
}
