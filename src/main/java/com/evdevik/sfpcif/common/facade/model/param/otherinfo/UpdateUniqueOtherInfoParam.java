/*
 * A distinct request type carrying exactly OtherInfoParam's user, key and value.
 */
package com.evdevik.sfpcif.common.facade.model.param.otherinfo;

import lombok.Data;

@Data
public class UpdateUniqueOtherInfoParam extends OtherInfoParam {
}
