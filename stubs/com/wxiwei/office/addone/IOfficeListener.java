// Stands in for com.wxiwei.office.addone.IOfficeListener of the office-document viewer library
// (not served): the callbacks the viewer makes to the app. Only the members the app uses.
package com.wxiwei.office.addone;

public interface IOfficeListener {
    /** The visible page changed or was redrawn: 1-based page index, page count and scroll fraction 0..1. */
    void onDrawPageCount(int pageIndex, int pageCount, float progress);

    /** findForward() found no further hit. */
    void onFindForwardFail();

    /** findBackward() found no earlier hit. */
    void onFindBackwardFail();
}
