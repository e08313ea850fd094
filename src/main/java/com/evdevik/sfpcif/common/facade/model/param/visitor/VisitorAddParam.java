/*
 * Input that identifies a visitor by device id.
 */
package com.evdevik.sfpcif.common.facade.model.param.visitor;

import lombok.Data;

@Data
public class VisitorAddParam {
    private String deviceId;
}
