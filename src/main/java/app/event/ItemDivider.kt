package app.event

/** EventBus message: a tab switch or permission step; the first city page answers with the weather notification. */
class ItemDivider
