/*
 * Declares the HTTP endpoints of an account-cancellation workflow. Going by their Javadoc, a user
 * first checks eligibility and then applies for or withdraws a cancellation, and reviewers list
 * requests, confirm or refuse them and read statistics. A separate endpoint cancels a patient
 * account directly from request parameters. Undo, confirm and refuse all take the same
 * UserAccountCancelOperateParam body, so a field added there reaches all three.
 */
package com.evdevik.sfpcif.common.facade.account;

import com.evdevik.common.web.model.BaseResult;
import com.evdevik.common.web.model.Paginate;
import com.evdevik.sfpcif.common.facade.model.account.UserAccountCancelModel;
import com.evdevik.sfpcif.common.facade.model.account.UserAccountCancelStatisticsModel;
import com.evdevik.sfpcif.common.facade.model.account.UserAccountCheckModel;
import com.evdevik.sfpcif.common.facade.model.account.param.UserAccountCancelApplyParam;
import com.evdevik.sfpcif.common.facade.model.account.param.UserAccountCancelOperateParam;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;

@RequestMapping(value = "/api/sfpcif/account/cancel")
public interface UserAccountCancelFacade {

    /**
     * 账号注销校验
     *
     * @param userId
     * @return
     */
    @GetMapping(value = "/check")
    BaseResult<UserAccountCheckModel> check(@RequestParam("userId") String userId);

    /**
     * 用户申请注销账号
     * @param applyParam userId	用户id
     * @return
     */
    @PostMapping(value = "/apply")
    BaseResult<Boolean> applyCancelAccount(@RequestBody UserAccountCancelApplyParam applyParam);

    /**
     * 用户撤销注销申请
     */
    @PostMapping(value = "/undo")
    BaseResult<Boolean> undo(@RequestBody UserAccountCancelOperateParam operateParam);

    /**
     * 审核人员审核列表查询
     * @param current 第几页(必填)
     * @param size 每页的量(必填)
     * @param status 可选. 状态：审核列表查询，不穿，其他状态对应传的相应值
     * @param keyword 普通搜索时，用户姓名or手机号or身份证号
     * @return
     */
    @GetMapping(value = "/list")
    BaseResult<Paginate<UserAccountCancelModel>> queryList(@RequestParam(value = "current", defaultValue = "1") Integer current,
                                                           @RequestParam(value = "size", defaultValue = "10") Integer size,
                                                           @RequestParam(value = "status", required = false) String status,
                                                           @RequestParam(value = "keyword", required = false) String keyword);

    /**
     * 审核人员确认注销
     *
     * @return  是否成功
     */
    @PostMapping(value = "/confirm")
    BaseResult<Boolean> confirm(@RequestBody UserAccountCancelOperateParam operateParam);


    /**
     * 为患者注销账号
     * @param userId
     * @param type
     * @param operator
     * @param reason
     * @return
     */
    @PostMapping(value = "/cancelAccountForPatient")
    BaseResult<Boolean> cancelAccountForPatient(@RequestParam String userId,
                                                @RequestParam Integer type,
                                                @RequestParam String operator,
                                                @RequestParam String reason);

    /**
     * 审核人员打回注销
     *
     * @param operateParam
     * @return
     */
    @PostMapping(value = "/refuse")
    BaseResult<Boolean> refuse(@RequestBody UserAccountCancelOperateParam operateParam);

    /**
     * 获取统计信息
     *
     * @return
     */
    @GetMapping(value = "/statistics")
    BaseResult<UserAccountCancelStatisticsModel> statistics();
}
