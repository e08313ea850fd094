/*
 * Spring MVC contract for paged user searches under /api/pcif/search, where each endpoint returns
 * a Paginate of UserBaseInfoModel wrapped in BaseResult.
 */
package com.evdevik.sfpcif.common.facade.search;

import com.evdevik.common.web.model.BaseResult;
import com.evdevik.sfpcif.common.facade.model.Paginate;
import com.evdevik.sfpcif.common.facade.model.param.PaginateParam;
import com.evdevik.sfpcif.common.facade.model.result.user.UserBaseInfoModel;

import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;

@RequestMapping("/api/pcif/search")
public interface UserSearchFacade {



    /**
     * No HTTP method is set, so any verb matches; page and pageSize are required query parameters,
     * and a request missing either is rejected before reaching the implementation.
     */
    @RequestMapping(value = "/list")
    BaseResult<Paginate<UserBaseInfoModel>> list(@RequestParam("page") Integer page,
            @RequestParam("pageSize") Integer pageSize);


    /**
     * Unlike list, paging arrives as a PaginateParam in the request body.
     */
    @RequestMapping(value = "/syncToEs")
    BaseResult<Paginate<UserBaseInfoModel>> syncToEs(@RequestBody PaginateParam param);
}
