package factory

// A second app-wide factory slot, set by whoever creates it.
class SecondaryFactory
