/*
 * Defines the error codes and descriptions returned by this service. The codes are strings grouped
 * by a leading range: 001 for parameters, 100 for users, 200 for third-party bindings, 300 for the
 * search index, and higher ranges for files, extra user data, external customers, addresses and
 * general failures.
 */
package com.evdevik.sfpcif.common.facade.enums;

public enum PcifErrorCodeEnum {
    INVALID_PARAM("001000", "非法参数"),
    SIZE_TOO_LONG("001001", "参数长度过长"),
    USER_IS_EXITED("100000", "用户已经存在"),
    USER_NOT_EXIST("100001", "用户不存在"),
    USER_ID_IS_EMPTY("100100", "用户id参数不存在"),
    USER_TYPE_IS_EMPTY("100101", "用户类型不存在"),
    USER_SCENE_NOT_EXITS("100102", "用户场景值不存在"),
    /**
     * The account-cancellation codes have eight digits while the others have six, so compare codes
     * as exact strings rather than by length or numeric range.
     */
    HAVE_PROCESSING_ACCOUNT_CANCEL_APPLY("10010003", "有进行中的账号注销申请未处理"),
    NO_ACCOUNT_CANCEL_APPLY_RECORD("10010004", "无账号注销申请记录"),
    ACCOUNT_CANCEL_RECORD_STATUS_ERROR("10010005", "账号注销申请记录状态错误"),
    ACCOUNT_ALREADY_CANCELLED("10010006", "账号已注销"),
    HAVE_NO_PROCESSING_ACCOUNT_CANCEL_APPLY("10010007", "没有有进行中的账号注销申请未处理"),

    USER_THIRD_INFO_IS_EMPTY("200100", "用户第三方信息参数不存在"),
    THIRD_PROCESSOR_TYPE_NOT_SUPPORT("200101", "不支持的第三方类型"),
    PHONE_PROCESSOR_UNBIND_NOT_SUPPORT("200102", "手机号不支持解绑"),
    PHONE_PROCESSOR_IS_EXIST("200103", "该手机号已绑定其他用户"),

    DELETE_ELASTICSEARCH_FAILED("300000", "删除es索引失败"),
    INSERT_INTO_ELASTICSEARCH_FAILED("300001", "插入索引失败"),
    UPDATE_ELASTICSEARCH_FAILED("300002", "更新索引失败"),
    SEARCH_ELASTICSEARCH_FAILED("300003", "搜索索引失败"),
    CREATE_ELASTICSEARCH_INDEX_FAILED("300004", "创建索引失败"),
    GET_ELASTICSEARCH_INDEX_FAILED("300005", "获取索引失败"),

    FILE_OPERATION_ERROR("400100", "文件操作错误"),

    USER_OTHER_INFO_SAVE_FAILED("500100", "用户其他信息报错失败"),

    YOUZAN_USER_CREATE_FAILED("600100", "有赞用户创建失败"),
    YOUZAN_QUERY_USER_FAILED("600101", "有赞用户查询失败"),

    USER_ADDRESS_NOT_EXITS("700000","用户地址不存在"),
    USER_ALREAY_HAS_DEFAULT_ADDR("700001","用户已经存在默认地址"),
    
    DATA_TOO_MANY("901001", "数量过多"),
    /**
     * The semicolon ends the constant list; the fields and accessors follow.
     */
    SYSTEM_ERROR("999999", "系统错误");

    private String code;
    private String desc;

    PcifErrorCodeEnum(String code, String desc) {
        this.code = code;
        this.desc = desc;
    }

    public String getCode() {
        return code;
    }

    /**
     * Each constant is a single instance per JVM, so calling this setter changes the code that
     * every later caller sees for that constant.
     */
    public void setCode(String code) {
        this.code = code;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }
}
