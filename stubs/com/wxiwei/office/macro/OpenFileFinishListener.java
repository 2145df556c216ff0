// Stands in for the open-finished listener of the office-document viewer library com.wxiwei.office
// (not served): called on the main thread once a document has been read and laid out.
package com.wxiwei.office.macro;

public interface OpenFileFinishListener {
    void openFileFinish();
}
