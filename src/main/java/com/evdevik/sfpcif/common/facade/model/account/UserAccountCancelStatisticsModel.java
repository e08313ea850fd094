/*
 * Carries a count of cancellation records keyed by status string.
 */
package com.evdevik.sfpcif.common.facade.model.account;

import java.util.Map;

import lombok.Data;

@Data
public class UserAccountCancelStatisticsModel {
    private Map<String, Long> statusCount;
}
