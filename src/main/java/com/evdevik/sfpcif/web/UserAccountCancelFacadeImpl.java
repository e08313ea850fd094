/*
 * Handles account cancellation through user_account_cancel records, where a user's latest record
 * decides what may happen next. Applying adds a pending record unless refusal finds a pending or
 * cancelled one or an invalid user. An operator then undoes, refuses or confirms that pending
 * record through operate, and confirming also flags the user deleted. cancelAccountForPatient
 * skips the pending step and writes a cancelled record directly.
 */
package com.evdevik.sfpcif.web;

import static com.evdevik.common.web.model.BaseResult.success;
import static com.evdevik.sfpcif.common.facade.enums.PcifErrorCodeEnum.*;
import static com.evdevik.sfpcif.common.facade.enums.UserAccountCancelStatusEnum.*;

import com.evdevik.common.web.model.BaseResult;
import com.evdevik.common.web.model.Paginate;
import com.evdevik.sfpcif.common.facade.account.UserAccountCancelFacade;
import com.evdevik.sfpcif.common.facade.enums.*;
import com.evdevik.sfpcif.common.facade.model.account.*;
import com.evdevik.sfpcif.common.facade.model.account.param.*;

import java.util.*;

import org.apache.commons.lang3.StringUtils;
import org.springframework.web.bind.annotation.RestController;

@RestController
public class UserAccountCancelFacadeImpl extends UserQueries implements UserAccountCancelFacade {
    /**
     * The join to user_info has no deleted filter, so records of cancelled users still appear, but
     * records whose user has no user_info row don't.
     */
    private static final String RECORD = "SELECT c.* FROM user_account_cancel c JOIN user_info u ON u.user_id = c.user_id WHERE ";

    private UserAccountCancelModel latest(String userId) {
        // The highest id is taken as the latest record.
        return one(RECORD + "c.user_id = :userId ORDER BY c.id DESC", params("userId", userId), UserAccountCancelModel.class);
    }

    /**
     * Why the user may not apply, or null when it may.
     */
    private PcifErrorCodeEnum refusal(String userId) {
        UserAccountCancelModel record = latest(userId);
        UserAccountCancelStatusEnum status = record == null ? null : getByStatus(record.getStatus());
        // The record status is checked before the user, because a cancelled user is flagged
        // deleted and checkUser would report it as missing; this order reports it as already
        // cancelled instead. Any other status, or no record, falls through to checkUser.
        return status == PENDING ? HAVE_PROCESSING_ACCOUNT_CANCEL_APPLY : status == CANCELLED ? ACCOUNT_ALREADY_CANCELLED : checkUser(userId);
    }

    private void insert(String userId, UserAccountCancelStatusEnum status, Integer type, String operator, String reason) {
        // User applications pass a null type and operator; only the patient path sets them.
        update("INSERT INTO user_account_cancel (user_id, status, type, operator, reason) VALUES (:userId, :status, :type, :operator, :reason)",
                params("userId", userId, "status", status.getCancelStatus(), "type", type, "operator", operator, "reason", reason));
    }

    /**
     * Moves the user's latest record from pending to the given status.
     */
    private BaseResult<Boolean> operate(UserAccountCancelOperateParam param, UserAccountCancelStatusEnum to, PcifErrorCodeEnum noRecord,
            PcifErrorCodeEnum wrongStatus) {
        UserAccountCancelModel record = latest(param.getUserId());
        // Only the latest record can move, and only from pending. For example, with record 4
        // pending and then record 7 refused, record 7 is the latest and the call fails with
        // wrongStatus.
        if (record == null || getByStatus(record.getStatus()) != PENDING) {
            return fail(record == null ? noRecord : wrongStatus);
        }
        // A null reason keeps the stored one through COALESCE, and the update targets the record's
        // id rather than the user.
        update("UPDATE user_account_cancel SET status = :status, operator = :operator, reason = COALESCE(:reason, reason) WHERE id = :id",
                params("status", to.getCancelStatus(), "operator", param.getOperator(), "reason", param.getReason(), "id", record.getId()));
        return success(true);
    }

    @Override
    public BaseResult<UserAccountCheckModel> check(String userId) {
        PcifErrorCodeEnum refusal = refusal(userId);
        UserAccountCheckModel model = new UserAccountCheckModel();
        model.setCanCancel(refusal == null);
        model.setReason(refusal == null ? null : refusal.getDesc());
        return success(model);
    }

    @Override
    public BaseResult<Boolean> applyCancelAccount(UserAccountCancelApplyParam applyParam) {
        PcifErrorCodeEnum refusal = refusal(applyParam.getUserId());
        if (refusal != null) {
            return fail(refusal);
        }
        insert(applyParam.getUserId(), PENDING, null, null, applyParam.getReason());
        return success(true);
    }

    @Override
    public BaseResult<Boolean> undo(UserAccountCancelOperateParam operateParam) {
        // Undo reports the same code whether no record exists or the latest one isn't pending.
        return operate(operateParam, UNDO, HAVE_NO_PROCESSING_ACCOUNT_CANCEL_APPLY, HAVE_NO_PROCESSING_ACCOUNT_CANCEL_APPLY);
    }

    @Override
    public BaseResult<Paginate<UserAccountCancelModel>> queryList(Integer current, Integer size, String status, String keyword) {
        // Only a null or empty status skips validation and then disables the filter; any other
        // text must resolve in the enum.
        if (StringUtils.isNotEmpty(status) && getByStatus(status) == null) {
            return fail(INVALID_PARAM);
        }
        // A keyword matches name, phone or id card as a substring; keyword 138 searches for %138%.
        // current and size feed page's LIMIT and OFFSET.
        return success(page(RECORD + "(:status IS NULL OR c.status = :status) AND (:keyword IS NULL OR u.name LIKE :like "
                + "OR u.phone LIKE :like OR u.id_card LIKE :like) ORDER BY c.id DESC", params("status", StringUtils.trimToNull(status),
                "keyword", StringUtils.trimToNull(keyword), "like", "%" + keyword + "%", "current", current, "size", size),
                UserAccountCancelModel.class));
    }

    @Override
    public BaseResult<Boolean> confirm(UserAccountCancelOperateParam operateParam) {
        BaseResult<Boolean> result = operate(operateParam, CANCELLED, NO_ACCOUNT_CANCEL_APPLY_RECORD, ACCOUNT_CANCEL_RECORD_STATUS_ERROR);
        if (result.isSuccess()) {
            // Users are flagged deleted only after the record has moved to cancelled.
            setDeleted(List.of(operateParam.getUserId()), true);
        }
        return result;
    }

    @Override
    public BaseResult<Boolean> cancelAccountForPatient(String userId, Integer type, String operator, String reason) {
        PcifErrorCodeEnum error = checkUser(userId);
        if (error != null) {
            return fail(error);
        }
        // No pending check is made here: a cancelled record is written directly, and the user is
        // flagged deleted at once.
        insert(userId, CANCELLED, type, operator, reason);
        setDeleted(List.of(userId), true);
        return success(true);
    }

    @Override
    public BaseResult<Boolean> refuse(UserAccountCancelOperateParam operateParam) {
        return operate(operateParam, REFUSED, NO_ACCOUNT_CANCEL_APPLY_RECORD, ACCOUNT_CANCEL_RECORD_STATUS_ERROR);
    }

    @Override
    public BaseResult<UserAccountCancelStatisticsModel> statistics() {
        Map<String, Long> statusCount = new LinkedHashMap<>();
        // One count per enum value in declaration order, so statuses with no records still appear
        // with 0.
        for (UserAccountCancelStatusEnum status : UserAccountCancelStatusEnum.values()) {
            statusCount.put(status.getCancelStatus(), jdbc.queryForObject("SELECT COUNT(*) FROM user_account_cancel WHERE status = :status",
                    params("status", status.getCancelStatus()), Long.class));
        }
        UserAccountCancelStatisticsModel model = new UserAccountCancelStatisticsModel();
        model.setStatusCount(statusCount);
        return success(model);
    }
}
