package app.home

import pdfcache.PdfDatabaseHolder

suspend fun loadDatabase() = PdfDatabaseHolder.database.getAll()
