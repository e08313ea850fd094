/*
 * Binds and unbinds a user's third-party accounts, checking the account type against
 * UserThirdTypeEnum first. PHONE is handled apart: binding it goes to changePhone, and unbinding
 * it is refused.
 */
package com.evdevik.sfpcif.web;

import static com.evdevik.common.web.model.BaseResult.success;
import static com.evdevik.sfpcif.common.facade.enums.PcifErrorCodeEnum.*;

import com.evdevik.common.web.model.BaseResult;
import com.evdevik.sfpcif.common.facade.PcifThirdMngFacade;
import com.evdevik.sfpcif.common.facade.enums.*;
import com.evdevik.sfpcif.common.facade.model.param.user.UserThirdTypeValueParam;

import org.springframework.web.bind.annotation.RestController;

@RestController
public class PcifThirdMngFacadeImpl extends UserQueries implements PcifThirdMngFacade {

    @Override
    public BaseResult<Boolean> bindThirdAccount(UserThirdTypeValueParam param) {
        UserThirdTypeEnum type = UserThirdTypeEnum.getEnumByType(param.getThirdType());
        // Errors are checked in order: an unknown type first, then checkUser's verdict on the
        // user.
        PcifErrorCodeEnum error = type == null ? THIRD_PROCESSOR_TYPE_NOT_SUPPORT : checkUser(param.getUserId());
        // A phone binding changes the user's phone with no operator instead of writing a
        // user_third row.
        if (error == null && type == UserThirdTypeEnum.PHONE) {
            error = changePhone(param.getUserId(), param.getThirdValue(), null);
        } else if (error == null) {
            bind(param.getUserId(), param.getThirdType(), param.getThirdValue());
        }
        return error != null ? fail(error) : success(true);
    }

    @Override
    public BaseResult<Boolean> unBindThirdAccount(UserThirdTypeValueParam userThirdTypeValueParam) {
        UserThirdTypeEnum type = UserThirdTypeEnum.getEnumByType(userThirdTypeValueParam.getThirdType());
        // A phone can be replaced but not removed, so PHONE gets its own error.
        if (type == null || type == UserThirdTypeEnum.PHONE) {
            return fail(type == null ? THIRD_PROCESSOR_TYPE_NOT_SUPPORT : PHONE_PROCESSOR_UNBIND_NOT_SUPPORT);
        }
        // Removes every row of that type for the user whatever its thirdValue; the result is true
        // only if update reports a deleted row.
        return success(update("DELETE FROM user_third WHERE user_id = :userId AND third_type = :thirdType", userThirdTypeValueParam) > 0);
    }
}
