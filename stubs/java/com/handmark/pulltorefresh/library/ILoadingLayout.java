// Stand-in for the PullToRefresh library (com.handmark.pulltorefresh): the labels of the loading row.
package com.handmark.pulltorefresh.library;

public interface ILoadingLayout {

    void setLastUpdatedLabel(CharSequence label);
}
