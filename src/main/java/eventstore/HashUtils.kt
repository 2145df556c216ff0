package eventstore

typealias HashUtils = events.EventDao
