package pdfcache;

public abstract class SharedInstanceHolder {
   public static final PdfDatabaseHolder instance = new PdfDatabaseHolder();
}
