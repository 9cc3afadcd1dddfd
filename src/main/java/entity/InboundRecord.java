/*
 * Holds one line of a file: its parent file, line number, status, content and error message, with
 * the update time and user read from bean fields.
 */
package entity;

import java.util.Date;

import typekey.InboundRecordStatus;

/**
 * One line of an inbound file.
 */
public class InboundRecord extends KeyableBean
{
  public InboundFileView getInboundFile() {
    return getFieldValue("InboundFile");
  }

  public void setInboundFile(InboundFileView value) {
    setFieldValue("InboundFile", value);
  }

  /**
   * The line number counts from 1 within the file; record searches filter and sort on it.
   */
  public Integer getLineNumber() {
    return getFieldValue("LineNumber");
  }

  public void setLineNumber(Integer value) {
    setFieldValue("LineNumber", value);
  }

  public InboundRecordStatus getStatus() {
    return getFieldValue("Status");
  }

  public void setStatus(InboundRecordStatus value) {
    setFieldValue("Status", value);
  }

  public String getContent() {
    return getFieldValue("Content");
  }

  public void setContent(String value) {
    setFieldValue("Content", value);
  }

  public String getErrorMessage() {
    return getFieldValue("ErrorMessage");
  }

  public void setErrorMessage(String value) {
    setFieldValue("ErrorMessage", value);
  }

  /**
   * The name of the config of the record's file.
   */
  public String getConfig() {
    // A record with no file has no config, so null is returned rather than failing.
    InboundFileView file = getInboundFile();
    return file == null ? null : file.getConfig();
  }

  /**
   * No setter exists here for the update time or user; this class only reads them.
   */
  public Date getUpdateTime() {
    return getFieldValue("UpdateTime");
  }

  public User getUpdateUser() {
    return getFieldValue("UpdateUser");
  }
}
