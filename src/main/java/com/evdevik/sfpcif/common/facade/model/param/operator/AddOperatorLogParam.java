/*
 * Describes one operator action on a user: its type, the operator and free-text content.
 */
package com.evdevik.sfpcif.common.facade.model.param.operator;

import lombok.Data;

@Data
public class AddOperatorLogParam {
    private String userId;
    private Integer operatorType;
    private String operator;
    private String content;
}
