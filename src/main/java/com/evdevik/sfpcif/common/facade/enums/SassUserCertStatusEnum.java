/*
 * Maps real-name certification states to string codes with labels, from not submitted through
 * submitted and approved to refused.
 */
package com.evdevik.sfpcif.common.facade.enums;

/**
 * SaaS实名认证状态
 */
public enum SassUserCertStatusEnum {
    WAIT_CERT("0", "待认证未提交"),
    WAIT_AUIT("1", "待认证已提交"),
    AUTHED("2", "已认证"),
    /**
     * Refusal uses code "9" rather than "3", so the codes are not a contiguous range.
     */
    AUTH_FAILED("9", "认证拒绝"),
    ;
    private String certStatus;
    private String message;

    SassUserCertStatusEnum(String certStatus, String message) {
        this.certStatus = certStatus;
        this.message = message;
    }

    public String getCertStatus() {
        return certStatus;
    }

    public void setCertStatus(String certStatus) {
        this.certStatus = certStatus;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
