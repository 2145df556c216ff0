package scrollbar

// Listens to VerticalScrollBar's seek bar.
interface ProgressListener
