/*
 * Defines the read side of the user HTTP contract: lookups of base, simple, full and third-party
 * user info by user ID, phone, alias, third-party type and value, other-info key and value, or
 * user type, plus paged listings and a few dictionary-style reads. Single-key lookups are GET with
 * required query parameters, while batch lookups mostly post a JSON body of IDs, phones or a
 * UserBatchQueryParam. Paged reads return Paginate wrapped in BaseResult, taking their paging
 * either from a UserPageParam body or from current and size query parameters. Per the method
 * comments, queryByUserIds and fetchSimpleInfoByUserIds also return users that have been deleted.
 */
package com.evdevik.sfpcif.common.facade;

import com.evdevik.common.web.model.BaseResult;
import com.evdevik.sfpcif.common.facade.model.Paginate;
import com.evdevik.sfpcif.common.facade.model.param.user.UserBatchQueryParam;
import com.evdevik.sfpcif.common.facade.model.param.user.UserInfoSearchParam;
import com.evdevik.sfpcif.common.facade.model.param.user.UserPageParam;
import com.evdevik.sfpcif.common.facade.model.result.user.ThirdUserInfoModel;
import com.evdevik.sfpcif.common.facade.model.result.user.UserBaseInfoModel;
import com.evdevik.sfpcif.common.facade.model.result.user.UserBaseOtherInfoModel;
import com.evdevik.sfpcif.common.facade.model.result.user.UserFullInfoModel;
import com.evdevik.sfpcif.common.facade.model.result.user.UserSimpleInfoModel;
import com.evdevik.sfpcif.common.facade.model.result.user.UserThirdInfoModel;

import java.util.List;
import java.util.Map;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * Shares the user base path with PcifUserInfoFacade and has PcifUserSaasInfoFacade's /saas paths
 * nested below it, so every path added here must stay distinct from theirs. Most reads sit under
 * /query, but several, such as /queryUserInfoByUserId and /getMaxRobotPhone, do not.
 */
@RequestMapping("/api/pcif/user")
public interface PcifUserInfoQueryFacade {

    /**
     * 查询全部的用户 可用
     */
    @GetMapping("/query/all")
    BaseResult<Long> queryAllWithCache();

    /**
     * 通过第三方信息查询用户信息
     */
    @GetMapping("/query/getUserInfoByOtherInfo")
    BaseResult<UserBaseInfoModel> getUserInfoByOtherInfo(@RequestParam("userKey") String userKey, @RequestParam("userValue") String userValue);

    /**
     * 查询第三方信息
     */
    @PostMapping("/query/queryOtherInfoByUserId")
    BaseResult<List<UserBaseOtherInfoModel>> queryOtherInfoByUserId(@RequestBody UserBatchQueryParam param);


    /**
     * 查询基础信息
     */
    @GetMapping("/query/getOtherBaseInfo")
    BaseResult<UserBaseOtherInfoModel> getOtherBaseInfo(@RequestParam("userId") String userId);

    /**
     * 查询用户
     */
    @GetMapping("/query/getUserThirdInfoByUserIdAndType")
    BaseResult<ThirdUserInfoModel> getUserThirdInfoByUserIdAndType(@RequestParam("userId") String userId, @RequestParam("thirdType") String thirdType);

    /**
     * Resolves one user's base info from userId, which is a required query parameter by default.
     */
    @GetMapping("/queryUserInfoByUserId")
    BaseResult<UserBaseInfoModel> queryUserInfoByUserId(@RequestParam("userId") String userId);

    /**
     * Looks a user up by the pair of third-party type and value. Both are required query
     * parameters, and the result is the user's base info rather than the third-party record.
     */
    @GetMapping("/queryUserInfoByThirdValue")
    BaseResult<UserBaseInfoModel> queryUserInfoByThirdValue(@RequestParam("thirdType") String thirdType, @RequestParam("thirdValue") String thirdValue);

    /**
     * Takes the same type and value pair as queryUserInfoByThirdValue but returns the third-party
     * record as UserThirdInfoModel instead of the user's base info.
     */
    @GetMapping("/queryThirdInfoByThirdValue")
    BaseResult<UserThirdInfoModel> queryThirdInfoByThirdValue(@RequestParam("thirdType") String thirdType, @RequestParam("thirdValue") String thirdValue);

    /**
     * 通过UserId集合查询
     */
    @PostMapping("/query/queryInfoByUserIds")
    @Deprecated
    BaseResult<Map<String, UserBaseInfoModel>> queryInfoByUserIds(@RequestBody UserBatchQueryParam query);

    /**
     * 通过手机号查询用户信息
     */
    @GetMapping("/query/queryUserInfoByPhone")
    BaseResult<UserBaseInfoModel> queryUserInfoByPhone(@RequestParam("phone") String phone);

    /**
     * 通过手机号查询用户信息
     */
    @GetMapping("/query/queryUserInfoByPhones")
    @Deprecated
    BaseResult<List<UserBaseInfoModel>> queryUserInfoByPhones(@RequestParam("phones") List<String> phones);

    /**
     * POST counterpart of the deprecated queryUserInfoByPhones. The phone list travels as a JSON
     * array in the body instead of as repeated phones query parameters.
     */
    @PostMapping("/query/postQueryUserInfoByPhones")
    BaseResult<List<UserBaseInfoModel>> postQueryUserInfoByPhones(@RequestBody List<String> phones);
    /**
     * 查询用户列表
     */
    @PostMapping("/query/queryAllUserInfoOrderById")
    BaseResult<Paginate<UserBaseInfoModel>> queryAllUserInfoOrderById(@RequestBody UserPageParam param);

    /**
     * 批量查询，包装自动包含了删除的用户（请谨慎使用）
     */
    @PostMapping("/query/queryByUserIds")
    BaseResult<List<UserBaseInfoModel>> queryByUserIds(@RequestBody UserBatchQueryParam param);

    /**
     * 包装自动包含了删除的用户（请谨慎使用）
     */
    @PostMapping("/query/fetchSimpleInfoByUserIds")
    BaseResult<List<UserSimpleInfoModel>> fetchSimpleInfoByUserIds(@RequestBody List<String> userIds);

    /**
     * Full-info lookup for a single userId; queryUserFullInfos below is the batch form.
     */
    @GetMapping("/query/queryUserFullInfo")
    BaseResult<UserFullInfoModel> queryUserFullInfo(@RequestParam("userId") String userId);

    /**
     * Batch form of queryUserFullInfo. It takes the IDs in a UserBatchQueryParam body and returns
     * a list, not a map keyed by user ID as the deprecated queryInfoByUserIds does.
     */
    @PostMapping("/query/queryUserFullInfos")
    BaseResult<List<UserFullInfoModel>> queryUserFullInfos(@RequestBody UserBatchQueryParam param);

    /**
     * Looks one user up by alias, which is a required query parameter.
     */
    @GetMapping("/query/queryByAlias")
    BaseResult<UserBaseInfoModel> queryByAlias(@RequestParam("alias") String alias);

    /**
     * Batch alias lookup. Spring binds every alias query parameter value, or a comma-separated
     * value, into the list, so the single parameter name alias carries all the entries.
     */
    @GetMapping("/query/queryByAliasBatch")
    BaseResult<List<UserBaseInfoModel>> queryByAliasBatch(@RequestParam("alias") List<String> alias);

    /**
     * 通过用户类型查询用户信息
     */
    @GetMapping("/query/queryByUserType")
    BaseResult<Paginate<UserBaseInfoModel>> queryByUserType(@RequestParam("userType") String userType, @RequestParam("current") int current, @RequestParam("size") int size);

    /**
     * 通过关键字和用户类型查询用户信息
     */
    @GetMapping("/query/queryByKeywordAndUserType")
    BaseResult<Paginate<UserFullInfoModel>> queryByKeyWordsAndUserTypes(@RequestParam("userTypes") List<String> userTypes, @RequestParam("keywords") String keywords, @RequestParam("current") int current, @RequestParam("size") int size);

    /**
     * 通过时间范围和查询一页的用户信息
     */
    @PostMapping("/query/queryFullUserInfoByPage")
    BaseResult<Paginate<UserFullInfoModel>> queryFullUserInfoByPage(@RequestBody UserPageParam param);

    /**
     * 查询初始化用户信息（机器人）
     *
     * @return 初始化用户信息
     */
    @PostMapping("/query/queryInitAliasHeadUrl")
    BaseResult<Map<String, String>> queryInitAliasHeadUrl();

    /**
     * 查询用户基础信息
     *
     * @param param
     * @return com.evdevik.common.web.model.BaseResult<com.evdevik.sfpcif.common.facade.model.Paginate < com.evdevik.sfpcif.common.facade.model.result.user.UserBaseInfoModel>>
     */
    @PostMapping("/query/list")
    public BaseResult<Paginate<UserBaseInfoModel>> baseList(@RequestBody UserInfoSearchParam param);

    /**
     * 查找最大的带关注机器人的号码
     *
     * @return
     */
    @GetMapping("/getMaxRobotPhone")
    BaseResult<String> getMaxRobotPhone();


    /**
     * 根据id查询userId
     *
     * @param ids
     * @return
     */
    @PostMapping("/queryUserIdsByIds")
    public BaseResult<List<String>> queryUserIdsByIds(@RequestBody List<Long> ids);

    /**
     * 获取处方中心的流入病例字典
     *
     * @return
     */
    @GetMapping("/getDictScene")
    BaseResult<List<String>> getDictScene();


}
