package com.talleto.realtime.weather.bean

/** EventBus event: the home page asks MainActivity to run its permission checks. */
class CheckPermissionEvent
