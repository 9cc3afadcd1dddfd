/*
 * Lists file states; toString drops TC_ and lower-cases the rest, so TC_ERROR gives error.
 */
package typekey;

/**
 * The status of an inbound file. A value's code is its name without TC_, in lower case.
 */
public enum InboundFileStatus
{
  TC_PENDING, TC_PROCESSED, TC_ERROR;

  @Override
  public String toString() {
    return name().substring(3).toLowerCase();
  }
}
