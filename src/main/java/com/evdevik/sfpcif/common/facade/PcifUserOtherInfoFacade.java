/*
 * Defines the write side of per-user other info, the key and value entries attached to a user. It
 * covers saving a list of entries, updating a unique entry, and deleting by user and key, by user
 * and key list, or by key and value, plus the wx save, bind and cancel-follow operations. Deletes
 * keyed by query parameters use GET, while list-based and wx operations post a JSON body. Per its
 * comment, batchDeleteByUserKeysAndValues removes rows physically, and wxCancelFollowOtherInfo
 * skips the database when every field of its parameter is empty.
 */
package com.evdevik.sfpcif.common.facade;

import com.evdevik.common.web.model.BaseResult;
import com.evdevik.sfpcif.common.facade.model.param.otherinfo.OtherInfoParam;
import com.evdevik.sfpcif.common.facade.model.param.otherinfo.UpdateUniqueOtherInfoParam;
import com.evdevik.sfpcif.common.facade.model.param.otherinfo.UserOtherInfoParam;
import com.evdevik.sfpcif.common.facade.model.result.user.UserBaseInfoModel;

import java.util.List;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * Shares /api/pcif/other with PcifUserOtherInfoQueryFacade, so new paths here must not clash with
 * its /query/... paths or with /getUserOtherInfoByUserId.
 */
@RequestMapping("/api/pcif/other")
public interface PcifUserOtherInfoFacade {

    /**
     * 保存其他的信息
     */
    @PostMapping("/saveUserOtherInfoByUserId")
    BaseResult<Boolean> saveUserOtherInfoByUserId(@RequestBody List<OtherInfoParam> otherInfoParam);

    /**
     *  更新唯一的其他信息
     */
    @PostMapping("/update/unique/otherInfo")
    BaseResult<Boolean> updateUniqueClientIdAndUserValue(@RequestBody UpdateUniqueOtherInfoParam updateUniqueOtherInfoParam);

    /**
     * 删除用户其他信息
     */
    @GetMapping("/deleteUserOtherInfo")
    BaseResult<Boolean> deleteUserOtherInfo(@RequestParam("userId") String userId, @RequestParam("userKey") String userKey);

    /**
     * 删除用户其他信息KeyList
     */
    @GetMapping("/deleteUserOtherInfoByUserIdAndKeys")
    BaseResult<Boolean> deleteUserOtherInfoByUserIdAndKeys(@RequestParam("userId") String userId, @RequestParam("userKeyList") List<String> userKeyList);

    /**
     * 物理删除用户其他信息集合
     */
    @PostMapping("/batchDeleteByUserKeysAndValues")
    BaseResult<Boolean> batchDeleteByUserKeysAndValues(@RequestBody List<OtherInfoParam> params);


    /**
     * 删除用户其他信息
     */
    @GetMapping("/deleteUserOtherInfoByUserKeyAndValue")
    BaseResult<Boolean> deleteUserOtherInfoByUserKeyAndValue(@RequestParam("userKey") String userKey, @RequestParam("userValue") String userValue);

    /**
     * 通过微信信息保存用户信息
     */
    @PostMapping("/wx/saveUserOtherInfo")
    BaseResult<UserBaseInfoModel> wxSaveUserOtherInfo(@RequestBody UserOtherInfoParam userOtherInfoParam);

    /**
     * 通过微信信息绑定用户
     */
    @PostMapping("/wx/bingUser")
    BaseResult<Boolean> wxBingUser(@RequestBody OtherInfoParam otherInfoParam);

    /**
     * 全为空，不操作数据库，否则删除关注微信相关的其他信息
     *
     * @param otherInfoParam
     * @return com.evdevik.common.web.model.BaseResult<java.lang.Boolean>
     */
    @PostMapping("/wxCancelFollowOtherInfo")
    public BaseResult<Boolean> wxCancelFollowOtherInfo(@RequestBody OtherInfoParam otherInfoParam);

}
