/*
 * Maps the integer operator_type codes of user-info changes to constants: phone update, enable or
 * disable, and SaaS certification status.
 */
package com.evdevik.sfpcif.common.facade.enums;

/**
 * 用户信息 operator_type 枚举
 */
public enum UserOperatorTypeEnum {
    UPDATE_PHONE(1, "修改用户手机"),
    ENABLE(2, "启用禁用"),
    SAAS_CERT(9, "saas的实名认证状态修改"),

    ;
    private Integer operatorType;
    private String message;

    UserOperatorTypeEnum(Integer operatorType, String message) {
        this.operatorType = operatorType;
        this.message = message;
    }

    /**
     * Null returns early because operatorType.equals would throw on null. Matching uses equals, so
     * boxed values compare by value: 9 gives SAAS_CERT, and an unlisted value such as 3 gives
     * null.
     */
    public static UserOperatorTypeEnum getOperatorType(Integer operatorType) {
        if (null == operatorType) {
            return null;
        }

        for (UserOperatorTypeEnum userTypeEnum : UserOperatorTypeEnum.values()) {
            if (operatorType.equals(userTypeEnum.getOperatorType())) {
                return userTypeEnum;
            }
        }

        return null;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public Integer getOperatorType() {
        return operatorType;
    }

    public void setOperatorType(Integer operatorType) {
        this.operatorType = operatorType;
    }
}
