package paper;

/** Page size, in millimetres, of a PDF made from images. */
public enum PageSize {
    DEFAULT(210f, 297f);

    public final float width;
    public final float height;

    PageSize(float width, float height) {
        this.width = width;
        this.height = height;
    }
}
