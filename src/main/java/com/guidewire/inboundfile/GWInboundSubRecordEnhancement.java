/*
 * Lets a sub-record be edited exactly when its parent record's status allows it.
 */
package com.guidewire.inboundfile;

import entity.InboundSubRecord;

public class GWInboundSubRecordEnhancement
{
  /**
   * A sub-record can be edited while its record can.
   */
  public static boolean isEditable(InboundSubRecord subRecord) {
    return GWInboundRecordEnhancement.isEditable(subRecord.getInboundRecord());
  }
}
