/*
 * Defines the write side of the user HTTP contract: creating users from a phone number, from a
 * phone plus other info or from detailed info, updating and reverting base info, deleting users
 * and undoing those deletions singly or in batches, adding community users, and changing user
 * type, community and phone. Single-user operations mostly take userId as a query parameter on
 * GET, while batch and richer operations post a JSON body. Creation methods return the resulting
 * UserBaseInfoModel or CommunityUserModel, and the rest return a Boolean in BaseResult. Several
 * methods are marked @Deprecated and kept for existing callers.
 */
package com.evdevik.sfpcif.common.facade;

import com.evdevik.common.web.model.BaseResult;
import com.evdevik.sfpcif.common.facade.model.param.user.AddUserByDetailInfoParam;
import com.evdevik.sfpcif.common.facade.model.param.user.AddUserByPhoneAndOtherInfoParam;
import com.evdevik.sfpcif.common.facade.model.param.user.AddUserByPhoneInfoParam;
import com.evdevik.sfpcif.common.facade.model.param.user.ThirdTypeValueParam;
import com.evdevik.sfpcif.common.facade.model.param.user.UserBatchOptParam;
import com.evdevik.sfpcif.common.facade.model.param.user.UserBatchOptTypeParam;
import com.evdevik.sfpcif.common.facade.model.param.user.UserCommunityAddParam;
import com.evdevik.sfpcif.common.facade.model.param.user.UserPhoneUpdateParam;
import com.evdevik.sfpcif.common.facade.model.param.user.UserThirdTypeValueParam;
import com.evdevik.sfpcif.common.facade.model.param.user.UserUpdateInfoParam;
import com.evdevik.sfpcif.common.facade.model.result.user.CommunityUserModel;
import com.evdevik.sfpcif.common.facade.model.result.user.UserBaseInfoModel;

import java.util.List;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * The prefix differs from PcifUserInfoQueryFacade's /api/pcif/user only by the missing leading
 * slash, so both facades map under the same user base path and a new method here must not reuse a
 * path declared there, such as /queryUserInfoByUserId. Two paths carry an extra /damo segment, so
 * addUserByDetailInfo is reached at api/pcif/user/damo/addUserByDetailInfo, not
 * api/pcif/user/addUserByDetailInfo.
 */
@RequestMapping("api/pcif/user")
public interface PcifUserInfoFacade {

    /**
     * 注册用户
     */
    @PostMapping("/userRegister")
    @Deprecated
    BaseResult<UserBaseInfoModel> userRegister(@RequestBody ThirdTypeValueParam param);

    /**
     * 新增用户
     */
    @PostMapping("/addUserByPhone")
    BaseResult<UserBaseInfoModel> addUserByPhone(@RequestBody AddUserByPhoneInfoParam param);

    /**
     * 新增用户
     */
    @PostMapping("/addUserByPhoneAndOtherInfo")
    BaseResult<UserBaseInfoModel> addUserByPhoneAndOtherInfo(@RequestBody AddUserByPhoneAndOtherInfoParam param);

    /**
     * 通过详细信息注册用户
     */
    @PostMapping("/damo/addUserByDetailInfo")
    BaseResult<UserBaseInfoModel> addUserByDetailInfo(@RequestBody AddUserByDetailInfoParam param);

    /**
     * 通过UserID更新用户信息
     *
     * @return
     */
    @PostMapping("/updateUserBaseInfoByUserId")
    BaseResult<Boolean> updateUserInfoByUserId(@RequestBody UserUpdateInfoParam userUpdateInfoParam);

    /**
     * 通过UserID回退用户信息
     *
     * @return
     */
    @PostMapping("/damo/revertUserInfoByUserId")
    BaseResult<Boolean> revertUserInfoByUserId(@RequestBody UserUpdateInfoParam userUpdateInfoParam);

    /**
     * 更新用户第三方关系
     */
    @PostMapping("/updateUserThirdRelation")
    @Deprecated
    BaseResult<Boolean> updateUserThirdRelation(@RequestBody UserThirdTypeValueParam param);

    /**
     * 删除第三方关系
     */
    @GetMapping("/deleteUserThirdRelation")
    @Deprecated
    BaseResult<Boolean> deleteUserThirdRelation(@RequestParam("userId") String userId, @RequestParam("thirdType") String thirdType);

    /**
     * 删除用户
     */
    @GetMapping("/deleteUserByUserId")
    BaseResult<Boolean> deleteUser(@RequestParam("userId") String userId);

    /**
     * 批量删除用户信息
     */
    @PostMapping("/batch/deleteUserByUserIds")
    BaseResult<Boolean> batchDeleteUserByUserIds(@RequestBody UserBatchOptParam param);

    /**
     * 撤销删除用户
     */
    @GetMapping("/undo/deleteUserByUserId")
    BaseResult<Boolean> unDoDeleteUser(@RequestParam("userId") String userId);

    /**
     * 批量撤销删除用户信息
     */
    @PostMapping("/batch/undo/deleteUserByUserIds")
    BaseResult<Boolean> batchUndoDeleteUserByUserIds(@RequestBody UserBatchOptParam param);

    /**
     * 添加社区用户
     */
    @PostMapping("/add/community/user")
    BaseResult<CommunityUserModel> addCommunityUser(@RequestBody UserCommunityAddParam param);

    /**
     * 批量添加社区用户
     */
    @PostMapping("/batchAdd/community/user")
    BaseResult<List<CommunityUserModel>> batchAddCommunityUser(@RequestBody List<UserCommunityAddParam> params);

    /**
     * 修改用户类型
     */
    @GetMapping("/updateUserType")
    BaseResult<Boolean> updateUserType(@RequestParam("userType") String type, @RequestParam("userId") String userId);

    /**
     * 批量修改用户类型
     */
    @PostMapping("/batch/updateUserType")
    BaseResult<Boolean> batchUpdateUserType(@RequestBody UserBatchOptTypeParam optTypeParam);

    /**
     * 更新用户社区信息
     */
    @GetMapping("/updateCommunity")
    BaseResult<Boolean> updateCommunity(@RequestParam("userId") String userId);

    /**
     * 更新手机号和用户类型
     * @param param
     * @return
     */
    @PostMapping("/updatePhoneAndUserType")
    BaseResult<Boolean> updatePhoneAndUserType(@RequestBody UserPhoneUpdateParam param);

    /**
     * 更新用户手机号
     * @param param
     * @return
     */
    @PostMapping("/updatePhone")
    BaseResult<Boolean> updatePhone(@RequestBody UserPhoneUpdateParam param);
}
