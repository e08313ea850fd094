/*
 * Declares the HTTP contract for writing a user operation log entry and for listing one user's
 * entries of a single operator type.
 */
package com.evdevik.sfpcif.common.facade;

import com.evdevik.common.web.model.BaseResult;
import com.evdevik.sfpcif.common.facade.model.param.operator.AddOperatorLogParam;
import com.evdevik.sfpcif.common.facade.model.result.user.UserOperationModel;

import java.util.List;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;

@RequestMapping("api/pcif/operatorLog")
public interface PcifUserOperatorLogFacade {

    @PostMapping("/add")
    BaseResult<Integer> add(@RequestBody AddOperatorLogParam param);

    /**
     * Both userId and operatorType are required query parameters, so this path cannot list a
     * user's entries across all operator types at once.
     */
    @GetMapping("/list")
    BaseResult<List<UserOperationModel>> list(@RequestParam("userId")String userId,@RequestParam("operatorType")Integer operatorType);
}
