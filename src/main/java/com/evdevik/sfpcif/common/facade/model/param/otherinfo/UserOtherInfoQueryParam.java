/*
 * Asks for selected extra attribute keys of a single user.
 */
package com.evdevik.sfpcif.common.facade.model.param.otherinfo;

import java.util.List;

import lombok.Data;

@Data
public class UserOtherInfoQueryParam {
    private String userId;
    private List<String> userKeys;
}
