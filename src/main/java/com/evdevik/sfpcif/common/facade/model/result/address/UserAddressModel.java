/*
 * Address row as returned by the address queries, with its default flag.
 */
package com.evdevik.sfpcif.common.facade.model.result.address;

import com.evdevik.sfpcif.common.facade.model.param.address.UserAddressParam;

import lombok.Data;

@Data
public class UserAddressModel extends UserAddressParam {
    private Boolean isDefault;
}
