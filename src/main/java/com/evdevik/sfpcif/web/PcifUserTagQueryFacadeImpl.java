/*
 * Reads the tags stored in user_tag, either as one model per requested user id or as raw tag rows
 * filtered by user ids and tags.
 */
package com.evdevik.sfpcif.web;

import static com.evdevik.common.web.model.BaseResult.success;

import com.evdevik.common.web.model.BaseResult;
import com.evdevik.sfpcif.common.facade.model.result.user.tag.*;
import com.evdevik.sfpcif.common.facade.tag.PcifUserTagQueryFacade;

import java.util.*;

import org.springframework.web.bind.annotation.RestController;

@RestController
public class PcifUserTagQueryFacadeImpl extends UserQueries implements PcifUserTagQueryFacade {
    @Override
    public BaseResult<UserTagModel> queryByUserId(String userId) {
        // The list below holds exactly one model per id, so index 0 is this user's, with an empty
        // tag list when none are stored.
        return success(queryModelByUserIds(List.of(userId)).getData().get(0));
    }

    @Override
    public BaseResult<List<UserTagModel>> queryModelByUserIds(List<String> userIds) {
        List<UserTagModel> models = new ArrayList<>();
        // One query per id keeps the output in input order and size, duplicates included; each
        // user's tags are ordered by row id.
        for (String userId : userIds) {
            UserTagModel model = new UserTagModel();
            model.setUserId(userId);
            model.setTags(jdbc.queryForList("SELECT user_tag FROM user_tag WHERE user_id = :userId ORDER BY id", params("userId", userId), String.class));
            models.add(model);
        }
        return success(models);
    }

    @Override
    public BaseResult<List<TagInfoModel>> queryByUserIdsAndTag(List<String> userIds, String userTag) {
        TagQueryParam param = new TagQueryParam();
        param.setUserIds(userIds);
        // Wraps the single tag in a list so that both entry points share one IN query.
        param.setUserTags(List.of(userTag));
        return queryByUserIds(param);
    }

    @Override
    public BaseResult<List<TagInfoModel>> queryByUserIds(TagQueryParam tagQueryParam) {
        return success(list("SELECT * FROM user_tag WHERE user_id IN (:userIds) AND user_tag IN (:userTags) ORDER BY id",
                tagQueryParam, TagInfoModel.class));
    }
}
