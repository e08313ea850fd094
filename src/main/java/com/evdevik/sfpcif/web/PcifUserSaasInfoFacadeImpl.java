/*
 * Manages a user's per-product SaaS certification in user_saas. saveCertInfo upserts the
 * certificate and moves the status to waiting for audit; refuseAuth and auditPassAuth move it to
 * failed or authed. All three go through audit, which writes a user_saas_log row only when the
 * status update hit a row. updateCertStatus sets a status directly and records it in the operator
 * log instead, and the reads return one row, a filtered page, or the audit log with descriptions
 * filled in.
 */
package com.evdevik.sfpcif.web;

import static com.evdevik.common.web.model.BaseResult.success;
import static com.evdevik.sfpcif.common.facade.enums.PcifErrorCodeEnum.*;

import com.evdevik.common.web.model.BaseResult;
import com.evdevik.sfpcif.common.facade.PcifUserSaasInfoFacade;
import com.evdevik.sfpcif.common.facade.enums.*;
import com.evdevik.sfpcif.common.facade.model.Paginate;
import com.evdevik.sfpcif.common.facade.model.param.user.*;
import com.evdevik.sfpcif.common.facade.model.result.UserSaasLogModel;
import com.evdevik.sfpcif.common.facade.model.result.user.UserSaasModel;

import java.util.Arrays;
import java.util.List;

import org.springframework.jdbc.core.namedparam.MapSqlParameterSource;
import org.springframework.web.bind.annotation.RestController;

@RestController
public class PcifUserSaasInfoFacadeImpl extends UserQueries implements PcifUserSaasInfoFacade {
    @Override
    public BaseResult<UserSaasModel> queryByUserId(String userId, String productType) {
        return success(one("SELECT * FROM user_saas WHERE user_id = :userId AND product_type = :productType",
                params("userId", userId, "productType", productType), UserSaasModel.class));
    }

    @Override
    public BaseResult<Paginate<UserSaasModel>> search(UserSaasQueryParam param) {
        // A null field switches its filter off. The param must also carry current and size, which
        // page reads for LIMIT and OFFSET.
        return success(page("SELECT * FROM user_saas WHERE (:userId IS NULL OR user_id = :userId) AND (:productType IS NULL "
                + "OR product_type = :productType) AND (:certStatus IS NULL OR cert_status = :certStatus) ORDER BY id", param,
                UserSaasModel.class));
    }

    @Override
    public BaseResult<List<UserSaasLogModel>> queryUserByLog(String userId) {
        List<UserSaasLogModel> logs = list("SELECT * FROM user_saas_log WHERE user_id = :userId ORDER BY id",
                params("userId", userId), UserSaasLogModel.class);
        // Each row's description is looked up from UserSaasAuthTypeEnum by its auth type.
        logs.forEach(log -> log.setAuthTypeDesc(UserSaasAuthTypeEnum.getDescByType(log.getAuthType())));
        return success(logs);
    }

    @Override
    public BaseResult<Boolean> updateCertStatus(UserSaasParam userSaasParam) {
        // The status must equal one of SassUserCertStatusEnum's values; a null status matches none
        // and is refused.
        if (Arrays.stream(SassUserCertStatusEnum.values()).noneMatch(status -> status.getCertStatus().equals(userSaasParam.getCertStatus()))) {
            return fail(INVALID_PARAM);
        }
        MapSqlParameterSource params = source(userSaasParam);
        // A user/product pair with no user_saas row updates nothing and is reported as invalid
        // before anything is logged.
        if (!setStatus(params)) {
            return fail(INVALID_PARAM);
        }
        // The same source gains the log fields, so the operator log row takes userId and operator
        // from the param's properties, with content like productType:certStatus.
        log(params.addValue("operatorType", UserOperatorTypeEnum.SAAS_CERT.getOperatorType())
                .addValue("content", userSaasParam.getProductType() + ":" + userSaasParam.getCertStatus()));
        return success(true);
    }

    @Override
    public BaseResult<Boolean> saveCertInfo(UserSaasAuthParam userSaasAuthParam) {
        PcifErrorCodeEnum error = checkUser(userSaasAuthParam.getUserId());
        if (error != null) {
            return fail(error);
        }
        // The ON DUPLICATE KEY branch turns a repeat submission into an update of cert_info, so
        // the status update in audit then finds a row.
        update("INSERT INTO user_saas (user_id, product_type, cert_info) VALUES (:userId, :productType, :certInfo) "
                + "ON DUPLICATE KEY UPDATE cert_info = :certInfo", userSaasAuthParam);
        return audit(userSaasAuthParam, SassUserCertStatusEnum.WAIT_AUIT, UserSaasAuthTypeEnum.SUBMIT);
    }

    @Override
    public BaseResult<Boolean> refuseAuth(UserSaasAuthParam userSaasAuthParam) {
        return audit(userSaasAuthParam, SassUserCertStatusEnum.AUTH_FAILED, UserSaasAuthTypeEnum.AUDIT_REFUSE);
    }

    @Override
    public BaseResult<Boolean> auditPassAuth(UserSaasAuthParam userSaasAuthParam) {
        return audit(userSaasAuthParam, SassUserCertStatusEnum.AUTHED, UserSaasAuthTypeEnum.AUDIT_PASS);
    }

    private BaseResult<Boolean> audit(UserSaasAuthParam param, SassUserCertStatusEnum status, UserSaasAuthTypeEnum authType) {
        // The status and auth type are added next to the param's own fields, and the same map
        // feeds both the status update and the log insert.
        MapSqlParameterSource params = source(param).addValue("certStatus", status.getCertStatus()).addValue("authType", authType.getAuthType());
        if (!setStatus(params)) {
            return fail(INVALID_PARAM);
        }
        // The log row is written only after the status changed. Refuse and pass don't read the
        // current status, so they overwrite whatever it was.
        update("INSERT INTO user_saas_log (user_id, product_type, auth_type, operator, remark) "
                + "VALUES (:userId, :productType, :authType, :operator, :remark)", params);
        return success(true);
    }

    private boolean setStatus(MapSqlParameterSource params) {
        return update("UPDATE user_saas SET cert_status = :certStatus WHERE user_id = :userId AND product_type = :productType", params) > 0;
    }
}
