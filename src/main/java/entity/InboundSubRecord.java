/*
 * Holds one extra line under a record: its parent record, its own line number, which counts within
 * that record, and its content.
 */
package entity;

/**
 * A line of an inbound file that belongs to a record.
 */
public class InboundSubRecord extends KeyableBean
{
  /**
   * SubRecordsArray finds sub-records by comparing this link with a record by reference.
   */
  public InboundRecord getInboundRecord() {
    return getFieldValue("InboundRecord");
  }

  public void setInboundRecord(InboundRecord value) {
    setFieldValue("InboundRecord", value);
  }

  public Integer getLineNumber() {
    return getFieldValue("LineNumber");
  }

  public void setLineNumber(Integer value) {
    setFieldValue("LineNumber", value);
  }

  public String getContent() {
    return getFieldValue("Content");
  }

  public void setContent(String value) {
    setFieldValue("Content", value);
  }
}
