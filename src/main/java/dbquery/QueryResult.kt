package dbquery

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import pdfcache.DatabaseRef
import pdfcache.SessionRecord

// The query for all per-document records: execute() reads them on IO and hands them to the action.
class QueryResult(private val dao: DatabaseRef) {
    suspend fun execute(action: (List<SessionRecord>) -> Unit) {
        action(withContext(Dispatchers.IO) { dao.getAll() })
    }
}
