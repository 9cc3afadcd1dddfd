/*
 * Holds the settings shared by local and S3 configs, each stored under a string field name through
 * getFieldValue and setFieldValue.
 */
package entity;

/**
 * Where inbound files are read from and how they are handled; the local and S3 configs extend it.
 */
public abstract class InboundFileConfig extends KeyableBean
{
  /**
   * A getter and its setter must use the same field name, or the value written is not the one
   * read.
   */
  public String getName() {
    return getFieldValue("Name");
  }

  public void setName(String value) {
    setFieldValue("Name", value);
  }

  public Integer getChunkSize() {
    return getFieldValue("ChunkSize");
  }

  public void setChunkSize(Integer value) {
    setFieldValue("ChunkSize", value);
  }

  public String getFileHandlerClass() {
    return getFieldValue("FileHandlerClass");
  }

  public void setFileHandlerClass(String value) {
    setFieldValue("FileHandlerClass", value);
  }

  public Integer getDaysTillPurge() {
    return getFieldValue("DaysTillPurge");
  }

  public void setDaysTillPurge(Integer value) {
    setFieldValue("DaysTillPurge", value);
  }
}
