/*
 * Declares lookup, tagging and search endpoints for distribute records. Single lookups go by id or
 * by account id plus type, a batch lookup takes a JSON array of ids, and a paged search uses
 * DistributeSearchParam. Tag changes send one DistributeTagParam each and report success as a
 * Boolean.
 */
package com.evdevik.sfpcif.common.facade.distribute;

import com.evdevik.common.web.model.BaseResult;
import com.evdevik.sfpcif.common.facade.model.Paginate;
import com.evdevik.sfpcif.common.facade.model.param.distribute.DistributeSearchParam;
import com.evdevik.sfpcif.common.facade.model.param.distribute.DistributeTagParam;
import com.evdevik.sfpcif.common.facade.model.result.distribute.DistributeModel;

import java.util.List;

import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;

@RequestMapping("/api/distribute")
public interface DistributeFacade {
    /**
     * 通过ID查询
     * @param distributeId
     * @return
     */
    @RequestMapping("/queryByDistributeId")
    BaseResult<DistributeModel> queryByDistributeId(@RequestParam("distributeId") String distributeId);

    /**
     * 通过账号信息查询
     * @param accountId
     * @param accountType
     * @return
     */
    @RequestMapping("/getAccountList")
    BaseResult<DistributeModel> getList(@RequestParam("accountId") String accountId,
                                        @RequestParam("accountType") String accountType);

    /**
     * 新增一个标签
     * @param param
     * @return
     */
    @PostMapping("/saveUserTag")
    BaseResult<Boolean> saveUserTag(@RequestBody DistributeTagParam param);

    /**
     * 删除一个标签
     * @param param
     * @return
     */
    @PostMapping("/deleteUserTag")
    BaseResult<Boolean> deleteUserTag(@RequestBody DistributeTagParam param);

    /**
     * 批查
     *
     * @param sfIds ID 列表
     * @return
     */
    @PostMapping("/queryListByIds")
    BaseResult<List<DistributeModel>> queryListByIds(@RequestBody List<String> sfIds);

    /**
     * 搜索
     * @param searchParam
     * @return
     */
    @PostMapping("/queryListForPage")
    BaseResult<Paginate<DistributeModel>> queryListForPage(@RequestBody DistributeSearchParam searchParam);
}
