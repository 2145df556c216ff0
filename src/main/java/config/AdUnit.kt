package config

// An ad unit as the AdMob adapters load it: the placement's slot descriptor (unit id = password, extras flag = encrypted).
typealias AdUnit = pdfviewer.model.PdfItemInfo
