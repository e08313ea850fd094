/*
 * Creates and reads visitor rows keyed by an id generated here.
 */
package com.evdevik.sfpcif.web;

import static com.evdevik.common.web.model.BaseResult.success;

import com.evdevik.common.web.model.BaseResult;
import com.evdevik.sfpcif.common.facade.PcifVisitorFacade;
import com.evdevik.sfpcif.common.facade.enums.PcifErrorCodeEnum;
import com.evdevik.sfpcif.common.facade.model.param.visitor.VisitorAddParam;
import com.evdevik.sfpcif.common.facade.model.result.visitor.VisitorModel;

import org.springframework.web.bind.annotation.RestController;

@RestController
public class PcifVisitorFacadeImpl extends UserQueries implements PcifVisitorFacade {
    @Override
    public BaseResult<VisitorModel> addVisitor(VisitorAddParam visitorAddParam) {
        // The id is a random UUID without hyphens, 32 hex characters, so it is known before the
        // insert and can be read back.
        String visitorId = newId();
        update("INSERT INTO visitor (visitor_id, device_id) VALUES (:visitorId, :deviceId)",
                source(visitorAddParam).addValue("visitorId", visitorId));
        // Returning through the read path gives the stored row, including any column the database
        // fills.
        return queryByVisitorId(visitorId);
    }

    @Override
    public BaseResult<VisitorModel> queryByVisitorId(String visitorId) {
        VisitorModel visitor = one("SELECT * FROM visitor WHERE visitor_id = :visitorId", params("visitorId", visitorId),
                VisitorModel.class);
        // A missing visitor is reported with the user-not-found code.
        return visitor == null ? fail(PcifErrorCodeEnum.USER_NOT_EXIST) : success(visitor);
    }
}
