package app.quarevel

// Told about page changes and touches of the page view (ViewerPageListener).
interface PageListener
