/*
 * Phone-based new-user input extended with real name and ID card.
 */
package com.evdevik.sfpcif.common.facade.model.param.user;

import lombok.Data;

@Data
public class AddUserByDetailInfoParam extends AddUserByPhoneInfoParam {
    private String name;
    private String idCard;
}
