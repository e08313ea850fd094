/*
 * Spring web contract for reading user tags under /api/pcif/user/tag, looked up by one userId, by
 * a list of userIds, or by a TagQueryParam. Only queryByUserId returns a single UserTagModel; the
 * other three return lists wrapped in BaseResult.
 */
package com.evdevik.sfpcif.common.facade.tag;

import com.evdevik.common.web.model.BaseResult;
import com.evdevik.sfpcif.common.facade.model.result.user.tag.TagInfoModel;
import com.evdevik.sfpcif.common.facade.model.result.user.tag.TagQueryParam;
import com.evdevik.sfpcif.common.facade.model.result.user.tag.UserTagModel;

import java.util.List;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * Each method's path is appended to this prefix. The GET endpoint queryByUserIdsAndTag binds
 * userIds from query parameters, while the two POST endpoints read a JSON body.
 */
@RequestMapping("/api/pcif/user/tag")
public interface PcifUserTagQueryFacade {


    /**
     * 根据 userId 查询标签
     */
    @GetMapping("/queryByUserId")
    BaseResult<UserTagModel> queryByUserId(@RequestParam("userId") String userId);

    /**
     * 根据userIds批量查询
     */
    @PostMapping("/queryModelByUserIds")
    BaseResult<List<UserTagModel>> queryModelByUserIds(@RequestBody List<String> userIds);


    /**
     * 根据 userIds 和 userTag 查询标签
     */
    @GetMapping("/queryByUserIdsAndTag")
    BaseResult<List<TagInfoModel>> queryByUserIdsAndTag(@RequestParam("userIds") List<String> userIds, @RequestParam("userTag") String userTag);

    /**
     * 根据查询参数批量查询标签
     */
    @PostMapping("/queryByUserIds")
    BaseResult<List<TagInfoModel>> queryByUserIds(@RequestBody TagQueryParam tagQueryParam);


}
