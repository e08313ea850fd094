/*
 * String constants naming a user search index, its document type, an alias and field names, kept
 * in one place so that callers agree.
 */
package com.evdevik.sfpcif.common.facade.constant;

public class UserEsIndexConstant {
    public static final String USER_INDEX = "user_info"; // 索引名称
    public static final String MR_MODIFIED = "gmt_mr_modified"; // 修改时间字段
    public static final String USER_TYPE = "base"; // 索引类型
    public static final String ALIAS = "alias";
    public static final String PHONE = "phone"; // 手机号
}
