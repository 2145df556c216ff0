// Part of the stand-in for the office-document viewer library com.wxiwei.office (not served):
// reads a document into pages of plain text with Apache POI (Word, Excel, PowerPoint) or by itself (text).
package com.wxiwei.office.macro;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.apache.poi.hwpf.HWPFDocument;
import org.apache.poi.hwpf.usermodel.Range;
import org.apache.poi.sl.usermodel.GroupShape;
import org.apache.poi.sl.usermodel.Shape;
import org.apache.poi.sl.usermodel.Slide;
import org.apache.poi.sl.usermodel.SlideShow;
import org.apache.poi.sl.usermodel.SlideShowFactory;
import org.apache.poi.sl.usermodel.TableCell;
import org.apache.poi.sl.usermodel.TableShape;
import org.apache.poi.sl.usermodel.TextShape;
import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.DataFormatter;
import org.apache.poi.ss.usermodel.FormulaEvaluator;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.ss.usermodel.WorkbookFactory;
import org.apache.poi.xwpf.usermodel.IBodyElement;
import org.apache.poi.xwpf.usermodel.XWPFDocument;
import org.apache.poi.xwpf.usermodel.XWPFParagraph;
import org.apache.poi.xwpf.usermodel.XWPFRun;
import org.apache.poi.xwpf.usermodel.XWPFTable;
import org.apache.poi.xwpf.usermodel.XWPFTableCell;
import org.apache.poi.xwpf.usermodel.XWPFTableRow;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTBr;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.STBrType;

final class DocumentReader {
    static final int TYPE_WORD = 0;
    static final int TYPE_EXCEL = 1;
    static final int TYPE_SLIDES = 2;
    static final int TYPE_TEXT = 3;

    /** Lines of a text file shown on one page. */
    private static final int TEXT_LINES_PER_PAGE = 100;
    /** Widest column of a sheet, in characters. */
    private static final int MAX_COLUMN_WIDTH = 40;

    final int type;
    final List<String> pages = new ArrayList<>();

    private DocumentReader(int type) {
        this.type = type;
    }

    static int typeOf(String path) {
        String name = path.toLowerCase(Locale.ROOT);
        String ext = name.substring(name.lastIndexOf('.') + 1);
        switch (ext) {
            case "doc": case "dot": case "docx": case "dotx": case "docm": case "dotm":
                return TYPE_WORD;
            case "xls": case "xlt": case "xlsx": case "xltx": case "xlsm": case "xltm":
                return TYPE_EXCEL;
            case "ppt": case "pot": case "pps": case "pptx": case "potx": case "ppsx": case "pptm": case "ppsm":
                return TYPE_SLIDES;
            default:
                return TYPE_TEXT;
        }
    }

    /** Reads the file; txtEncoding is the charset used for text files (UTF-8 when empty or unknown). */
    static DocumentReader read(File file, String txtEncoding) throws IOException {
        String name = file.getName().toLowerCase(Locale.ROOT);
        DocumentReader reader = new DocumentReader(typeOf(name));
        switch (reader.type) {
            case TYPE_WORD:
                if (name.endsWith(".doc") || name.endsWith(".dot")) {
                    reader.readDoc(file);
                } else {
                    reader.readDocx(file);
                }
                break;
            case TYPE_EXCEL:
                reader.readWorkbook(file);
                break;
            case TYPE_SLIDES:
                reader.readSlides(file);
                break;
            default:
                reader.readText(file, txtEncoding);
                break;
        }
        if (reader.pages.isEmpty()) {
            reader.pages.add("");
        }
        return reader;
    }

    // Word 97-2003: paragraphs in order; the form feed of a page break starts a new page.
    private void readDoc(File file) throws IOException {
        try (InputStream in = new FileInputStream(file); HWPFDocument doc = new HWPFDocument(in)) {
            Range range = doc.getRange();
            StringBuilder page = new StringBuilder();
            for (int i = 0; i < range.numParagraphs(); i++) {
                String text = range.getParagraph(i).text();
                for (int c = 0; c < text.length(); c++) {
                    char ch = text.charAt(c);
                    if (ch == '\f') {
                        pages.add(trimEnd(page));
                        page.setLength(0);
                    } else if (ch == '\r' || ch == '\u000b') {
                        page.append('\n');
                    } else if (ch == '\u0007') {
                        page.append('\t');
                    } else if (ch >= ' ' || ch == '\t' || ch == '\n') {
                        page.append(ch);
                    }
                }
            }
            pages.add(trimEnd(page));
        }
    }

    // Word 2007+: paragraphs and tables in order; explicit and last rendered page breaks start a new page.
    private void readDocx(File file) throws IOException {
        try (InputStream in = new FileInputStream(file); XWPFDocument doc = new XWPFDocument(in)) {
            StringBuilder page = new StringBuilder();
            for (IBodyElement element : doc.getBodyElements()) {
                if (element instanceof XWPFParagraph) {
                    XWPFParagraph paragraph = (XWPFParagraph) element;
                    if (paragraph.isPageBreak() && page.length() > 0) {
                        pages.add(trimEnd(page));
                        page.setLength(0);
                    }
                    for (XWPFRun run : paragraph.getRuns()) {
                        boolean breakBefore = !run.getCTR().getLastRenderedPageBreakList().isEmpty();
                        if (breakBefore && page.length() > 0) {
                            pages.add(trimEnd(page));
                            page.setLength(0);
                        }
                        String text = run.text();
                        if (text != null) {
                            page.append(text);
                        }
                        for (CTBr br : run.getCTR().getBrList()) {
                            if (br.getType() == STBrType.PAGE) {
                                pages.add(trimEnd(page));
                                page.setLength(0);
                            }
                        }
                    }
                    page.append('\n');
                } else if (element instanceof XWPFTable) {
                    for (XWPFTableRow row : ((XWPFTable) element).getRows()) {
                        List<XWPFTableCell> cells = row.getTableCells();
                        for (int i = 0; i < cells.size(); i++) {
                            if (i > 0) {
                                page.append('\t');
                            }
                            page.append(cells.get(i).getText());
                        }
                        page.append('\n');
                    }
                }
            }
            pages.add(trimEnd(page));
        }
    }

    // Excel: one page per sheet, cells as shown by Excel, in padded columns.
    private void readWorkbook(File file) throws IOException {
        try (Workbook workbook = WorkbookFactory.create(file, null, true)) {
            DataFormatter formatter = new DataFormatter();
            FormulaEvaluator evaluator = workbook.getCreationHelper().createFormulaEvaluator();
            for (Sheet sheet : workbook) {
                List<List<String>> rows = new ArrayList<>();
                List<Integer> widths = new ArrayList<>();
                int lastRow = -1;
                for (Row row : sheet) {
                    while (lastRow < row.getRowNum() - 1) {
                        rows.add(new ArrayList<>());
                        lastRow++;
                    }
                    List<String> values = new ArrayList<>();
                    for (int c = 0; c < Math.max(0, row.getLastCellNum()); c++) {
                        Cell cell = row.getCell(c);
                        String value = cell == null ? "" : format(formatter, evaluator, cell);
                        value = value.replace('\n', ' ');
                        values.add(value);
                        while (widths.size() <= c) {
                            widths.add(0);
                        }
                        widths.set(c, Math.min(MAX_COLUMN_WIDTH, Math.max(widths.get(c), value.length())));
                    }
                    rows.add(values);
                    lastRow = row.getRowNum();
                }
                StringBuilder page = new StringBuilder();
                page.append(sheet.getSheetName()).append('\n').append('\n');
                for (List<String> values : rows) {
                    for (int c = 0; c < values.size(); c++) {
                        String value = values.get(c);
                        if (value.length() > MAX_COLUMN_WIDTH) {
                            value = value.substring(0, MAX_COLUMN_WIDTH);
                        }
                        page.append(value);
                        if (c < values.size() - 1) {
                            for (int pad = value.length(); pad < widths.get(c) + 2; pad++) {
                                page.append(' ');
                            }
                        }
                    }
                    page.append('\n');
                }
                pages.add(trimEnd(page));
            }
        }
    }

    private static String format(DataFormatter formatter, FormulaEvaluator evaluator, Cell cell) {
        try {
            return formatter.formatCellValue(cell, evaluator);
        } catch (RuntimeException e) {
            return formatter.formatCellValue(cell);
        }
    }

    // PowerPoint: one page per slide, the text of its shapes in order.
    private void readSlides(File file) throws IOException {
        try (SlideShow<?, ?> show = SlideShowFactory.create(file, null, true)) {
            for (Slide<?, ?> slide : show.getSlides()) {
                StringBuilder page = new StringBuilder();
                String title = slide.getTitle();
                for (Shape<?, ?> shape : slide.getShapes()) {
                    appendShape(page, shape);
                }
                if (page.length() == 0 && title != null) {
                    page.append(title);
                }
                pages.add(trimEnd(page));
            }
        }
    }

    private static void appendShape(StringBuilder page, Shape<?, ?> shape) {
        if (shape instanceof TextShape) {
            String text = ((TextShape<?, ?>) shape).getText();
            if (text != null && !text.trim().isEmpty()) {
                page.append(text.replace('\r', '\n').replace('\u000b', '\n')).append('\n').append('\n');
            }
        } else if (shape instanceof TableShape) {
            TableShape<?, ?> table = (TableShape<?, ?>) shape;
            for (int r = 0; r < table.getNumberOfRows(); r++) {
                for (int c = 0; c < table.getNumberOfColumns(); c++) {
                    TableCell<?, ?> cell = table.getCell(r, c);
                    if (c > 0) {
                        page.append('\t');
                    }
                    if (cell != null && cell.getText() != null) {
                        page.append(cell.getText().replace('\n', ' '));
                    }
                }
                page.append('\n');
            }
            page.append('\n');
        } else if (shape instanceof GroupShape) {
            for (Shape<?, ?> child : (GroupShape<?, ?>) shape) {
                appendShape(page, child);
            }
        }
    }

    // Text: decoded with the given charset, split into pages of a fixed number of lines.
    private void readText(File file, String txtEncoding) throws IOException {
        Charset charset;
        try {
            charset = txtEncoding == null || txtEncoding.isEmpty() ? Charset.forName("UTF-8") : Charset.forName(txtEncoding);
        } catch (RuntimeException e) {
            charset = Charset.forName("UTF-8");
        }
        String text = new String(Files.readAllBytes(file.toPath()), charset);
        if (!text.isEmpty() && text.charAt(0) == '\uFEFF') {
            text = text.substring(1);
        }
        StringBuilder page = new StringBuilder();
        int lines = 0;
        for (int i = 0; i < text.length(); i++) {
            char ch = text.charAt(i);
            if (ch == '\r') {
                if (i + 1 < text.length() && text.charAt(i + 1) == '\n') {
                    continue;
                }
                ch = '\n';
            }
            page.append(ch);
            if (ch == '\n' && ++lines == TEXT_LINES_PER_PAGE) {
                pages.add(trimEnd(page));
                page.setLength(0);
                lines = 0;
            }
        }
        if (page.length() > 0 || pages.isEmpty()) {
            pages.add(trimEnd(page));
        }
    }

    private static String trimEnd(StringBuilder text) {
        int end = text.length();
        while (end > 0 && Character.isWhitespace(text.charAt(end - 1))) {
            end--;
        }
        return text.substring(0, end);
    }
}
