/*
 * A user's id with the list of its tags.
 */
package com.evdevik.sfpcif.common.facade.model.result.user.tag;

import java.util.List;

import lombok.Data;

@Data
public class UserTagModel {
    private String userId;
    private List<String> tags;
}
