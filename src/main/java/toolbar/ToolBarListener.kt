package toolbar

// Receives MultiFuncToolBar's events (ViewerPageCallback).
interface ToolBarListener
