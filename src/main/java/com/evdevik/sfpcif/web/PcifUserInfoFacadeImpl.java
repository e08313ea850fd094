/*
 * Writes user records: registration by third-party account, creation, profile edits, soft delete
 * and restore, and changes to type, community flag and phone. Creation paths funnel into addUser.
 * The profile, type and community updates run SQL against user_info that skips soft-deleted rows,
 * then hand the update count to changed with USER_NOT_EXIST. Third-account edits are forwarded to
 * PcifThirdMngFacadeImpl, so its PHONE rules apply here too.
 */
package com.evdevik.sfpcif.web;

import static com.evdevik.common.web.model.BaseResult.success;
import static com.evdevik.sfpcif.common.facade.enums.PcifErrorCodeEnum.*;

import com.evdevik.common.web.model.BaseResult;
import com.evdevik.sfpcif.common.facade.PcifUserInfoFacade;
import com.evdevik.sfpcif.common.facade.enums.*;
import com.evdevik.sfpcif.common.facade.model.param.user.*;
import com.evdevik.sfpcif.common.facade.model.result.user.*;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RestController;

@RestController
public class PcifUserInfoFacadeImpl extends UserQueries implements PcifUserInfoFacade {
    @Autowired
    private PcifThirdMngFacadeImpl third;

    @Override
    public BaseResult<UserBaseInfoModel> userRegister(ThirdTypeValueParam param) {
        UserThirdTypeEnum type = UserThirdTypeEnum.getEnumByType(param.getThirdType());
        // Fails if the type is unknown or the account already resolves to a user.
        if (type == null || findByThird(param) != null) {
            return fail(type == null ? THIRD_PROCESSOR_TYPE_NOT_SUPPORT : USER_IS_EXITED);
        }
        // copyProperties moves only same-named properties, here userType and scene; the third
        // value becomes the phone only for PHONE accounts.
        AddUserByPhoneInfoParam user = new AddUserByPhoneInfoParam();
        BeanUtils.copyProperties(param, user);
        if (type == UserThirdTypeEnum.PHONE) {
            user.setPhone(param.getThirdValue());
        }
        BaseResult<UserBaseInfoModel> result = addUser(user);
        // Binding needs the new userId, so it runs only after addUser succeeds.
        if (result.isSuccess()) {
            bind(result.getData().getUserId(), param.getThirdType(), param.getThirdValue());
        }
        return result;
    }

    /**
     * addUserByPhone, addUserByPhoneAndOtherInfo and addUserByDetailInfo pass their param to
     * addUser unchanged.
     */
    @Override
    public BaseResult<UserBaseInfoModel> addUserByPhone(AddUserByPhoneInfoParam param) {
        return addUser(param);
    }

    @Override
    public BaseResult<UserBaseInfoModel> addUserByPhoneAndOtherInfo(AddUserByPhoneAndOtherInfoParam param) {
        return addUser(param);
    }

    @Override
    public BaseResult<UserBaseInfoModel> addUserByDetailInfo(AddUserByDetailInfoParam param) {
        return addUser(param);
    }

    @Override
    public BaseResult<Boolean> updateUserInfoByUserId(UserUpdateInfoParam userUpdateInfoParam) {
        // COALESCE keeps the stored value for each null field; for example, sending only alias
        // leaves head_url, name, id_card and scene as they are.
        return updateInfo("alias = COALESCE(:alias, alias), head_url = COALESCE(:headUrl, head_url), name = COALESCE(:name, name), "
                + "id_card = COALESCE(:idCard, id_card), scene = COALESCE(:scene, scene)", userUpdateInfoParam);
    }

    @Override
    public BaseResult<Boolean> revertUserInfoByUserId(UserUpdateInfoParam userUpdateInfoParam) {
        // Writes every field as given, so null fields clear their columns.
        return updateInfo("alias = :alias, head_url = :headUrl, name = :name, id_card = :idCard, scene = :scene", userUpdateInfoParam);
    }

    private BaseResult<Boolean> updateInfo(String set, UserUpdateInfoParam param) {
        // A null or empty userId fails before any SQL runs, and soft-deleted users match no row.
        return StringUtils.isEmpty(param.getUserId()) ? fail(USER_ID_IS_EMPTY)
                : changed(update("UPDATE user_info SET " + set + " WHERE user_id = :userId AND deleted = FALSE", param), USER_NOT_EXIST);
    }

    @Override
    public BaseResult<Boolean> updateUserThirdRelation(UserThirdTypeValueParam param) {
        return third.bindThirdAccount(param);
    }

    @Override
    public BaseResult<Boolean> deleteUserThirdRelation(String userId, String thirdType) {
        // unBindThirdAccount deletes by userId and thirdType alone, so no value is needed.
        UserThirdTypeValueParam param = new UserThirdTypeValueParam();
        param.setUserId(userId);
        param.setThirdType(thirdType);
        return third.unBindThirdAccount(param);
    }

    @Override
    public BaseResult<Boolean> deleteUser(String userId) {
        return deleteOrUndo(List.of(userId), true);
    }

    @Override
    public BaseResult<Boolean> batchDeleteUserByUserIds(UserBatchOptParam param) {
        return deleteOrUndo(param.getUserIds(), true);
    }

    @Override
    public BaseResult<Boolean> unDoDeleteUser(String userId) {
        return deleteOrUndo(List.of(userId), false);
    }

    @Override
    public BaseResult<Boolean> batchUndoDeleteUserByUserIds(UserBatchOptParam param) {
        return deleteOrUndo(param.getUserIds(), false);
    }

    private BaseResult<Boolean> deleteOrUndo(List<String> userIds, boolean deleted) {
        // A null or empty list fails with USER_ID_IS_EMPTY before any SQL runs; true marks users
        // deleted and false restores them.
        return userIds == null || userIds.isEmpty() ? fail(USER_ID_IS_EMPTY) : changed(setDeleted(userIds, deleted), USER_NOT_EXIST);
    }

    @Override
    public BaseResult<CommunityUserModel> addCommunityUser(UserCommunityAddParam param) {
        BaseResult<UserBaseInfoModel> added = addUser(param);
        // The code and message are copied because the two result types differ.
        if (!added.isSuccess()) {
            return BaseResult.fail(added.getCode(), added.getMessage());
        }
        CommunityUserModel model = new CommunityUserModel();
        // Copies userId, alias, headUrl and phone, the properties both models share.
        BeanUtils.copyProperties(added.getData(), model);
        return success(model);
    }

    @Override
    public BaseResult<List<CommunityUserModel>> batchAddCommunityUser(List<UserCommunityAddParam> params) {
        List<CommunityUserModel> models = new ArrayList<>();
        // Stops at the first failure and returns only its error; models added before it are not
        // returned.
        for (UserCommunityAddParam param : params) {
            BaseResult<CommunityUserModel> added = addCommunityUser(param);
            if (!added.isSuccess()) {
                return BaseResult.fail(added.getCode(), added.getMessage());
            }
            models.add(added.getData());
        }
        return success(models);
    }

    @Override
    public BaseResult<Boolean> updateUserType(String type, String userId) {
        // Wraps the user in a one-element batch so both paths share the type check.
        UserBatchOptTypeParam param = new UserBatchOptTypeParam();
        param.setUserType(type);
        param.setUserIds(List.of(userId));
        return batchUpdateUserType(param);
    }

    @Override
    public BaseResult<Boolean> batchUpdateUserType(UserBatchOptTypeParam optTypeParam) {
        PcifErrorCodeEnum error = checkUserType(optTypeParam.getUserType());
        // An invalid type is reported ahead of an empty id list.
        if (error != null || optTypeParam.getUserIds() == null || optTypeParam.getUserIds().isEmpty()) {
            return fail(error != null ? error : USER_ID_IS_EMPTY);
        }
        // Soft-deleted ids match nothing; for example, three ids with one deleted update two rows.
        return changed(update("UPDATE user_info SET user_type = :userType WHERE user_id IN (:userIds) AND deleted = FALSE", optTypeParam),
                USER_NOT_EXIST);
    }

    @Override
    public BaseResult<Boolean> updateCommunity(String userId) {
        // Sets community to TRUE only; nothing in this class sets it back.
        return changed(update("UPDATE user_info SET community = TRUE WHERE user_id = :userId AND deleted = FALSE", params("userId", userId)),
                USER_NOT_EXIST);
    }

    @Override
    public BaseResult<Boolean> updatePhoneAndUserType(UserPhoneUpdateParam param) {
        // The type is checked first, so an invalid type leaves the phone untouched; the type is
        // written only after changePhone succeeds.
        PcifErrorCodeEnum error = checkUserType(param.getUserType());
        if (error == null) {
            error = changePhone(param.getUserId(), param.getPhone(), param.getOperator());
        }
        return error != null ? fail(error) : updateUserType(param.getUserType(), param.getUserId());
    }

    @Override
    public BaseResult<Boolean> updatePhone(UserPhoneUpdateParam param) {
        PcifErrorCodeEnum error = changePhone(param.getUserId(), param.getPhone(), param.getOperator());
        return error != null ? fail(error) : success(true);
    }
}
