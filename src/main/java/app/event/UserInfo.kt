package app.event

/** EventBus message: [login] names what happened ("city_select", "city_select_change", "up", ...), [code] the city id. */
class UserInfo(val code: Int, val login: String)
