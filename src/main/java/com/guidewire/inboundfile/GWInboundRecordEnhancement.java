/*
 * Decides from a record's status alone whether it may still be changed: pending and error are
 * editable, while processed, skipped or null are not.
 */
package com.guidewire.inboundfile;

import entity.InboundRecord;

import typekey.InboundRecordStatus;

public class GWInboundRecordEnhancement
{
  /**
   * A record can be edited while it is pending or in error.
   */
  public static boolean isEditable(InboundRecord record) {
    InboundRecordStatus status = record.getStatus();
    return status == InboundRecordStatus.TC_PENDING || status == InboundRecordStatus.TC_ERROR;
  }
}
