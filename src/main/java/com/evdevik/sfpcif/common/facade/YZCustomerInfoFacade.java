/*
 * Declares the HTTP contract for adding a customer record and looking one up by open id, with both
 * calls wrapped in BaseResult.
 */
package com.evdevik.sfpcif.common.facade;

import com.evdevik.common.web.model.BaseResult;
import com.evdevik.sfpcif.common.facade.model.result.youzan.YZCustomerInfoModel;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * Prefix for both endpoints. The query resolves to GET /api/pcif/youzan/customer/query and reads
 * the id from the request parameter yzOpenId, not from the Java parameter name, and that parameter
 * is required by default.
 */
@RequestMapping("/api/pcif/youzan")
public interface YZCustomerInfoFacade {

    /**
     * 添加有赞用户
     * @param model
     * @return
     */
    @PostMapping(value = "/customer/add")
    BaseResult<YZCustomerInfoModel> addCustomer(@RequestBody YZCustomerInfoModel model);

    /**
     * 查询有赞用户
     * @param yzOpenid
     * @return
     */
    @GetMapping(value = "/customer/query")
    BaseResult<YZCustomerInfoModel> queryCustomer(@RequestParam(value = "yzOpenId") String yzOpenid);
}
