/*
 * Address input; saving binds userId and address, while updating binds id and address.
 */
package com.evdevik.sfpcif.common.facade.model.param.address;

import lombok.Data;

@Data
public class UserAddressParam {
    private Long id;
    private String userId;
    private String address;
}
