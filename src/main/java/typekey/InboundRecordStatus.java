/*
 * Lists record states; toString drops TC_ and lower-cases the rest, so TC_SKIPPED gives skipped.
 */
package typekey;

/**
 * The status of a record of an inbound file. A value's code is its name without TC_, in lower case.
 */
public enum InboundRecordStatus
{
  TC_PENDING, TC_PROCESSED, TC_ERROR, TC_SKIPPED;

  @Override
  public String toString() {
    return name().substring(3).toLowerCase();
  }
}
