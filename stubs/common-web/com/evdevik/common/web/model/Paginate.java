/*
 * Stand-in for Paginate of the maker's common web library, which can't be had here: one page of
 * records, written from the project's own calls.
 */
package com.evdevik.common.web.model;

import java.util.List;

import lombok.Data;

@Data
public class Paginate<T> {
    private long current;
    private long size;
    private long total;
    private List<T> records;
}
