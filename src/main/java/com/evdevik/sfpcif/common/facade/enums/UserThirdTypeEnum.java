/*
 * Names the kinds of third-party identity a user can bind (WeChat, phone, a platform public
 * account), each with a string code.
 */
package com.evdevik.sfpcif.common.facade.enums;

public enum UserThirdTypeEnum {

    WE_CHAT("wechat", "微信用户"),
    PHONE("phone", "手机用户"),
    CLINICAL_PLATFORM_PUBLIC_NUMBER("clinical_platform_public_number", "临床平台公众号"),
    ;

    private String thirdType;
    private String desc;

    public String getThirdType() {
        return thirdType;
    }

    public String getDesc() {
        return desc;
    }

    UserThirdTypeEnum(String thirdType, String desc) {
        this.thirdType = thirdType;
        this.desc = desc;
    }

    /**
     * No null check is needed because equals is called on the constant's own code: null, empty or
     * unknown input falls through the loop and returns null.
     */
    public static UserThirdTypeEnum getEnumByType(String thirdType) {
        for (UserThirdTypeEnum userThirdType : UserThirdTypeEnum.values()) {
            if (userThirdType.getThirdType().equals(thirdType)) {
                return userThirdType;
            }
        }
        return null;
    }
}
