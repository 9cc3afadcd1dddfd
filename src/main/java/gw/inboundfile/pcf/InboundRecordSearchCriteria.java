/*
 * Filters one file's records by a line range and a status for the file page's record search.
 * performSearch scans every stored record in memory, keeps those of this file that match, sorts
 * them by line number and wraps each in an InboundRecordView.
 */
package gw.inboundfile.pcf;

import entity.InboundFileView;
import entity.InboundRecord;
import entity.InboundRecordView;

import gw.api.database.IQueryBeanResult;
import gw.inboundfile.InboundFileUtils;
import gw.pl.persistence.core.Bean;

import java.io.Serializable;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

import typekey.InboundRecordStatus;

/**
 * The criteria of the record search of one inbound file. A line number bound of 0 or null and an
 * unset status do not filter.
 */
public class InboundRecordSearchCriteria implements Serializable
{
  /**
   * Set once; records match it by reference, so only records pointing at this very file object are
   * found.
   */
  private final InboundFileView file;
  private Integer startingLineNumber;
  private Integer endingLineNumber;
  private InboundRecordStatus status;

  public InboundRecordSearchCriteria(InboundFileView file) {
    this.file = file;
  }

  public Integer getStartingLineNumber() {
    return startingLineNumber;
  }

  /**
   * The setters take int, so a bound once set can be lifted only by setting 0.
   */
  public void setStartingLineNumber(int startingLineNumber) {
    this.startingLineNumber = startingLineNumber;
  }

  public Integer getEndingLineNumber() {
    return endingLineNumber;
  }

  public void setEndingLineNumber(int endingLineNumber) {
    this.endingLineNumber = endingLineNumber;
  }

  public InboundRecordStatus getStatus() {
    return status;
  }

  public void setStatus(InboundRecordStatus status) {
    this.status = status;
  }

  /**
   * The file's records that match, as views in line order.
   */
  public IQueryBeanResult<Bean> performSearch() {
    // Worked example: from 2 to 4 with status error over lines processed, error, error, error,
    // pending keeps 2, 3 and 4, both bounds being inclusive; a record with no line number fails
    // any set bound and sorts first.
    List<Bean> views = InboundFileUtils.selectAll(InboundRecord.class).stream()
        .filter(record -> record.getInboundFile() == file
            && (!isBound(startingLineNumber) || record.getLineNumber() != null && record.getLineNumber() >= startingLineNumber)
            && (!isBound(endingLineNumber) || record.getLineNumber() != null && record.getLineNumber() <= endingLineNumber)
            && (status == null || status == record.getStatus()))
        .sorted(Comparator.comparing(InboundRecord::getLineNumber, Comparator.nullsFirst(Comparator.naturalOrder())))
        .map(InboundRecordView::new)
        .collect(Collectors.toList());
    // The result iterates the list made here; records stored later appear only when the search
    // runs again.
    return views::iterator;
  }

  /**
   * 0 and null both mean no bound, so a range from 0 starts at the first line.
   */
  private static boolean isBound(Integer lineNumber) {
    return lineNumber != null && lineNumber != 0;
  }
}
