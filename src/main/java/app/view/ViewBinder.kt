package app.view

// Data that a notification page layout shows.
interface ViewBinder
