/*
 * Adds no fields: a phone-based new user plus its map of extra attributes.
 */
package com.evdevik.sfpcif.common.facade.model.param.otherinfo;

import com.evdevik.sfpcif.common.facade.model.param.user.AddUserByPhoneAndOtherInfoParam;

import lombok.Data;

@Data
public class UserOtherInfoParam extends AddUserByPhoneAndOtherInfoParam {
}
