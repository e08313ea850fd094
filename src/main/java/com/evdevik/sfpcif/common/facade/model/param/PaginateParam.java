/*
 * Paging input where current starts at 1 and size at 10 unless set.
 */
package com.evdevik.sfpcif.common.facade.model.param;

import lombok.Data;

@Data
public class PaginateParam {
    private int current = 1;
    private int size = 10;
}
