/*
 * Holds a list of items together with the Position where their placement starts; both references
 * are fixed at construction.
 */
package app.layout2;

import java.util.List;

public final class Placement {

    public final List items;
    public final Position start;

    public Placement(List items, Position start) {
        this.items = items;
        this.start = start;
    }
}
