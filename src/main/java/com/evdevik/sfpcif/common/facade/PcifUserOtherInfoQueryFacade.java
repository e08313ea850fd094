/*
 * Defines the read side of per-user other info: fetching all of a user's entries, or fetching them
 * by a set of keys, by one key, or across many users and keys. It also offers reverse lookups from
 * a key and value back to user IDs. Single-user lookups are GET with query parameters, and batch
 * lookups post a JSON body. Two Java methods share the name getUserInfoByUserIdAndUserKey as
 * overloads mapped to different paths: one is a GET taking userId and userKey, the other a POST
 * taking OtherInfoBatchQueryParam.
 */
package com.evdevik.sfpcif.common.facade;

import com.evdevik.common.web.model.BaseResult;
import com.evdevik.sfpcif.common.facade.model.param.otherinfo.OtherInfoBatchQueryParam;
import com.evdevik.sfpcif.common.facade.model.param.otherinfo.OtherInfoBatchSearchParam;
import com.evdevik.sfpcif.common.facade.model.param.otherinfo.UserOtherInfoQueryParam;
import com.evdevik.sfpcif.common.facade.model.param.otherinfo.UserValueAndIdQueryParam;
import com.evdevik.sfpcif.common.facade.model.result.otherinfo.OtherInfoKeyValueModel;
import com.evdevik.sfpcif.common.facade.model.result.otherinfo.OtherInfoModel;
import com.evdevik.sfpcif.common.facade.model.result.otherinfo.UserOtherInfoModel;

import java.util.List;
import java.util.Map;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;

@RequestMapping("/api/pcif/other")
public interface PcifUserOtherInfoQueryFacade {

    /**
     * 根据用户ID 查询信息
     *
     * @param userId
     * @return
     */
    @GetMapping("/getUserOtherInfoByUserId")
    BaseResult<List<OtherInfoModel>> getUserOtherInfoByUserId(@RequestParam("userId") String userId);

    /**
     * 根据用户ID KEY 查询信息
     *
     * @param userOtherInfoQueryParam
     * @return
     */
    @PostMapping("/query/getUserOtherInfoByUserIdAndKeys")
    BaseResult<UserOtherInfoModel> getUserOtherInfoByUserIdAndKeys(@RequestBody UserOtherInfoQueryParam userOtherInfoQueryParam);

    /**
     * 根据用户ID 和KEY 集合查询对应信息
     *
     * @param param
     * @return
     */
    @PostMapping("/query/getUserInfoByUserIdsAndUserKey")
    BaseResult<Map<String, OtherInfoModel>> getUserInfoByUserIdsAndUserKey(@RequestBody OtherInfoBatchSearchParam param);

    /**
     * 查询userOtherInfo
     *
     * @param userId
     * @param userKey
     * @return
     */
    @GetMapping("/query/getUserInfoByUserIdAndUserKey")
    BaseResult<OtherInfoKeyValueModel> getUserInfoByUserIdAndUserKey(@RequestParam("userId") String userId, @RequestParam("userKey") String userKey);


    /**
     * @param param 请求入参
     * @return
     */
    @PostMapping("/query/getUserInfoByUserIdsAndUserKeys")
    public BaseResult<List<OtherInfoModel>> getUserInfoByUserIdAndUserKey(@RequestBody OtherInfoBatchQueryParam param);

    /**
     * Although mapped as POST, userKey and userValue are bound as request parameters, so they
     * travel in the query string or form data rather than in a JSON body. The result is a single
     * String.
     */
    @PostMapping("/query/getUserInfoByUserKeyAndValue")
    BaseResult<String> getUserInfoByUserKeyAndValue(@RequestParam("userKey") String userKey, @RequestParam("userValue") String userValue);

    /**
     * Batch lookup driven by a UserValueAndIdQueryParam JSON body. Its result is a
     * String-to-String map instead of the single String that getUserInfoByUserKeyAndValue returns.
     */
    @PostMapping("/query/fetchUserIdsByOtherValues")
    BaseResult<Map<String, String>> fetchUserIdsByOtherValues(@RequestBody UserValueAndIdQueryParam param);
}
