/*
 * Visitor device input extended with the id given to the visitor.
 */
package com.evdevik.sfpcif.common.facade.model.result.visitor;

import com.evdevik.sfpcif.common.facade.model.param.visitor.VisitorAddParam;

import lombok.Data;

@Data
public class VisitorModel extends VisitorAddParam {
    private String visitorId;
}
