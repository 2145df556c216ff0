package properties

// A class that keeps the metadata of its delegated properties in a static array.
interface PropertyOwner
