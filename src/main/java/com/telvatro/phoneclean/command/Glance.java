/*
 * Empty final subclass; all behavior comes from LogReporter.
 */
package com.telvatro.phoneclean.command;

import base.LogReporter;

public final class Glance extends LogReporter {
}
