// Stands in for com.wxiwei.office.addone.OfficeGlobalConfigManager of the office-document viewer library
// (not served): global viewer settings shared by every viewer instance. Only the members the app uses.
package com.wxiwei.office.addone;

import java.util.concurrent.atomic.AtomicBoolean;

public final class OfficeGlobalConfigManager {
    private static final OfficeGlobalConfigManager INSTANCE = new OfficeGlobalConfigManager();

    /** Whether the screen showing the document is in landscape orientation. */
    public final AtomicBoolean isLandscape = new AtomicBoolean(false);

    private OfficeGlobalConfigManager() {
    }

    public static OfficeGlobalConfigManager getInstance() {
        return INSTANCE;
    }
}
