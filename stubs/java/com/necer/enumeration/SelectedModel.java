// Stand-in for the necer ncalendar library (com.necer): how taps select dates. SINGLE_SELECTED always keeps
// one date selected (today at first), SINGLE_UNSELECTED starts with none, MULTIPLE toggles each tapped date.
package com.necer.enumeration;

public enum SelectedModel {
    SINGLE_SELECTED, SINGLE_UNSELECTED, MULTIPLE
}
