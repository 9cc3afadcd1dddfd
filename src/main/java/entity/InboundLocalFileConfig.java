/*
 * Adds the local input and archive folder paths to the shared config settings, each kept as a
 * named bean field.
 */
package entity;

/**
 * A config that reads inbound files from a local folder and archives them in another.
 */
public class InboundLocalFileConfig extends InboundFileConfig
{
  public String getInputPath() {
    return getFieldValue("InputPath");
  }

  public void setInputPath(String value) {
    setFieldValue("InputPath", value);
  }

  public String getArchivePath() {
    return getFieldValue("ArchivePath");
  }

  public void setArchivePath(String value) {
    setFieldValue("ArchivePath", value);
  }
}
