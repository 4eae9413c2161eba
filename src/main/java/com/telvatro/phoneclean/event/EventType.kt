package com.telvatro.phoneclean.event

// Kind of a reported event: its category and action as stored with the record
enum class EventType(val category: String, val action: String) {
    IN_APP("app", "in"),
    OUTSIDE("app", "out"),
    BACKGROUND("app", "background"),
    NORMAL("app", "normal"),
    InitConfig("app", "install"),
    PERIODIC("app", "periodic"),
    IMPRESSION("ad", "revenue"),
    AD_LOADED("ad", "loaded"),
    AD_SHOW("ad", "show"),
    AD_CLICK("ad", "click"),
    AD_CLOSE("ad", "close"),
    AD_IMPRESSION("ad", "impression"),
    AD_ERROR("ad", "error"),
    AD_LOAD_FAIL("ad", "load_fail"),
}
