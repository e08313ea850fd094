/*
 * Generic page type that adds nothing to the shared web Paginate it extends.
 */
package com.evdevik.sfpcif.common.facade.model;

import lombok.Data;

@Data
public class Paginate<T> extends com.evdevik.common.web.model.Paginate<T> {
}
