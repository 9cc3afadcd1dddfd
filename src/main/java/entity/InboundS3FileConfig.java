/*
 * Adds the S3 settings to the shared config settings: a profile name, the bucket and key prefix to
 * read from, and the bucket and prefix to archive to, each a named bean field.
 */
package entity;

/**
 * A config that reads inbound files from an S3 bucket and archives them in another.
 */
public class InboundS3FileConfig extends InboundFileConfig
{
  public String getProfileName() {
    return getFieldValue("ProfileName");
  }

  public void setProfileName(String value) {
    setFieldValue("ProfileName", value);
  }

  public String getInputS3Bucket() {
    return getFieldValue("InputS3Bucket");
  }

  public void setInputS3Bucket(String value) {
    setFieldValue("InputS3Bucket", value);
  }

  /**
   * A prefix is kept exactly as given, trailing slash included, as in policies/.
   */
  public String getInputS3Prefix() {
    return getFieldValue("InputS3Prefix");
  }

  public void setInputS3Prefix(String value) {
    setFieldValue("InputS3Prefix", value);
  }

  public String getArchiveS3Bucket() {
    return getFieldValue("ArchiveS3Bucket");
  }

  public void setArchiveS3Bucket(String value) {
    setFieldValue("ArchiveS3Bucket", value);
  }

  public String getArchiveS3Prefix() {
    return getFieldValue("ArchiveS3Prefix");
  }

  public void setArchiveS3Prefix(String value) {
    setFieldValue("ArchiveS3Prefix", value);
  }
}
