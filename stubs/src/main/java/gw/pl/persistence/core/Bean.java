// Stand-in of the host platform: a persistent bean.
package gw.pl.persistence.core;

public interface Bean
{
}
