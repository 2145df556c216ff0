/*
 * Holds a viewer activity and a page index, typed as a toolbar listener and a page action
 * listener; it adds no methods of its own.
 */
package app.viewer;

import actions.PageActionListener;

import app.base2.BaseActivity;

import toolbar.ToolBarListener;

public final class ViewerPageCallback implements ToolBarListener, PageActionListener {
    public final int pageIndex;
    public final BaseActivity viewer;

    public ViewerPageCallback(BaseActivity baseActivity, int pageIndex) {
        this.pageIndex = pageIndex;
        this.viewer = baseActivity;
    }
}
