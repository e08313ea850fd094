/*
 * Reads and edits rows of user_address, and setDefaultAddress refuses a second default for the
 * same owner. Reads go through one or list and are wrapped by found. Every write hands its update
 * count and USER_ADDRESS_NOT_EXITS to changed.
 */
package com.evdevik.sfpcif.web;

import static com.evdevik.common.web.model.BaseResult.success;
import static com.evdevik.sfpcif.common.facade.enums.PcifErrorCodeEnum.*;

import com.evdevik.common.web.model.BaseResult;
import com.evdevik.sfpcif.common.facade.PcifUserAddressFacade;
import com.evdevik.sfpcif.common.facade.model.param.address.UserAddressParam;
import com.evdevik.sfpcif.common.facade.model.result.address.UserAddressModel;

import java.util.List;

import org.springframework.web.bind.annotation.RestController;

@RestController
public class PcifUserAddressFacadeImpl extends UserQueries implements PcifUserAddressFacade {
    private static final String ADDRESS = "SELECT * FROM user_address WHERE ";

    private BaseResult<Boolean> change(String sql, Object params) {
        return changed(update(sql, params), USER_ADDRESS_NOT_EXITS);
    }

    @Override
    public BaseResult<UserAddressModel> getUserAddressByUserId(String userId) {
        // Only the is_default row is read, so an owner whose addresses are all non-default looks
        // the same as one with no address.
        return found(one(ADDRESS + "user_id = :userId AND is_default = TRUE", params("userId", userId), UserAddressModel.class),
                USER_ADDRESS_NOT_EXITS);
    }

    @Override
    public BaseResult<List<UserAddressModel>> getAddressList(String userId) {
        return success(list(ADDRESS + "user_id = :userId ORDER BY id", params("userId", userId), UserAddressModel.class));
    }

    @Override
    public BaseResult<UserAddressModel> getAddressById(Long addressId) {
        return found(one(ADDRESS + "id = :id", params("id", addressId), UserAddressModel.class), USER_ADDRESS_NOT_EXITS);
    }

    @Override
    public BaseResult<Boolean> saveUserAddressByUserId(UserAddressParam userAddressParam) {
        // is_default is not written, so a new row takes the column's default.
        return change("INSERT INTO user_address (user_id, address) VALUES (:userId, :address)", userAddressParam);
    }

    @Override
    public BaseResult<Boolean> updateAddress(UserAddressParam userAddressParam) {
        // Binds only id and address; the param's userId is ignored.
        return change("UPDATE user_address SET address = :address WHERE id = :id", userAddressParam);
    }

    @Override
    public BaseResult<Boolean> setDefaultAddress(Long addressId) {
        BaseResult<UserAddressModel> address = getAddressById(addressId);
        // A failed lookup flows into current, so an unknown id skips the conflict check and
        // reaches the UPDATE, which then matches no row.
        BaseResult<UserAddressModel> current = address.isSuccess() ? getUserAddressByUserId(address.getData().getUserId()) : address;
        // For example, if the owner's default is 5, addressId 7 is refused, while addressId 5
        // passes and rewrites the same flag.
        if (current.isSuccess() && !current.getData().getId().equals(addressId)) {
            return fail(USER_ALREAY_HAS_DEFAULT_ADDR);
        }
        return change("UPDATE user_address SET is_default = TRUE WHERE id = :id", params("id", addressId));
    }

    @Override
    public BaseResult<Boolean> cancelDefaultAddress(Long addressId) {
        // Clears the flag only; no other address becomes the default.
        return change("UPDATE user_address SET is_default = FALSE WHERE id = :id", params("id", addressId));
    }

    @Override
    public BaseResult<Boolean> removeAddr(Long addressId) {
        return change("DELETE FROM user_address WHERE id = :id", params("id", addressId));
    }
}
