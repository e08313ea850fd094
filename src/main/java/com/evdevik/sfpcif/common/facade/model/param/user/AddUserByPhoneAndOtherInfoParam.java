/*
 * Phone-based new-user input plus a free map of extra attributes.
 */
package com.evdevik.sfpcif.common.facade.model.param.user;

import java.util.Map;

import lombok.Data;

@Data
public class AddUserByPhoneAndOtherInfoParam extends AddUserByPhoneInfoParam {
    private Map<String, String> otherInfo;
}
