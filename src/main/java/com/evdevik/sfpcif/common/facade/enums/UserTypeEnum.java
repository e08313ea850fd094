/*
 * Lists the user categories by string code with labels, and getByUserType resolves a stored code
 * back to its constant.
 */
package com.evdevik.sfpcif.common.facade.enums;

import org.apache.commons.lang3.StringUtils;

public enum UserTypeEnum {

    NORMAL("normal", "普通用户"),

    TEST("test", "测试用户"),
    ROBOT("robot", "机器人"),
    PROFESSIONAL("professional", "官方"),
    MAJOR("major", "专业号"),

    ;
    private String userType;
    private String message;

    UserTypeEnum(String userType, String message) {
        this.userType = userType;
        this.message = message;
    }

    /**
     * Empty or null input returns null before the loop. The match is exact and case-sensitive, so
     * "major" gives MAJOR and "Major" gives null. Because setUserType can change a constant's
     * code, lookups match whatever code is current.
     */
    public static UserTypeEnum getByUserType(String userType) {
        if (StringUtils.isEmpty(userType)) {
            return null;
        }

        for (UserTypeEnum userTypeEnum : UserTypeEnum.values()) {
            if (StringUtils.equals(userType, userTypeEnum.getUserType())) {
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

    public String getUserType() {
        return userType;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }
}
