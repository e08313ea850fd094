/*
 * Declares the HTTP contract for creating a visitor from a VisitorAddParam body and reading one
 * back by visitorId. Both calls return a VisitorModel in BaseResult.
 */
package com.evdevik.sfpcif.common.facade;

import com.evdevik.common.web.model.BaseResult;
import com.evdevik.sfpcif.common.facade.model.param.visitor.VisitorAddParam;
import com.evdevik.sfpcif.common.facade.model.result.visitor.VisitorModel;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * Visitors have their own /api/pcif/visitor prefix, separate from the user paths, and are looked
 * up by a String visitorId passed as a required query parameter.
 */
@RequestMapping("/api/pcif/visitor")
public interface PcifVisitorFacade {
    /**
     * 新增一个游客
     *
     * @param visitorAddParam
     * @return
     */
    @PostMapping("/addVisitor")
    public BaseResult<VisitorModel> addVisitor(@RequestBody VisitorAddParam visitorAddParam);

    /**
     * 通过visitor查询
     *
     * @param visitorId
     * @return BaseResult<VisitorModel>
     */
    @GetMapping("/queryByVisitorId")
    public BaseResult<VisitorModel> queryByVisitorId(@RequestParam("visitorId") String visitorId);

}
