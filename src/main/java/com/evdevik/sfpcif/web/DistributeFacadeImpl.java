/*
 * Serves user lookups by distributeId or by linked third-party account, along with tag edits and
 * paged searches, using the SQL helpers of UserQueries. Every read starts from DISTRIBUTE, which
 * drops soft-deleted users. withTags then fills each result's tags one user at a time through the
 * tag query facade. Single lookups go through one, which answers USER_NOT_EXIST when nothing
 * matches.
 */
package com.evdevik.sfpcif.web;

import static com.evdevik.common.web.model.BaseResult.success;
import static com.evdevik.sfpcif.common.facade.enums.PcifErrorCodeEnum.*;

import com.evdevik.common.web.model.BaseResult;
import com.evdevik.sfpcif.common.facade.distribute.DistributeFacade;
import com.evdevik.sfpcif.common.facade.enums.*;
import com.evdevik.sfpcif.common.facade.model.Paginate;
import com.evdevik.sfpcif.common.facade.model.param.distribute.*;
import com.evdevik.sfpcif.common.facade.model.result.distribute.DistributeModel;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.namedparam.MapSqlParameterSource;
import org.springframework.web.bind.annotation.RestController;

/**
 * A user as the systems the service distributes to see it: its distributeId is the userId.
 */
@RestController
public class DistributeFacadeImpl extends UserQueries implements DistributeFacade {
    /**
     * Callers append a complete predicate after the trailing AND.
     */
    private static final String DISTRIBUTE = "SELECT u.*, u.user_id AS distribute_id FROM user_info u WHERE u.deleted = FALSE AND ";

    @Autowired
    private PcifUserTagQueryFacadeImpl tags;

    /**
     * Mutates the given models in place with one tag query per model, so a page of 10 costs 10
     * extra calls.
     */
    private List<DistributeModel> withTags(List<DistributeModel> models) {
        models.forEach(model -> model.setTags(tags.queryByUserId(model.getUserId()).getData().getTags()));
        return models;
    }

    /**
     * Keeps only the first row; the callers' conditions have no ORDER BY, so when several rows
     * match, the database decides which one comes first.
     */
    private BaseResult<DistributeModel> one(String where, MapSqlParameterSource params) {
        List<DistributeModel> models = withTags(list(DISTRIBUTE + where, params, DistributeModel.class));
        return models.isEmpty() ? fail(USER_NOT_EXIST) : success(models.get(0));
    }

    @Override
    public BaseResult<DistributeModel> queryByDistributeId(String distributeId) {
        return one("u.user_id = :distributeId", params("distributeId", distributeId));
    }

    @Override
    public BaseResult<DistributeModel> getList(String accountId, String accountType) {
        if (UserThirdTypeEnum.getEnumByType(accountType) == null) {
            return fail(THIRD_PROCESSOR_TYPE_NOT_SUPPORT);
        }
        // Resolves the user through user_third by account type and value.
        return one("u.user_id IN (SELECT user_id FROM user_third WHERE third_type = :accountType AND third_value = :accountId)",
                params("accountType", accountType, "accountId", accountId));
    }

    @Override
    public BaseResult<Boolean> saveUserTag(DistributeTagParam param) {
        PcifErrorCodeEnum error = checkUser(param.getDistributeId());
        if (error != null) {
            return fail(error);
        }
        // INSERT IGNORE turns a repeat insert into a no-op under a unique key, so re-adding a tag
        // still returns true.
        update("INSERT IGNORE INTO user_tag (user_id, user_tag) VALUES (:distributeId, :userTag)", param);
        return success(true);
    }

    @Override
    public BaseResult<Boolean> deleteUserTag(DistributeTagParam param) {
        // No user check here; the result is true only when update reports a deleted row.
        return success(update("DELETE FROM user_tag WHERE user_id = :distributeId AND user_tag = :userTag",
                param) > 0);
    }

    @Override
    public BaseResult<List<DistributeModel>> queryListByIds(List<String> sfIds) {
        // Missing or deleted ids are left out, and the order follows u.id rather than the input
        // list.
        return success(withTags(list(DISTRIBUTE + "u.user_id IN (:sfIds) ORDER BY u.id", params("sfIds", sfIds),
                DistributeModel.class)));
    }

    @Override
    public BaseResult<Paginate<DistributeModel>> queryListForPage(DistributeSearchParam searchParam) {
        // A null userType or userTag skips that filter; for example, a null userTag lists every
        // undeleted user of the given type.
        Paginate<DistributeModel> page = page(DISTRIBUTE + "(:userType IS NULL OR u.user_type = :userType) AND (:userTag IS NULL "
                + "OR u.user_id IN (SELECT user_id FROM user_tag WHERE user_tag = :userTag)) ORDER BY u.id", searchParam,
                DistributeModel.class);
        withTags(page.getRecords());
        return success(page);
    }
}
