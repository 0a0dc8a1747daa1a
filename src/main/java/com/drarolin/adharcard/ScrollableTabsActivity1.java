package com.drarolin.adharcard;

/** The same gallery, opened from Home's second gallery button. */
public class ScrollableTabsActivity1 extends ScrollableTabsActivity {
}
