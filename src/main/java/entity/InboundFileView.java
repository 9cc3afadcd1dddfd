/*
 * Holds one loaded file's state as named bean fields: the config it belongs to, its status, error
 * message, load and purge dates, input and archive locations and checksum.
 */
package entity;

import java.util.Date;

import typekey.InboundFileStatus;

/**
 * One loaded inbound file. Checksum holds the MD5 digest of its content.
 */
public class InboundFileView extends KeyableBean
{
  /**
   * The config is kept by name only; the file search matches this string against its criterion
   * with equals.
   */
  public String getConfig() {
    return getFieldValue("Config");
  }

  public void setConfig(String value) {
    setFieldValue("Config", value);
  }

  public InboundFileStatus getStatus() {
    return getFieldValue("Status");
  }

  public void setStatus(InboundFileStatus value) {
    setFieldValue("Status", value);
  }

  public String getErrorMessage() {
    return getFieldValue("ErrorMessage");
  }

  public void setErrorMessage(String value) {
    setFieldValue("ErrorMessage", value);
  }

  public Date getLoadDate() {
    return getFieldValue("LoadDate");
  }

  public void setLoadDate(Date value) {
    setFieldValue("LoadDate", value);
  }

  /**
   * The file search filters on the load date only; the purge date is kept for display.
   */
  public Date getPurgeDate() {
    return getFieldValue("PurgeDate");
  }

  public void setPurgeDate(Date value) {
    setFieldValue("PurgeDate", value);
  }

  public String getInputLocation() {
    return getFieldValue("InputLocation");
  }

  public void setInputLocation(String value) {
    setFieldValue("InputLocation", value);
  }

  public String getArchiveLocation() {
    return getFieldValue("ArchiveLocation");
  }

  public void setArchiveLocation(String value) {
    setFieldValue("ArchiveLocation", value);
  }

  /**
   * Raw digest bytes; InboundFileUtils.md5ToHex turns them into the hex text the pages show.
   */
  public byte[] getChecksum() {
    return getFieldValue("Checksum");
  }

  public void setChecksum(byte[] value) {
    setFieldValue("Checksum", value);
  }
}
