/*
 * Writes and reads rows of yz_customer keyed by open id through the named-parameter SQL helpers it
 * inherits. addCustomer inserts the row and then answers through queryCustomer.
 */
package com.evdevik.sfpcif.web;

import static com.evdevik.common.web.model.BaseResult.success;

import com.evdevik.common.web.model.BaseResult;
import com.evdevik.sfpcif.common.facade.YZCustomerInfoFacade;
import com.evdevik.sfpcif.common.facade.enums.PcifErrorCodeEnum;
import com.evdevik.sfpcif.common.facade.model.result.youzan.YZCustomerInfoModel;

import org.springframework.dao.DataAccessException;
import org.springframework.web.bind.annotation.RestController;

/**
 * Keeps the Youzan customers it is given in the service's own table.
 */
@RestController
public class YZCustomerInfoFacadeImpl extends UserQueries implements YZCustomerInfoFacade {
    @Override
    public BaseResult<YZCustomerInfoModel> addCustomer(YZCustomerInfoModel model) {
        try {
            // Any DataAccessException ends the call with the create-failed code, and the row is
            // then never read back.
            update("INSERT INTO yz_customer (yz_open_id, nick_name) VALUES (:yzOpenId, :nickName)", model);
        } catch (DataAccessException e) {
            return fail(PcifErrorCodeEnum.YOUZAN_USER_CREATE_FAILED);
        }
        // Answers with the row as stored and read back, not with the model passed in.
        return queryCustomer(model.getYzOpenId());
    }

    @Override
    public BaseResult<YZCustomerInfoModel> queryCustomer(String yzOpenid) {
        YZCustomerInfoModel customer = one("SELECT * FROM yz_customer WHERE yz_open_id = :yzOpenId",
                params("yzOpenId", yzOpenid), YZCustomerInfoModel.class);
        // No row for the open id gives the query-failed code.
        return customer == null ? fail(PcifErrorCodeEnum.YOUZAN_QUERY_USER_FAILED) : success(customer);
    }
}
