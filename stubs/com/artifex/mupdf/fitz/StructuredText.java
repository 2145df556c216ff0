// Stands in for the PDF engine's com.artifex.mupdf.fitz.StructuredText: the text of one page as blocks of lines
// of characters, each with its page-space quad (origin top-left, y down). Built by Page.toStructuredText() with a
// PDFBox PDFTextStripper; a page gives one block; words are separated by whitespace characters.
package com.artifex.mupdf.fitz;

import java.util.ArrayList;
import java.util.List;

public class StructuredText {
    private final TextBlock[] blocks;

    public StructuredText(TextBlock[] blocks) {
        this.blocks = blocks;
    }

    public TextBlock[] getBlocks() {
        return blocks;
    }

    /** All characters of the page, one line of text per line. */
    public String asText() {
        StringBuilder sb = new StringBuilder();
        for (TextBlock block : blocks) {
            for (TextLine line : block.lines) {
                for (TextChar ch : line.chars) {
                    sb.appendCodePoint(ch.c);
                }
                sb.append('\n');
            }
        }
        return sb.toString();
    }

    /** Every case-insensitive hit of needle, as one quad per line the hit covers. */
    public Quad[][] search(String needle) {
        List<Quad[]> hits = new ArrayList<>();
        if (needle == null || needle.isEmpty()) {
            return new Quad[0][];
        }
        List<TextChar> chars = new ArrayList<>();
        List<Integer> lineOf = new ArrayList<>();
        StringBuilder text = new StringBuilder();
        int lineNo = 0;
        for (TextBlock block : blocks) {
            for (TextLine line : block.lines) {
                for (TextChar ch : line.chars) {
                    String s = new String(Character.toChars(ch.c));
                    for (int i = 0; i < s.length(); i++) {
                        chars.add(ch);
                        lineOf.add(lineNo);
                    }
                    text.append(s);
                }
                chars.add(null);
                lineOf.add(lineNo);
                text.append(' ');
                lineNo++;
            }
        }
        String hay = text.toString().toLowerCase();
        String pin = needle.toLowerCase();
        int from = 0;
        while (true) {
            int at = hay.indexOf(pin, from);
            if (at < 0) {
                break;
            }
            int end = at + pin.length();
            List<Quad> quads = new ArrayList<>();
            Rect current = null;
            int currentLine = -1;
            for (int i = at; i < end; i++) {
                TextChar ch = chars.get(i);
                if (ch == null) {
                    continue;
                }
                if (lineOf.get(i) != currentLine) {
                    if (current != null) {
                        quads.add(new Quad(current));
                    }
                    current = new Rect();
                    currentLine = lineOf.get(i);
                }
                current.union(new Rect(ch.quad));
            }
            if (current != null) {
                quads.add(new Quad(current));
            }
            if (!quads.isEmpty()) {
                hits.add(quads.toArray(new Quad[0]));
            }
            from = end;
        }
        return hits.toArray(new Quad[0][]);
    }

    /**
     * Empty here, whereas MuPDF's destroy frees the native text page.
     */
    public void destroy() {
    }

    public static class TextBlock {
        public Rect bbox;
        public TextLine[] lines;

        public TextBlock(Rect bbox, TextLine[] lines) {
            this.bbox = bbox;
            this.lines = lines;
        }
    }

    public static class TextLine {
        public Rect bbox;
        public TextChar[] chars;

        public TextLine(Rect bbox, TextChar[] chars) {
            this.bbox = bbox;
            this.chars = chars;
        }
    }

    public static class TextChar {
        public int c;
        public Point origin;
        public Quad quad;

        public TextChar(int c, Point origin, Quad quad) {
            this.c = c;
            this.origin = origin;
            this.quad = quad;
        }

        public boolean isWhitespace() {
            return Character.isWhitespace(c) || Character.isSpaceChar(c);
        }
    }
}
