// Stand-in of the host platform: a unit of work over the entities, stored in memory.
package gw.pl.persistence.core;

import entity.KeyableBean;
import entity.User;

import java.util.Date;
import java.util.LinkedHashSet;
import java.util.Set;

public class Bundle
{
  private static final Set<KeyableBean> STORED = new LinkedHashSet<>();

  private final Set<KeyableBean> beans = new LinkedHashSet<>();

  public static Set<KeyableBean> getStoredBeans() {
    return STORED;
  }

  public <T extends KeyableBean> T add(T bean) {
    beans.add(bean);
    return bean;
  }

  /**
   * Stores the new beans and deletes the removed ones; the others are stamped with the time and the
   * signed-in user.
   */
  public void commit() {
    for (KeyableBean bean : beans) {
      if (bean.isRemoved()) {
        STORED.remove(bean);
      } else if (!STORED.add(bean)) {
        bean.setFieldValue("UpdateTime", new Date());
        bean.setFieldValue("UpdateUser", User.getCurrent());
      }
      bean.clearChangedFields();
    }
  }
}
