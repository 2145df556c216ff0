package app.layout;

/** Where an option of the import screen (a LayoutKey row) gets the document from: the camera document scanner
 *  or the system file picker. */
public enum HashUtils {
    SCAN,
    PICK
}
