// Stand-in of the host platform: the base of every page and popup; one location is current.
package com.guidewire.pl.web.codegen;

import entity.KeyableBean;

import gw.pl.persistence.core.Bundle;
import gw.transaction.Transaction;

import pcf.api.Destination;
import pcf.api.Location;

public abstract class LocationBase extends ScopeBase implements Location
{
  private static LocationBase current;

  private Bundle bundle;
  private boolean inEditMode;

  public static LocationBase getCurrent() {
    return current;
  }

  public Bundle getBundle() {
    return bundle;
  }

  public static Destination __newDestinationForLocation(Class type, Object[] args, int constructorIndex) {
    return new Destination() {
      public Location push() {
        return open(type, args, true);
      }

      public Location go() {
        return open(type, args, false);
      }

      public Location drilldown() {
        return go();
      }

      public Location goInMain() {
        return go();
      }

      public Location printPage() {
        return go();
      }
    };
  }

  /**
   * Makes the location current; a popup gets a bundle of its own that holds its entity arguments.
   */
  private static Location open(Class<?> type, Object[] args, boolean popup) {
    try {
      LocationBase location = (LocationBase) type.getConstructor().newInstance();
      location.setValues("variable", type, "createDestination", args);
      if (popup) {
        location.bundle = Transaction.newBundle();
        for (Object arg : args) {
          if (arg instanceof KeyableBean) {
            location.bundle.add((KeyableBean) arg);
          }
        }
      }
      current = location;
      return location;
    } catch (ReflectiveOperationException e) {
      throw new IllegalStateException(e);
    }
  }

  public void startEditing() {
    inEditMode = true;
  }

  public void commit() {
    if (bundle != null) {
      bundle.commit();
    }
    inEditMode = false;
  }

  public boolean isInEditMode() {
    return inEditMode;
  }
}
