package app.viewer2

import app.data.RecordInfo

// A record's saved password is kept in its note.
var RecordInfo.password: String?
    get() = note
    set(value) {
        note = value
    }
