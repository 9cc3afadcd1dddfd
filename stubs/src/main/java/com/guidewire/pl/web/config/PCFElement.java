// Stand-in of the host platform: an element of a page.
package com.guidewire.pl.web.config;

public interface PCFElement
{
}
