package tools;

/** What the single-file picker is opened for (DEFAULT: nothing chosen yet): Merge (lock with a password), Crop (split), Watermark (unlock). */
public enum SortOrder {
    DEFAULT,
    Merge,
    Crop,
    Watermark
}
