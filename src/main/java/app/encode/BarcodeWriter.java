/*
 * Contract for turning text into a BitGrid of a given barcode type and size.
 */
package app.encode;

import app.matrix.BitGrid;

import java.util.Map;

public interface BarcodeWriter {
    BitGrid encode(String text, BarcodeType type, int width, int height, Map hints);
}
