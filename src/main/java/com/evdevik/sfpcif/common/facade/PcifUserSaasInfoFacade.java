/*
 * Defines the HTTP contract for a user's SaaS record per product type: lookup by user and product
 * type, paged search, a per-user log history, and the certification steps. Those steps are
 * updating the status, saving certificate info, refusing or sending back, and passing the audit.
 * The last three steps share the UserSaasAuthParam body, while updateCertStatus takes
 * UserSaasParam.
 */
package com.evdevik.sfpcif.common.facade;

import com.evdevik.common.web.model.BaseResult;
import com.evdevik.sfpcif.common.facade.model.Paginate;
import com.evdevik.sfpcif.common.facade.model.param.user.UserSaasAuthParam;
import com.evdevik.sfpcif.common.facade.model.param.user.UserSaasParam;
import com.evdevik.sfpcif.common.facade.model.param.user.UserSaasQueryParam;
import com.evdevik.sfpcif.common.facade.model.result.UserSaasLogModel;
import com.evdevik.sfpcif.common.facade.model.result.user.UserSaasModel;

import java.util.List;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * 用户saas
 */
@RequestMapping("/api/pcif/user/saas")
public interface PcifUserSaasInfoFacade {

     @RequestMapping("/queryByUserId")
     BaseResult<UserSaasModel> queryByUserId(@RequestParam("userId") String userId,
                                             @RequestParam("productType") String productType);

     /**
      * Paged search whose criteria and paging both come in the UserSaasQueryParam body.
      */
     @PostMapping("/search")
     BaseResult<Paginate<UserSaasModel>> search(@RequestBody UserSaasQueryParam userSaasQueryParam);

     /**
      * Returns the log entries for one userId as a list rather than a page.
      */
     @GetMapping("/queryUserByLog")
     BaseResult<List<UserSaasLogModel>> queryUserByLog(@RequestParam("userId") String userId);


     /**
      * 更新用户认证状态
      *
      * @param userSaasParam
      * @return
      */
     @PostMapping("/updateCertStatus")
     BaseResult<Boolean> updateCertStatus(@RequestBody UserSaasParam userSaasParam);

     /**
      * 保存认证信息
      *
      * @param userSaasAuthParam
      * @return
      */
     @PostMapping("/saveCertInfo")
     BaseResult<Boolean> saveCertInfo(@RequestBody UserSaasAuthParam userSaasAuthParam);


     /**
      * 拒绝/退回操作
      *
      * @param userSaasAuthParam
      * @return
      */
     @PostMapping("/refuse/auth")
     BaseResult<Boolean> refuseAuth(@RequestBody UserSaasAuthParam userSaasAuthParam);


     /**
      * 认证通过 (申请开通继续)
      *
      * @param userSaasAuthParam
      * @return
      */
     @PostMapping("/auditPass/auth")
     BaseResult<Boolean> auditPassAuth(@RequestBody UserSaasAuthParam userSaasAuthParam);


}
