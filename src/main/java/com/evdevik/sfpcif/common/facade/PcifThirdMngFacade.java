/*
 * Declares the HTTP contract for binding and unbinding a user's third-party account. Both
 * operations post the same UserThirdTypeValueParam JSON body and return a Boolean inside
 * BaseResult.
 */
package com.evdevik.sfpcif.common.facade;

import com.evdevik.common.web.model.BaseResult;
import com.evdevik.sfpcif.common.facade.model.param.user.UserThirdTypeValueParam;

import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;

/**
 * Both operations sit under /api/third, outside the /api/pcif prefix the other user facades use,
 * so callers reach /api/third/bindThirdAccount and /api/third/unBindThirdAccount.
 */
@RequestMapping("/api/third")
public interface PcifThirdMngFacade {
    /**
     * 绑定第三方信息
     * 如果外部系统有类似的第三方绑定需求，请调用此接口
     * @param userThirdTypeValueParam
     * @return
     */
    @PostMapping(value = "/bindThirdAccount")
    BaseResult<Boolean> bindThirdAccount(@RequestBody UserThirdTypeValueParam userThirdTypeValueParam);

    /**
     * 解绑第三方信息
     * 如果外部系统有类似的第三方绑定需求，请调用此接口
     * @param userThirdTypeValueParam
     * @return
     */
    @PostMapping(value = "/unBindThirdAccount")
    BaseResult<Boolean> unBindThirdAccount(@RequestBody UserThirdTypeValueParam userThirdTypeValueParam);

}
