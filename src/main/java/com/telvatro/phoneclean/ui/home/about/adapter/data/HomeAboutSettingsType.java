/*
 * Four plain constants, FEEDBACK through RATE, with no fields.
 */
package com.telvatro.phoneclean.ui.home.about.adapter.data;

public enum HomeAboutSettingsType {
    FEEDBACK,
    ABOUT,
    SETTINGS,
    RATE
}
