// Stand-in of the host platform: marks an entry point that navigates at once.
package com.guidewire.pl.system.expression;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface WebImmediate
{
}
