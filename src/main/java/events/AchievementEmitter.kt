package events

/** The stream of achievements the game unlocks. */
class AchievementEmitter : EventEmitter<Any>()
