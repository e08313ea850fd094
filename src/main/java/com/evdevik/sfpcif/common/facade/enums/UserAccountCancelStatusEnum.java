/*
 * Lists the states of an account cancellation request, each with a lowercase string code and a
 * label, and getByStatus turns a stored code back into its constant.
 */
package com.evdevik.sfpcif.common.facade.enums;

import org.apache.commons.lang3.StringUtils;

public enum UserAccountCancelStatusEnum {

    /**
     * 待处理
     */
    PENDING("pending", "待处理"),

    /**
     * 已打回
     */
    REFUSED("refused", "已打回"),

    /**
     * 已注销
     */
    CANCELLED("cancelled", "已注销"),

    /**
     * 用户撤回
     */
    UNDO("undo", "用户撤回"),

    ;

    private String cancelStatus;
    private String desc;

    public String getCancelStatus() {
        return cancelStatus;
    }

    public String getDesc() {
        return desc;
    }

    UserAccountCancelStatusEnum(String cancelStatus, String desc) {
        this.cancelStatus = cancelStatus;
        this.desc = desc;
    }

    /**
     * Returns null for null or empty input and for any unknown code. The match is case-sensitive:
     * "pending" gives PENDING, while "Pending" gives null.
     */
    public static UserAccountCancelStatusEnum getByStatus(String cancelStatus) {
        if (StringUtils.isEmpty(cancelStatus)) {
            return null;
        }
        for (UserAccountCancelStatusEnum cancelStatusEnum : UserAccountCancelStatusEnum.values()) {
            if (cancelStatusEnum.getCancelStatus().equals(cancelStatus)) {
                return cancelStatusEnum;
            }
        }
        return null;
    }
}
