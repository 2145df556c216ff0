package model

/** The name some callers import; the class is [app.data.RecordInfo]. */
typealias Document = app.data.RecordInfo
