// Stand-in for the necer ncalendar library (com.necer): how taps select dates. MULTIPLE toggles each tapped
// date.
package com.necer.enumeration;

public enum SelectedModel {
    MULTIPLE
}
