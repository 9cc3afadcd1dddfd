/*
 * Finds a record view's sub-records by scanning every stored sub-record for those whose parent is
 * that same record object.
 */
package com.guidewire.inboundfile;

import entity.InboundRecordView;
import entity.InboundSubRecord;
import entity.InboundSubRecordView;

import gw.inboundfile.InboundFileUtils;

public class GWInboundRecordViewEnhancement
{
  /**
   * The views of the sub-records of the view's record.
   */
  public static InboundSubRecordView[] SubRecordsArray(InboundRecordView view) {
    // Matching is by reference; the array keeps selectAll's order, and no match gives an empty
    // array.
    return InboundFileUtils.selectAll(InboundSubRecord.class).stream()
        .filter(subRecord -> subRecord.getInboundRecord() == view.getInboundRecord())
        .map(InboundSubRecordView::new)
        .toArray(InboundSubRecordView[]::new);
  }
}
