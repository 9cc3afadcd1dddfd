// Stand-in of the host platform: the base of every entity, its field values kept by name.
package entity;

import com.guidewire.pl.web.codegen.LocationBase;

import gw.entity.IEntityType;
import gw.lang.reflect.TypeSystem;
import gw.pl.persistence.core.Bean;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

public abstract class KeyableBean implements Bean
{
  private final Map<String, Object> fieldValues = new HashMap<>();
  private final Set<String> changedFields = new HashSet<>();
  private boolean removed;

  protected KeyableBean() {
    joinCurrentBundle();
  }

  /**
   * A new or changed entity joins the bundle of the current location, when it has one.
   */
  private void joinCurrentBundle() {
    LocationBase location = LocationBase.getCurrent();
    if (location != null && location.getBundle() != null) {
      location.getBundle().add(this);
    }
  }

  public <T> T getFieldValue(String name) {
    return (T) fieldValues.get(name);
  }

  public void setFieldValue(String name, Object value) {
    if (!Objects.equals(fieldValues.put(name, value), value)) {
      changedFields.add(name);
      joinCurrentBundle();
    }
  }

  public boolean isFieldChanged(String name) {
    return changedFields.contains(name);
  }

  public void clearChangedFields() {
    changedFields.clear();
  }

  public void remove() {
    removed = true;
  }

  public boolean isRemoved() {
    return removed;
  }

  public IEntityType getIntrinsicType() {
    return (IEntityType) TypeSystem.get(getClass());
  }
}
