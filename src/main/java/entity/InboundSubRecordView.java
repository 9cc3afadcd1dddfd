/*
 * Wraps one sub-record for the page: line number and content read through to it, and setContent
 * writes into it.
 */
package entity;

/**
 * The read view of one InboundSubRecord. Content is written to the sub-record.
 */
public class InboundSubRecordView extends KeyableBean
{
  private final InboundSubRecord inboundSubRecord;

  public InboundSubRecordView(InboundSubRecord inboundSubRecord) {
    this.inboundSubRecord = inboundSubRecord;
  }

  public InboundSubRecord getInboundSubRecord() {
    return inboundSubRecord;
  }

  public Integer getLineNumber() {
    return inboundSubRecord.getLineNumber();
  }

  public String getContent() {
    return inboundSubRecord.getContent();
  }

  /**
   * An edit here changes the stored sub-record itself, since the view holds no copy.
   */
  public void setContent(String value) {
    inboundSubRecord.setContent(value);
  }
}
