/*
 * Base class shared by the controllers in this package. It wraps a NamedParameterJdbcTemplate, so
 * callers pass SQL with named parameters plus a bean, a MapSqlParameterSource or pairs from
 * params, and rows come back mapped onto model properties. It also holds user lookups that ignore
 * users flagged deleted, and the conversion of PcifErrorCodeEnum into failed results. The write
 * steps for users, phone bindings, other info and the operator log are here too, and the
 * controllers chain them together.
 */
package com.evdevik.sfpcif.web;

import static com.evdevik.sfpcif.common.facade.enums.PcifErrorCodeEnum.*;

import com.evdevik.common.web.model.BaseResult;
import com.evdevik.sfpcif.common.facade.enums.*;
import com.evdevik.sfpcif.common.facade.model.Paginate;
import com.evdevik.sfpcif.common.facade.model.param.user.*;
import com.evdevik.sfpcif.common.facade.model.result.otherinfo.OtherInfoModel;
import com.evdevik.sfpcif.common.facade.model.result.user.UserBaseInfoModel;

import java.util.*;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.BeanPropertyRowMapper;
import org.springframework.jdbc.core.namedparam.*;

/**
 * The queries and results that the controllers share.
 */
public abstract class UserQueries {
    /**
     * Callers append their condition after the trailing AND. Because of the deleted filter, find,
     * findByThird and findByOther all skip users flagged deleted.
     */
    static final String USER = "SELECT * FROM user_info WHERE deleted = FALSE AND ";
    /**
     * Joining on user_info drops other info belonging to deleted users or to ids with no user_info
     * row.
     */
    static final String OTHER = "SELECT o.* FROM user_other_info o JOIN user_info u ON u.user_id = o.user_id AND u.deleted = FALSE WHERE ";

    @Autowired
    NamedParameterJdbcTemplate jdbc;

    /**
     * The enum's code and description become the failed result's code and message.
     */
    static <T> BaseResult<T> fail(PcifErrorCodeEnum error) {
        return BaseResult.fail(error.getCode(), error.getDesc());
    }

    static <T> BaseResult<T> found(T data, PcifErrorCodeEnum error) {
        return data == null ? fail(error) : BaseResult.success(data);
    }

    static BaseResult<Boolean> changed(int rows, PcifErrorCodeEnum error) {
        return rows > 0 ? BaseResult.success(true) : fail(error);
    }

    static String newId() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    static PcifErrorCodeEnum checkUserType(String userType) {
        return StringUtils.isEmpty(userType) ? USER_TYPE_IS_EMPTY : UserTypeEnum.getByUserType(userType) == null ? INVALID_PARAM : null;
    }

    /**
     * Arguments alternate name then value, so params("userId", id, "userKey", key) binds two
     * parameters. Names must be strings and the count must be even; a repeated name keeps its last
     * value.
     */
    static MapSqlParameterSource params(Object... namesAndValues) {
        MapSqlParameterSource params = new MapSqlParameterSource();
        for (int i = 0; i < namesAndValues.length; i += 2) {
            params.addValue((String) namesAndValues[i], namesAndValues[i + 1]);
        }
        return params;
    }

    static MapSqlParameterSource source(Object params) {
        // A MapSqlParameterSource is returned as it is, so additions such as page's offset land in
        // the caller's own source.
        if (params instanceof MapSqlParameterSource map) {
            return map;
        }
        // Any other object is read as a bean, with each readable property becoming a parameter
        // under its property name, so SQL names like :userId must match getters.
        BeanPropertySqlParameterSource bean = new BeanPropertySqlParameterSource(params);
        MapSqlParameterSource map = new MapSqlParameterSource();
        for (String name : bean.getReadablePropertyNames()) {
            map.addValue(name, bean.getValue(name));
        }
        return map;
    }

    /**
     * Returns the affected row count, which callers use to tell whether a matching row existed.
     */
    int update(String sql, Object params) {
        return jdbc.update(sql, source(params));
    }

    <T> List<T> list(String sql, Object params, Class<T> type) {
        return jdbc.query(sql, source(params), new BeanPropertyRowMapper<>(type));
    }

    <T> T one(String sql, Object params, Class<T> type) {
        // Runs the full query and keeps the first row, or returns null when there is none.
        return list(sql, params, type).stream().findFirst().orElse(null);
    }

    <T> Paginate<T> page(String sql, Object params, Class<T> type) {
        MapSqlParameterSource source = source(params);
        Paginate<T> page = new Paginate<>();
        // current and size must be present and non-null, since both are cast to int.
        page.setCurrent((int) source.getValue("current"));
        page.setSize((int) source.getValue("size"));
        // Pages start at 1: current 3 with size 20 gives offset 40.
        source.addValue("offset", (page.getCurrent() - 1) * page.getSize());
        // The total counts the unpaged query wrapped as a subquery, so LIMIT doesn't affect it.
        page.setTotal(jdbc.queryForObject("SELECT COUNT(*) FROM (" + sql + ") t", source, Long.class));
        page.setRecords(list(sql + " LIMIT :size OFFSET :offset", source, type));
        return page;
    }

    UserBaseInfoModel find(String column, Object value) {
        return one(USER + column + " = :value", params("value", value), UserBaseInfoModel.class);
    }

    UserBaseInfoModel findByThird(Object params) {
        return one(USER + "user_id IN (SELECT user_id FROM user_third WHERE third_type = :thirdType AND third_value = :thirdValue)",
                params, UserBaseInfoModel.class);
    }

    UserBaseInfoModel findByOther(String userKey, String userValue) {
        return one(USER + "user_id IN (SELECT user_id FROM user_other_info WHERE user_key = :userKey AND user_value = :userValue)",
                params("userKey", userKey, "userValue", userValue), UserBaseInfoModel.class);
    }

    PcifErrorCodeEnum checkUser(String userId) {
        // A null or empty id gives USER_ID_IS_EMPTY, and an id with no non-deleted user gives
        // USER_NOT_EXIST; null means the user is usable.
        return StringUtils.isEmpty(userId) ? USER_ID_IS_EMPTY : find("user_id", userId) == null ? USER_NOT_EXIST : null;
    }

    /**
     * Adds a user from the like-named fields of the param, with its phone and other info.
     */
    BaseResult<UserBaseInfoModel> addUser(Object param) {
        UserBaseInfoModel user = new UserBaseInfoModel();
        BeanUtils.copyProperties(param, user);
        PcifErrorCodeEnum error = checkUserType(user.getUserType());
        // The type is checked first. A phone already held by a non-deleted user is then refused,
        // and a null phone skips that check.
        if (error != null || user.getPhone() != null && find("phone", user.getPhone()) != null) {
            return fail(error != null ? error : USER_IS_EXITED);
        }
        user.setUserId(newId());
        // community is true only when the param is a UserCommunityAddParam.
        user.setCommunity(param instanceof UserCommunityAddParam);
        update("INSERT INTO user_info (user_id, phone, alias, head_url, name, id_card, user_type, scene, community) "
                + "VALUES (:userId, :phone, :alias, :headUrl, :name, :idCard, :userType, :scene, :community)", user);
        if (user.getPhone() != null) {
            // The phone is also bound as a phone-type third account, which takes it from any
            // previous holder.
            bind(user.getUserId(), UserThirdTypeEnum.PHONE.getThirdType(), user.getPhone());
        }
        if (param instanceof AddUserByPhoneAndOtherInfoParam other && other.getOtherInfo() != null) {
            saveOther(user.getUserId(), other.getOtherInfo());
        }
        return BaseResult.success(find("user_id", user.getUserId()));
    }

    /**
     * Keeps one account of a type against the user, taking it from any user that held it.
     */
    void bind(String userId, String thirdType, String thirdValue) {
        MapSqlParameterSource params = params("userId", userId, "thirdType", thirdType, "thirdValue", thirdValue);
        // Removes this user's binding of the type and any other user's binding of the same value.
        // For example, binding phone P to U2 while U1 held P leaves only U2 with P.
        update("DELETE FROM user_third WHERE third_type = :thirdType AND (user_id = :userId OR third_value = :thirdValue)", params);
        update("INSERT INTO user_third (user_id, third_type, third_value) VALUES (:userId, :thirdType, :thirdValue)", params);
    }

    PcifErrorCodeEnum changePhone(String userId, String phone, String operator) {
        UserBaseInfoModel user = find("user_id", userId);
        // The holder is searched among non-deleted users only; a holder that is this same user is
        // allowed, and the phone is simply rebound.
        UserBaseInfoModel holder = find("phone", phone);
        if (user == null || StringUtils.isEmpty(phone)) {
            return user == null ? USER_NOT_EXIST : INVALID_PARAM;
        }
        if (holder != null && !holder.getUserId().equals(userId)) {
            return PHONE_PROCESSOR_IS_EXIST;
        }
        update("UPDATE user_info SET phone = :phone WHERE user_id = :userId", params("phone", phone, "userId", userId));
        bind(userId, UserThirdTypeEnum.PHONE.getThirdType(), phone);
        // content records the old and new phone, for example 111 -> 222, or null -> 222 when no
        // phone was set.
        log(params("userId", userId, "operator", operator, "operatorType", UserOperatorTypeEnum.UPDATE_PHONE.getOperatorType(),
                "content", user.getPhone() + " -> " + phone));
        return null;
    }

    int log(Object params) {
        return update("INSERT INTO user_operator_log (user_id, operator_type, operator, content) "
                + "VALUES (:userId, :operatorType, :operator, :content)", params);
    }

    int setDeleted(List<String> userIds, boolean deleted) {
        // Only rows still in the opposite state are touched, so the count is the number actually
        // changed and a repeat call returns 0.
        return update("UPDATE user_info SET deleted = :deleted WHERE user_id IN (:userIds) AND deleted = :was",
                params("deleted", deleted, "was", !deleted, "userIds", userIds));
    }

    void saveOther(Object params) {
        // When the insert hits a unique key on the table, the value is overwritten instead, which
        // makes this an upsert.
        update("INSERT INTO user_other_info (user_id, user_key, user_value) VALUES (:userId, :userKey, :userValue) "
                + "ON DUPLICATE KEY UPDATE user_value = :userValue", params);
    }

    void saveOther(String userId, Map<String, String> otherInfo) {
        otherInfo.forEach((key, value) -> saveOther(params("userId", userId, "userKey", key, "userValue", value)));
    }

    Map<String, String> otherInfo(String where, Object params) {
        Map<String, String> otherInfo = new LinkedHashMap<>();
        // A key met twice keeps the value of the last row read.
        list(OTHER + where, params, OtherInfoModel.class).forEach(info -> otherInfo.put(info.getUserKey(), info.getUserValue()));
        return otherInfo;
    }
}
