/*
 * Exposes the user operator log as a REST controller: add writes one row through the shared log
 * helper after the operator type is checked, and list returns one user's rows of one type.
 */
package com.evdevik.sfpcif.web;

import static com.evdevik.common.web.model.BaseResult.success;

import com.evdevik.common.web.model.BaseResult;
import com.evdevik.sfpcif.common.facade.PcifUserOperatorLogFacade;
import com.evdevik.sfpcif.common.facade.enums.*;
import com.evdevik.sfpcif.common.facade.model.param.operator.AddOperatorLogParam;
import com.evdevik.sfpcif.common.facade.model.result.user.UserOperationModel;

import java.util.List;

import org.springframework.web.bind.annotation.RestController;

@RestController
public class PcifUserOperatorLogFacadeImpl extends UserQueries implements PcifUserOperatorLogFacade {

    @Override
    public BaseResult<Integer> add(AddOperatorLogParam param) {
        // Types that UserOperatorTypeEnum can't resolve are refused before anything is written; on
        // success the data is the inserted row count returned by log.
        if (UserOperatorTypeEnum.getOperatorType(param.getOperatorType()) == null) {
            return fail(PcifErrorCodeEnum.INVALID_PARAM);
        }
        return success(log(param));
    }

    @Override
    public BaseResult<List<UserOperationModel>> list(String userId, Integer operatorType) {
        if (UserOperatorTypeEnum.getOperatorType(operatorType) == null) {
            return fail(PcifErrorCodeEnum.INVALID_PARAM);
        }
        // Ordering by id descending puts the most recently inserted entries first.
        return success(list("SELECT * FROM user_operator_log WHERE user_id = :userId AND operator_type = :operatorType ORDER BY id DESC",
                params("userId", userId, "operatorType", operatorType), UserOperationModel.class));
    }
}
