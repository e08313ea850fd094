/*
 * Operator log entry as read back, adding the time it was created.
 */
package com.evdevik.sfpcif.common.facade.model.result.user;

import com.evdevik.sfpcif.common.facade.model.param.operator.AddOperatorLogParam;

import java.util.Date;

import lombok.Data;

@Data
public class UserOperationModel extends AddOperatorLogParam {
    private Date gmtCreate;
}
