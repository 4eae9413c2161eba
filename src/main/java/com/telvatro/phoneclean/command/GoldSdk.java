/*
 * Empty final subclass; all behavior comes from ReminderJobService.
 */
package com.telvatro.phoneclean.command;

import holder.ReminderJobService;

public final class GoldSdk extends ReminderJobService {
}
