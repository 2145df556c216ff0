/*
 * Runs one of two no-argument actions on a PdfImportFragment, chosen by the code given at
 * construction. Code 0 stores a new code-1 action as the fragment's listener and then asks the
 * helper to open storage settings; any other code starts the document scanner directly.
 */
package app.scan.ui;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;
import kotlin.reflect.KProperty;


public final class InitAction implements Function0 {
  public final int action;
  public final PdfImportFragment fragment;

  public InitAction(PdfImportFragment pdfImportFragment, int i) {
    this.action = i;
    this.fragment = pdfImportFragment;
  }

  @Override
  public final Object invoke() {
    Unit unit = Unit.INSTANCE;
    PdfImportFragment this$0 = this.fragment;
    switch (this.action) {
      case 0:
        KProperty[] kPropertyArr = PdfImportFragment.delegatedProperties;
        this$0.listener = new InitAction(this$0, 1);
        this$0.helper.openStorageSettings();
        return unit;
      default:
        KProperty[] kPropertyArr2 = PdfImportFragment.delegatedProperties;
        this$0.startDocumentScanner();
        return unit;
    }
  }
}
