package com.evdevik.sfpcif.web;

import static com.evdevik.common.web.model.BaseResult.success;
import com.evdevik.common.web.model.BaseResult;
import com.evdevik.sfpcif.common.facade.model.result.user.tag.TagInfoModel;
import com.evdevik.sfpcif.common.facade.model.result.user.tag.TagQueryParam;
import com.evdevik.sfpcif.common.facade.model.result.user.tag.UserTagModel;
import com.evdevik.sfpcif.common.facade.tag.PcifUserTagQueryFacade;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.springframework.web.bind.annotation.RestController;

@RestController
public class PcifUserTagQueryFacadeImpl extends UserQueries implements PcifUserTagQueryFacade {
    @Override
    public BaseResult<UserTagModel> queryByUserId(String userId) {
        return success(queryModelByUserIds(List.of(userId)).getData().get(0));
    }

    /**
     * One model a userId, in the order given, with the user's tags.
     */
    @Override
    public BaseResult<List<UserTagModel>> queryModelByUserIds(List<String> userIds) {
        Map<String, UserTagModel> models = new LinkedHashMap<>();
        for (String userId : userIds) {
            UserTagModel model = new UserTagModel();
            model.setUserId(userId);
            model.setTags(new ArrayList<>());
            models.put(userId, model);
        }
        list("SELECT * FROM user_tag WHERE user_id IN (:userIds) ORDER BY id", params("userIds", userIds), TagInfoModel.class)
                .forEach(tag -> models.get(tag.getUserId()).getTags().add(tag.getUserTag()));
        return success(new ArrayList<>(models.values()));
    }

    @Override
    public BaseResult<List<TagInfoModel>> queryByUserIdsAndTag(List<String> userIds, String userTag) {
        TagQueryParam param = new TagQueryParam();
        param.setUserIds(userIds);
        param.setUserTags(List.of(userTag));
        return queryByUserIds(param);
    }

    @Override
    public BaseResult<List<TagInfoModel>> queryByUserIds(TagQueryParam tagQueryParam) {
        return success(list("SELECT * FROM user_tag WHERE user_id IN (:userIds) AND user_tag IN (:userTags) ORDER BY id",
                tagQueryParam, TagInfoModel.class));
    }
}
