package pair

import app.data.RecordInfo

/** The list shown before an update and the one replacing it. */
class DiffPair(val oldList: List<RecordInfo>?, val newList: List<RecordInfo>?)
