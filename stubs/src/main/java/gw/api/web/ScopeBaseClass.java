// Stand-in of the host platform: the base of the expression classes; reads and writes the values
// of one page or section, kept by its owner.
package gw.api.web;

import com.guidewire.pl.web.codegen.LocationBase;
import com.guidewire.pl.web.codegen.ScopeBase;

import java.io.Serializable;

import pcf.api.Location;

public class ScopeBaseClass
{
  private final ScopeBase owner;

  public ScopeBaseClass(Object owner, int depth) {
    this.owner = (ScopeBase) owner;
  }

  public Location getCurrentLocation() {
    return owner instanceof Location ? (Location) owner : LocationBase.getCurrent();
  }

  public Object getVariableValue(String name, int depth) {
    return owner.getValue("variable", name, depth);
  }

  public void setVariableValue(String name, int depth, Object value) {
    owner.setValue("variable", name, depth, value);
  }

  public Object getRequireValue(String name, int depth) {
    return owner.getValue("require", name, depth);
  }

  public void setRequireValue(String name, int depth, Object value) {
    owner.setValue("require", name, depth, value);
  }

  public Serializable getCriteriaValue(int depth) {
    return (Serializable) owner.getValue("criteria", "", depth);
  }

  public void setCriteriaValue(int depth, Serializable value) {
    owner.setValue("criteria", "", depth, value);
  }

  public Object getResultsValue(int depth) {
    return owner.getValue("results", "", depth);
  }

  public void setResultsValue(int depth, Object value) {
    owner.setValue("results", "", depth, value);
  }

  public Object getIteratedValue(int depth) {
    return owner.getValue("iterated", "", depth);
  }

  public void setIteratedValue(int depth, Object value) {
    owner.setValue("iterated", "", depth, value);
  }

  public Object getCurrentSelection(int depth) {
    return owner.getValue("selection", "", depth);
  }

  public void setCurrentSelection(int depth, Object value) {
    owner.setValue("selection", "", depth, value);
  }
}
