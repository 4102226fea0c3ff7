package sync

import events.EventEmitter

/** The stream of achievements the game unlocks. */
class LockObject : EventEmitter<Any>()
