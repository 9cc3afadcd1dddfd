/*
 * Filters stored files by config name, status and a load-date range for the file search page. The
 * page sets the criteria, then performSearch scans every stored file in memory and returns the
 * matches as an iterable result; a field left unset does not filter.
 */
package gw.inboundfile.pcf;

import entity.InboundFileView;

import gw.api.database.IQueryBeanResult;
import gw.inboundfile.InboundFileUtils;

import java.io.Serializable;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

import typekey.InboundFileStatus;

/**
 * The criteria of the inbound file search. A criterion that is not set does not filter.
 */
public class InboundFileSearchCriteria implements Serializable
{
  private String config;
  private InboundFileStatus status;
  /**
   * The starting date is inclusive to the millisecond, while the ending date counts its whole day.
   */
  private Date startingDate;
  private Date endingDate;

  public String getConfig() {
    return config;
  }

  public void setConfig(String config) {
    this.config = config;
  }

  public InboundFileStatus getStatus() {
    return status;
  }

  public void setStatus(InboundFileStatus status) {
    this.status = status;
  }

  public Date getStartingDate() {
    return startingDate;
  }

  public void setStartingDate(Date startingDate) {
    this.startingDate = startingDate;
  }

  public Date getEndingDate() {
    return endingDate;
  }

  public void setEndingDate(Date endingDate) {
    this.endingDate = endingDate;
  }

  /**
   * The files of the config and the status, loaded on or after the starting date and before the
   * end of the ending date's day.
   */
  public IQueryBeanResult<InboundFileView> performSearch() {
    // Worked example: an ending date at 14:30 on a day becomes midnight starting the next day, so
    // any load time on the ending day passes the before test.
    Date endingBefore = endingDate == null ? null : endOfDay(endingDate);
    // A file with no load date fails any set date bound; config compares with equals and status by
    // identity, which suffices for enum values.
    List<InboundFileView> files = InboundFileUtils.selectAll(InboundFileView.class).stream()
        .filter(file -> (config == null || config.equals(file.getConfig()))
            && (status == null || status == file.getStatus())
            && (startingDate == null || file.getLoadDate() != null && !file.getLoadDate().before(startingDate))
            && (endingBefore == null || file.getLoadDate() != null && file.getLoadDate().before(endingBefore)))
        .collect(Collectors.toList());
    // The list is fixed at search time; each iteration of the result starts over on that same
    // list.
    return files::iterator;
  }

  private static Date endOfDay(Date date) {
    // Days are cut in the system default time zone, and atStartOfDay follows that zone's rules for
    // where the day begins.
    ZoneId zone = ZoneId.systemDefault();
    return Date.from(LocalDate.ofInstant(date.toInstant(), zone).plusDays(1).atStartOfDay(zone).toInstant());
  }
}
