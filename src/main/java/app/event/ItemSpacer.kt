package app.event

/** EventBus message: the SDK registered (posted from BKMyApplication.initJLConfig). */
class ItemSpacer
