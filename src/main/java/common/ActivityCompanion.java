package common;

/** The type under which Java callers read a screen's companion (RecycleBinActivity.Companion). */
public interface ActivityCompanion {
}
