/*
 * Phone-based new-user input used as the community-user request type.
 */
package com.evdevik.sfpcif.common.facade.model.param.user;

import lombok.Data;

@Data
public class UserCommunityAddParam extends AddUserByPhoneInfoParam {
}
