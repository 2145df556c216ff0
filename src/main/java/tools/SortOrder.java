package tools;

/** What the single-file picker is opened for: Merge (lock with a password), Crop (split), Watermark (unlock). */
public enum SortOrder {
    Merge,
    Crop,
    Watermark
}
