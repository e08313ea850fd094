/*
 * Names the SaaS authentication actions (submit, pass, refuse) by string code, and getDescByType
 * resolves a code straight to its label.
 */
package com.evdevik.sfpcif.common.facade.enums;

import org.apache.commons.lang3.StringUtils;

public enum  UserSaasAuthTypeEnum {
    SUBMIT("submit", "提交审核"),
    AUDIT_PASS("auditPass", "审核通过"),
    AUDIT_REFUSE("auditRefuse", "审核拒绝"),
    ;
    private String authType;
    private String message;

    UserSaasAuthTypeEnum(String authType, String message) {
        this.authType = authType;
        this.message = message;
    }

    /**
     * Returns the label, not the constant. Null or empty input gives null, and StringUtils.equals
     * matches case-sensitively, so "auditPass" yields its label while "auditpass" yields null.
     */
    public static String getDescByType(String authType) {
        if (StringUtils.isEmpty(authType)) {
            return null;
        }

        for (UserSaasAuthTypeEnum userSaasAuthTypeEnum : UserSaasAuthTypeEnum.values()) {
            if (StringUtils.equals(authType, userSaasAuthTypeEnum.getAuthType())) {
                return userSaasAuthTypeEnum.getMessage();
            }
        }

        return null;
    }

    public String getAuthType() {
        return authType;
    }

    public void setAuthType(String authType) {
        this.authType = authType;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
