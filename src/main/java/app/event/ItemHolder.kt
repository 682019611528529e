package app.event

/** EventBus message: a permission changed; the weather tab re-checks its permission icon. */
class ItemHolder
