package app.companion;

/** The type under which Java callers read the recycle-bin screen's companion (RecycleBinActivity.Companion). */
public interface RecycleBinCompanion {
}
