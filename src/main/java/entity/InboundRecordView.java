/*
 * Wraps one record so the file page can list it: every getter reads through to the wrapped record
 * and setContent writes into it, so the view holds no copy.
 */
package entity;

import java.util.Date;

import typekey.InboundRecordStatus;

/**
 * The read view of one InboundRecord that the file page lists. Its values are read from the record,
 * and content is written to it.
 */
public class InboundRecordView extends KeyableBean
{
  /**
   * Fixed at construction; each recordAt call or record search builds a new view over the stored
   * record.
   */
  private final InboundRecord inboundRecord;

  public InboundRecordView(InboundRecord inboundRecord) {
    this.inboundRecord = inboundRecord;
  }

  public InboundRecord getInboundRecord() {
    return inboundRecord;
  }

  public Integer getLineNumber() {
    return inboundRecord.getLineNumber();
  }

  public InboundRecordStatus getStatus() {
    return inboundRecord.getStatus();
  }

  public String getContent() {
    return inboundRecord.getContent();
  }

  /**
   * A content edit in the record popup lands in the stored record itself.
   */
  public void setContent(String value) {
    inboundRecord.setContent(value);
  }

  public String getErrorMessage() {
    return inboundRecord.getErrorMessage();
  }

  public String getConfig() {
    return inboundRecord.getConfig();
  }

  public Date getUpdateTime() {
    return inboundRecord.getUpdateTime();
  }

  /**
   * The display name of the user who last committed the record.
   */
  public String getUpdateUser() {
    // A record without an update user gives null instead of failing.
    User user = inboundRecord.getUpdateUser();
    return user == null ? null : user.getDisplayName();
  }
}
