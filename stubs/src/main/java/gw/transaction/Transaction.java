// Stand-in of the host platform: starts units of work.
package gw.transaction;

import gw.pl.persistence.core.Bundle;

public class Transaction
{
  public static Bundle newBundle() {
    return new Bundle();
  }
}
