/*
 * Stand-in for BaseResult of the maker's common web library, which can't be had here: the result
 * envelope every endpoint answers with, written from the project's own calls.
 */
package com.evdevik.common.web.model;

import lombok.Data;

@Data
public class BaseResult<T> {
    private boolean success;
    private String code;
    private String message;
    private T data;

    public static <T> BaseResult<T> success(T data) {
        BaseResult<T> result = new BaseResult<>();
        result.setSuccess(true);
        result.setData(data);
        return result;
    }

    public static <T> BaseResult<T> fail(String code, String message) {
        BaseResult<T> result = new BaseResult<>();
        result.setCode(code);
        result.setMessage(message);
        return result;
    }
}
