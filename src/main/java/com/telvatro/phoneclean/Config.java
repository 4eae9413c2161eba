package com.telvatro.phoneclean;

import com.google.protobuf.MapEntryLite;

import java.util.Map;

import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import strings.StringDecoder;

public final class Config extends com.google.protobuf.GeneratedMessageLite<
    Config, Config.Builder> implements
    MessageLiteOrBuilder {
  private Config() {
    notBlockAppList_ = "";
    src_ = "";
    subSrc_ = "";
    cityName_ = "";
    countryCode_ = "";
    locationKey_ = "";
    funPopLastPushType_ = "";
    userId_ = "";
    gaid_ = "";
  }
  private int bitField0_;
  private int bitField1_;
  private int bitField2_;
  public static final int RATE_STATUS_FIELD_NUMBER = 2;
  private boolean rateStatus_;
  /**
   * <code>bool rate_status = 2;</code>
   * @return Whether the rateStatus field is set.
   */
  public boolean hasRateStatus() {
    return ((bitField0_ & 0x00000001) != 0);
  }
  /**
   * <code>bool rate_status = 2;</code>
   * @return The rateStatus.
   */
  public boolean getRateStatus() {
    return rateStatus_;
  }
  /**
   * <code>bool rate_status = 2;</code>
   * @param value The rateStatus to set.
   */
  public final void setRateStatus(boolean value) {
    bitField0_ |= 0x00000001;
    rateStatus_ = value;
  }
  /**
   * <code>bool rate_status = 2;</code>
   */
  private void clearRateStatus() {
    bitField0_ = (bitField0_ & ~0x00000001);
    rateStatus_ = false;
  }

  public static final int RATE_SHOW_DATE_FIELD_NUMBER = 3;
  private int rateShowDate_;
  /**
   * <code>int32 rate_show_date = 3;</code>
   * @return Whether the rateShowDate field is set.
   */
  public boolean hasRateShowDate() {
    return ((bitField0_ & 0x00000002) != 0);
  }
  /**
   * <code>int32 rate_show_date = 3;</code>
   * @return The rateShowDate.
   */
  public int getRateShowDate() {
    return rateShowDate_;
  }
  /**
   * <code>int32 rate_show_date = 3;</code>
   * @param value The rateShowDate to set.
   */
  public final void setRateShowDate(int value) {
    bitField0_ |= 0x00000002;
    rateShowDate_ = value;
  }
  /**
   * <code>int32 rate_show_date = 3;</code>
   */
  private void clearRateShowDate() {
    bitField0_ = (bitField0_ & ~0x00000002);
    rateShowDate_ = 0;
  }

  public static final int CHARGING_REMINDER_STATUS_FIELD_NUMBER = 4;
  private boolean chargingReminderStatus_ = true;
  /**
   * <code>bool charging_reminder_status = 4;</code>
   * @return Whether the chargingReminderStatus field is set.
   */
  public boolean hasChargingReminderStatus() {
    return ((bitField0_ & 0x00000004) != 0);
  }
  /**
   * <code>bool charging_reminder_status = 4;</code>
   * @return The chargingReminderStatus.
   */
  public boolean getChargingReminderStatus() {
    return chargingReminderStatus_;
  }
  /**
   * <code>bool charging_reminder_status = 4;</code>
   * @param value The chargingReminderStatus to set.
   */
  public final void setChargingReminderStatus(boolean value) {
    bitField0_ |= 0x00000004;
    chargingReminderStatus_ = value;
  }
  /**
   * <code>bool charging_reminder_status = 4;</code>
   */
  private void clearChargingReminderStatus() {
    bitField0_ = (bitField0_ & ~0x00000004);
    chargingReminderStatus_ = true;
  }

  public static final int CHARGING_REPORT_REMINDER_STATUS_FIELD_NUMBER = 5;
  private boolean chargingReportReminderStatus_ = true;
  /**
   * <code>bool charging_report_reminder_status = 5;</code>
   * @return Whether the chargingReportReminderStatus field is set.
   */
  public boolean hasChargingReportReminderStatus() {
    return ((bitField0_ & 0x00000008) != 0);
  }
  /**
   * <code>bool charging_report_reminder_status = 5;</code>
   * @return The chargingReportReminderStatus.
   */
  public boolean getChargingReportReminderStatus() {
    return chargingReportReminderStatus_;
  }
  /**
   * <code>bool charging_report_reminder_status = 5;</code>
   * @param value The chargingReportReminderStatus to set.
   */
  public final void setChargingReportReminderStatus(boolean value) {
    bitField0_ |= 0x00000008;
    chargingReportReminderStatus_ = value;
  }
  /**
   * <code>bool charging_report_reminder_status = 5;</code>
   */
  private void clearChargingReportReminderStatus() {
    bitField0_ = (bitField0_ & ~0x00000008);
    chargingReportReminderStatus_ = true;
  }

  public static final int LOW_BATTERY_REMINDER_STATUS_FIELD_NUMBER = 6;
  private boolean lowBatteryReminderStatus_ = true;
  /**
   * <code>bool low_battery_reminder_status = 6;</code>
   * @return Whether the lowBatteryReminderStatus field is set.
   */
  public boolean hasLowBatteryReminderStatus() {
    return ((bitField0_ & 0x00000010) != 0);
  }
  /**
   * <code>bool low_battery_reminder_status = 6;</code>
   * @return The lowBatteryReminderStatus.
   */
  public boolean getLowBatteryReminderStatus() {
    return lowBatteryReminderStatus_;
  }
  /**
   * <code>bool low_battery_reminder_status = 6;</code>
   * @param value The lowBatteryReminderStatus to set.
   */
  public final void setLowBatteryReminderStatus(boolean value) {
    bitField0_ |= 0x00000010;
    lowBatteryReminderStatus_ = value;
  }
  /**
   * <code>bool low_battery_reminder_status = 6;</code>
   */
  private void clearLowBatteryReminderStatus() {
    bitField0_ = (bitField0_ & ~0x00000010);
    lowBatteryReminderStatus_ = true;
  }

  public static final int INSTALL_REMINDER_STATUS_FIELD_NUMBER = 7;
  private boolean installReminderStatus_ = true;
  /**
   * <code>bool install_reminder_status = 7;</code>
   * @return Whether the installReminderStatus field is set.
   */
  public boolean hasInstallReminderStatus() {
    return ((bitField0_ & 0x00000020) != 0);
  }
  /**
   * <code>bool install_reminder_status = 7;</code>
   * @return The installReminderStatus.
   */
  public boolean getInstallReminderStatus() {
    return installReminderStatus_;
  }
  /**
   * <code>bool install_reminder_status = 7;</code>
   * @param value The installReminderStatus to set.
   */
  public final void setInstallReminderStatus(boolean value) {
    bitField0_ |= 0x00000020;
    installReminderStatus_ = value;
  }
  /**
   * <code>bool install_reminder_status = 7;</code>
   */
  private void clearInstallReminderStatus() {
    bitField0_ = (bitField0_ & ~0x00000020);
    installReminderStatus_ = true;
  }

  public static final int UNINSTALL_REMINDER_STATUS_FIELD_NUMBER = 8;
  private boolean uninstallReminderStatus_ = true;
  /**
   * <code>bool uninstall_reminder_status = 8;</code>
   * @return Whether the uninstallReminderStatus field is set.
   */
  public boolean hasUninstallReminderStatus() {
    return ((bitField0_ & 0x00000040) != 0);
  }
  /**
   * <code>bool uninstall_reminder_status = 8;</code>
   * @return The uninstallReminderStatus.
   */
  public boolean getUninstallReminderStatus() {
    return uninstallReminderStatus_;
  }
  /**
   * <code>bool uninstall_reminder_status = 8;</code>
   * @param value The uninstallReminderStatus to set.
   */
  public final void setUninstallReminderStatus(boolean value) {
    bitField0_ |= 0x00000040;
    uninstallReminderStatus_ = value;
  }
  /**
   * <code>bool uninstall_reminder_status = 8;</code>
   */
  private void clearUninstallReminderStatus() {
    bitField0_ = (bitField0_ & ~0x00000040);
    uninstallReminderStatus_ = true;
  }

  public static final int JUNK_REMINDER_STATUS_FIELD_NUMBER = 9;
  private boolean junkReminderStatus_ = true;
  /**
   * <code>bool junk_reminder_status = 9;</code>
   * @return Whether the junkReminderStatus field is set.
   */
  public boolean hasJunkReminderStatus() {
    return ((bitField0_ & 0x00000080) != 0);
  }
  /**
   * <code>bool junk_reminder_status = 9;</code>
   * @return The junkReminderStatus.
   */
  public boolean getJunkReminderStatus() {
    return junkReminderStatus_;
  }
  /**
   * <code>bool junk_reminder_status = 9;</code>
   * @param value The junkReminderStatus to set.
   */
  public final void setJunkReminderStatus(boolean value) {
    bitField0_ |= 0x00000080;
    junkReminderStatus_ = value;
  }
  /**
   * <code>bool junk_reminder_status = 9;</code>
   */
  private void clearJunkReminderStatus() {
    bitField0_ = (bitField0_ & ~0x00000080);
    junkReminderStatus_ = true;
  }

  public static final int BOOSTER_REMINDER_STATUS_FIELD_NUMBER = 10;
  private boolean boosterReminderStatus_ = true;
  /**
   * <code>bool booster_reminder_status = 10;</code>
   * @return Whether the boosterReminderStatus field is set.
   */
  public boolean hasBoosterReminderStatus() {
    return ((bitField0_ & 0x00000100) != 0);
  }
  /**
   * <code>bool booster_reminder_status = 10;</code>
   * @return The boosterReminderStatus.
   */
  public boolean getBoosterReminderStatus() {
    return boosterReminderStatus_;
  }
  /**
   * <code>bool booster_reminder_status = 10;</code>
   * @param value The boosterReminderStatus to set.
   */
  public final void setBoosterReminderStatus(boolean value) {
    bitField0_ |= 0x00000100;
    boosterReminderStatus_ = value;
  }
  /**
   * <code>bool booster_reminder_status = 10;</code>
   */
  private void clearBoosterReminderStatus() {
    bitField0_ = (bitField0_ & ~0x00000100);
    boosterReminderStatus_ = true;
  }

  public static final int BATTERY_REMINDER_STATUS_FIELD_NUMBER = 11;
  private boolean batteryReminderStatus_ = true;
  /**
   * <code>bool battery_reminder_status = 11;</code>
   * @return Whether the batteryReminderStatus field is set.
   */
  public boolean hasBatteryReminderStatus() {
    return ((bitField0_ & 0x00000200) != 0);
  }
  /**
   * <code>bool battery_reminder_status = 11;</code>
   * @return The batteryReminderStatus.
   */
  public boolean getBatteryReminderStatus() {
    return batteryReminderStatus_;
  }
  /**
   * <code>bool battery_reminder_status = 11;</code>
   * @param value The batteryReminderStatus to set.
   */
  public final void setBatteryReminderStatus(boolean value) {
    bitField0_ |= 0x00000200;
    batteryReminderStatus_ = value;
  }
  /**
   * <code>bool battery_reminder_status = 11;</code>
   */
  private void clearBatteryReminderStatus() {
    bitField0_ = (bitField0_ & ~0x00000200);
    batteryReminderStatus_ = true;
  }

  public static final int PRIVACY_STATUS_FIELD_NUMBER = 12;
  private boolean privacyStatus_;
  /**
   * <code>bool privacy_status = 12;</code>
   * @return Whether the privacyStatus field is set.
   */
  public boolean hasPrivacyStatus() {
    return ((bitField0_ & 0x00000400) != 0);
  }
  /**
   * <code>bool privacy_status = 12;</code>
   * @return The privacyStatus.
   */
  public boolean getPrivacyStatus() {
    return privacyStatus_;
  }
  /**
   * <code>bool privacy_status = 12;</code>
   * @param value The privacyStatus to set.
   */
  public final void setPrivacyStatus(boolean value) {
    bitField0_ |= 0x00000400;
    privacyStatus_ = value;
  }
  /**
   * <code>bool privacy_status = 12;</code>
   */
  private void clearPrivacyStatus() {
    bitField0_ = (bitField0_ & ~0x00000400);
    privacyStatus_ = false;
  }

  public static final int JUNK_PERMISSION_STATUS_FIELD_NUMBER = 14;
  private boolean junkPermissionStatus_;
  /**
   * <code>bool junk_permission_status = 14;</code>
   * @return Whether the junkPermissionStatus field is set.
   */
  public boolean hasJunkPermissionStatus() {
    return ((bitField0_ & 0x00000800) != 0);
  }
  /**
   * <code>bool junk_permission_status = 14;</code>
   * @return The junkPermissionStatus.
   */
  public boolean getJunkPermissionStatus() {
    return junkPermissionStatus_;
  }
  /**
   * <code>bool junk_permission_status = 14;</code>
   * @param value The junkPermissionStatus to set.
   */
  private void setJunkPermissionStatus(boolean value) {
    bitField0_ |= 0x00000800;
    junkPermissionStatus_ = value;
  }
  /**
   * <code>bool junk_permission_status = 14;</code>
   */
  private void clearJunkPermissionStatus() {
    bitField0_ = (bitField0_ & ~0x00000800);
    junkPermissionStatus_ = false;
  }

  public static final int JUNK_LAST_USE_TIME_FIELD_NUMBER = 15;
  private long junkLastUseTime_;
  /**
   * <code>int64 junk_last_use_time = 15;</code>
   * @return Whether the junkLastUseTime field is set.
   */
  public boolean hasJunkLastUseTime() {
    return ((bitField0_ & 0x00001000) != 0);
  }
  /**
   * <code>int64 junk_last_use_time = 15;</code>
   * @return The junkLastUseTime.
   */
  public long getJunkLastUseTime() {
    return junkLastUseTime_;
  }
  /**
   * <code>int64 junk_last_use_time = 15;</code>
   * @param value The junkLastUseTime to set.
   */
  public final void setJunkLastUseTime(long value) {
    bitField0_ |= 0x00001000;
    junkLastUseTime_ = value;
  }
  /**
   * <code>int64 junk_last_use_time = 15;</code>
   */
  private void clearJunkLastUseTime() {
    bitField0_ = (bitField0_ & ~0x00001000);
    junkLastUseTime_ = 0L;
  }

  public static final int BOOST_LAST_USE_TIME_FIELD_NUMBER = 16;
  private long boostLastUseTime_;
  /**
   * <code>int64 boost_last_use_time = 16;</code>
   * @return Whether the boostLastUseTime field is set.
   */
  public boolean hasBoostLastUseTime() {
    return ((bitField0_ & 0x00002000) != 0);
  }
  /**
   * <code>int64 boost_last_use_time = 16;</code>
   * @return The boostLastUseTime.
   */
  public long getBoostLastUseTime() {
    return boostLastUseTime_;
  }
  /**
   * <code>int64 boost_last_use_time = 16;</code>
   * @param value The boostLastUseTime to set.
   */
  public final void setBoostLastUseTime(long value) {
    bitField0_ |= 0x00002000;
    boostLastUseTime_ = value;
  }
  /**
   * <code>int64 boost_last_use_time = 16;</code>
   */
  private void clearBoostLastUseTime() {
    bitField0_ = (bitField0_ & ~0x00002000);
    boostLastUseTime_ = 0L;
  }

  public static final int SAFE_LAST_USE_TIME_FIELD_NUMBER = 17;
  private long safeLastUseTime_;
  /**
   * <code>int64 safe_last_use_time = 17;</code>
   * @return Whether the safeLastUseTime field is set.
   */
  public boolean hasSafeLastUseTime() {
    return ((bitField0_ & 0x00004000) != 0);
  }
  /**
   * <code>int64 safe_last_use_time = 17;</code>
   * @return The safeLastUseTime.
   */
  public long getSafeLastUseTime() {
    return safeLastUseTime_;
  }
  /**
   * <code>int64 safe_last_use_time = 17;</code>
   * @param value The safeLastUseTime to set.
   */
  public final void setSafeLastUseTime(long value) {
    bitField0_ |= 0x00004000;
    safeLastUseTime_ = value;
  }
  /**
   * <code>int64 safe_last_use_time = 17;</code>
   */
  private void clearSafeLastUseTime() {
    bitField0_ = (bitField0_ & ~0x00004000);
    safeLastUseTime_ = 0L;
  }

  public static final int BATTERY_LAST_USE_TIME_FIELD_NUMBER = 18;
  private long batteryLastUseTime_;
  /**
   * <code>int64 battery_last_use_time = 18;</code>
   * @return Whether the batteryLastUseTime field is set.
   */
  public boolean hasBatteryLastUseTime() {
    return ((bitField0_ & 0x00008000) != 0);
  }
  /**
   * <code>int64 battery_last_use_time = 18;</code>
   * @return The batteryLastUseTime.
   */
  public long getBatteryLastUseTime() {
    return batteryLastUseTime_;
  }
  /**
   * <code>int64 battery_last_use_time = 18;</code>
   * @param value The batteryLastUseTime to set.
   */
  public final void setBatteryLastUseTime(long value) {
    bitField0_ |= 0x00008000;
    batteryLastUseTime_ = value;
  }
  /**
   * <code>int64 battery_last_use_time = 18;</code>
   */
  private void clearBatteryLastUseTime() {
    bitField0_ = (bitField0_ & ~0x00008000);
    batteryLastUseTime_ = 0L;
  }

  public static final int SPEED_TEST_LAST_USE_TIME_FIELD_NUMBER = 19;
  private long speedTestLastUseTime_;
  /**
   * <code>int64 speed_test_last_use_time = 19;</code>
   * @return Whether the speedTestLastUseTime field is set.
   */
  public boolean hasSpeedTestLastUseTime() {
    return ((bitField0_ & 0x00010000) != 0);
  }
  /**
   * <code>int64 speed_test_last_use_time = 19;</code>
   * @return The speedTestLastUseTime.
   */
  public long getSpeedTestLastUseTime() {
    return speedTestLastUseTime_;
  }
  /**
   * <code>int64 speed_test_last_use_time = 19;</code>
   * @param value The speedTestLastUseTime to set.
   */
  public final void setSpeedTestLastUseTime(long value) {
    bitField0_ |= 0x00010000;
    speedTestLastUseTime_ = value;
  }
  /**
   * <code>int64 speed_test_last_use_time = 19;</code>
   */
  private void clearSpeedTestLastUseTime() {
    bitField0_ = (bitField0_ & ~0x00010000);
    speedTestLastUseTime_ = 0L;
  }

  public static final int INSTALL_POP_LAST_PUSH_TIME_FIELD_NUMBER = 23;
  private long installPopLastPushTime_;
  /**
   * <code>int64 install_pop_last_push_time = 23;</code>
   * @return Whether the installPopLastPushTime field is set.
   */
  public boolean hasInstallPopLastPushTime() {
    return ((bitField0_ & 0x00020000) != 0);
  }
  /**
   * <code>int64 install_pop_last_push_time = 23;</code>
   * @return The installPopLastPushTime.
   */
  public long getInstallPopLastPushTime() {
    return installPopLastPushTime_;
  }
  /**
   * <code>int64 install_pop_last_push_time = 23;</code>
   * @param value The installPopLastPushTime to set.
   */
  public final void setInstallPopLastPushTime(long value) {
    bitField0_ |= 0x00020000;
    installPopLastPushTime_ = value;
  }
  /**
   * <code>int64 install_pop_last_push_time = 23;</code>
   */
  private void clearInstallPopLastPushTime() {
    bitField0_ = (bitField0_ & ~0x00020000);
    installPopLastPushTime_ = 0L;
  }

  public static final int UNINSTALL_POP_LAST_PUSH_TIME_FIELD_NUMBER = 24;
  private long uninstallPopLastPushTime_;
  /**
   * <code>int64 uninstall_pop_last_push_time = 24;</code>
   * @return Whether the uninstallPopLastPushTime field is set.
   */
  public boolean hasUninstallPopLastPushTime() {
    return ((bitField0_ & 0x00040000) != 0);
  }
  /**
   * <code>int64 uninstall_pop_last_push_time = 24;</code>
   * @return The uninstallPopLastPushTime.
   */
  public long getUninstallPopLastPushTime() {
    return uninstallPopLastPushTime_;
  }
  /**
   * <code>int64 uninstall_pop_last_push_time = 24;</code>
   * @param value The uninstallPopLastPushTime to set.
   */
  public final void setUninstallPopLastPushTime(long value) {
    bitField0_ |= 0x00040000;
    uninstallPopLastPushTime_ = value;
  }
  /**
   * <code>int64 uninstall_pop_last_push_time = 24;</code>
   */
  private void clearUninstallPopLastPushTime() {
    bitField0_ = (bitField0_ & ~0x00040000);
    uninstallPopLastPushTime_ = 0L;
  }

  public static final int CHARGING_TIME_FIELD_NUMBER = 25;
  private long chargingTime_;
  /**
   * <code>int64 charging_time = 25;</code>
   * @return Whether the chargingTime field is set.
   */
  public boolean hasChargingTime() {
    return ((bitField0_ & 0x00080000) != 0);
  }
  /**
   * <code>int64 charging_time = 25;</code>
   * @return The chargingTime.
   */
  public long getChargingTime() {
    return chargingTime_;
  }
  /**
   * <code>int64 charging_time = 25;</code>
   * @param value The chargingTime to set.
   */
  public final void setChargingTime(long value) {
    bitField0_ |= 0x00080000;
    chargingTime_ = value;
  }
  /**
   * <code>int64 charging_time = 25;</code>
   */
  private void clearChargingTime() {
    bitField0_ = (bitField0_ & ~0x00080000);
    chargingTime_ = 0L;
  }

  public static final int FUN_POP_LAST_PUSH_TYPE_FIELD_NUMBER = 26;
  private java.lang.String funPopLastPushType_;
  /**
   * <code>string fun_pop_last_push_type = 26;</code>
   * @return Whether the funPopLastPushType field is set.
   */
  public boolean hasFunPopLastPushType() {
    return ((bitField0_ & 0x00100000) != 0);
  }
  /**
   * <code>string fun_pop_last_push_type = 26;</code>
   * @return The funPopLastPushType.
   */
  public java.lang.String getFunPopLastPushType() {
    return funPopLastPushType_;
  }
  /**
   * <code>string fun_pop_last_push_type = 26;</code>
   * @return The bytes for funPopLastPushType.
   */
  public com.google.protobuf.ByteString
      getFunPopLastPushTypeBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(funPopLastPushType_);
  }
  /**
   * <code>string fun_pop_last_push_type = 26;</code>
   * @param value The funPopLastPushType to set.
   */
  public final void setFunPopLastPushType(
      java.lang.String value) {
    java.util.Objects.requireNonNull(value);
    bitField0_ |= 0x00100000;
    funPopLastPushType_ = value;
  }
  /**
   * <code>string fun_pop_last_push_type = 26;</code>
   */
  private void clearFunPopLastPushType() {
    bitField0_ = (bitField0_ & ~0x00100000);
    funPopLastPushType_ = getDefaultInstance().getFunPopLastPushType();
  }
  /**
   * <code>string fun_pop_last_push_type = 26;</code>
   * @param value The bytes for funPopLastPushType to set.
   */
  private void setFunPopLastPushTypeBytes(
      com.google.protobuf.ByteString value) {
    funPopLastPushType_ = value.toStringUtf8();
    bitField0_ |= 0x00100000;
  }

  public static final int FUN_POP_LAST_PUSH_TIME_FIELD_NUMBER = 27;
  private long funPopLastPushTime_;
  /**
   * <code>int64 fun_pop_last_push_time = 27;</code>
   * @return Whether the funPopLastPushTime field is set.
   */
  public boolean hasFunPopLastPushTime() {
    return ((bitField0_ & 0x00200000) != 0);
  }
  /**
   * <code>int64 fun_pop_last_push_time = 27;</code>
   * @return The funPopLastPushTime.
   */
  public long getFunPopLastPushTime() {
    return funPopLastPushTime_;
  }
  /**
   * <code>int64 fun_pop_last_push_time = 27;</code>
   * @param value The funPopLastPushTime to set.
   */
  public final void setFunPopLastPushTime(long value) {
    bitField0_ |= 0x00200000;
    funPopLastPushTime_ = value;
  }
  /**
   * <code>int64 fun_pop_last_push_time = 27;</code>
   */
  private void clearFunPopLastPushTime() {
    bitField0_ = (bitField0_ & ~0x00200000);
    funPopLastPushTime_ = 0L;
  }

  public static final int FUN_POP_PUSH_COUNT_FIELD_NUMBER = 28;
  private int funPopPushCount_;
  /**
   * <code>int32 fun_pop_push_count = 28;</code>
   * @return Whether the funPopPushCount field is set.
   */
  public boolean hasFunPopPushCount() {
    return ((bitField0_ & 0x00400000) != 0);
  }
  /**
   * <code>int32 fun_pop_push_count = 28;</code>
   * @return The funPopPushCount.
   */
  public int getFunPopPushCount() {
    return funPopPushCount_;
  }
  /**
   * <code>int32 fun_pop_push_count = 28;</code>
   * @param value The funPopPushCount to set.
   */
  public final void setFunPopPushCount(int value) {
    bitField0_ |= 0x00400000;
    funPopPushCount_ = value;
  }
  /**
   * <code>int32 fun_pop_push_count = 28;</code>
   */
  private void clearFunPopPushCount() {
    bitField0_ = (bitField0_ & ~0x00400000);
    funPopPushCount_ = 0;
  }

  public static final int FUN_POP_PUSH_INTERVAL_FIELD_NUMBER = 29;
  private long funPopPushInterval_;
  /**
   * <code>int64 fun_pop_push_interval = 29;</code>
   * @return Whether the funPopPushInterval field is set.
   */
  public boolean hasFunPopPushInterval() {
    return ((bitField0_ & 0x00800000) != 0);
  }
  /**
   * <code>int64 fun_pop_push_interval = 29;</code>
   * @return The funPopPushInterval.
   */
  public long getFunPopPushInterval() {
    return funPopPushInterval_;
  }
  /**
   * <code>int64 fun_pop_push_interval = 29;</code>
   * @param value The funPopPushInterval to set.
   */
  public final void setFunPopPushInterval(long value) {
    bitField0_ |= 0x00800000;
    funPopPushInterval_ = value;
  }
  /**
   * <code>int64 fun_pop_push_interval = 29;</code>
   */
  private void clearFunPopPushInterval() {
    bitField0_ = (bitField0_ & ~0x00800000);
    funPopPushInterval_ = 0L;
  }

  public static final int LONG_TIME_POP_LAST_PUSH_TIME_FIELD_NUMBER = 30;
  private long longTimePopLastPushTime_;
  /**
   * <code>int64 long_time_pop_last_push_time = 30;</code>
   * @return Whether the longTimePopLastPushTime field is set.
   */
  public boolean hasLongTimePopLastPushTime() {
    return ((bitField0_ & 0x01000000) != 0);
  }
  /**
   * <code>int64 long_time_pop_last_push_time = 30;</code>
   * @return The longTimePopLastPushTime.
   */
  public long getLongTimePopLastPushTime() {
    return longTimePopLastPushTime_;
  }
  /**
   * <code>int64 long_time_pop_last_push_time = 30;</code>
   * @param value The longTimePopLastPushTime to set.
   */
  public final void setLongTimePopLastPushTime(long value) {
    bitField0_ |= 0x01000000;
    longTimePopLastPushTime_ = value;
  }
  /**
   * <code>int64 long_time_pop_last_push_time = 30;</code>
   */
  private void clearLongTimePopLastPushTime() {
    bitField0_ = (bitField0_ & ~0x01000000);
    longTimePopLastPushTime_ = 0L;
  }

  public static final int LONG_TIME_POP_PUSH_INTERVAL_FIELD_NUMBER = 31;
  private long longTimePopPushInterval_;
  /**
   * <code>int64 long_time_pop_push_interval = 31;</code>
   * @return Whether the longTimePopPushInterval field is set.
   */
  public boolean hasLongTimePopPushInterval() {
    return ((bitField0_ & 0x02000000) != 0);
  }
  /**
   * <code>int64 long_time_pop_push_interval = 31;</code>
   * @return The longTimePopPushInterval.
   */
  public long getLongTimePopPushInterval() {
    return longTimePopPushInterval_;
  }
  /**
   * <code>int64 long_time_pop_push_interval = 31;</code>
   * @param value The longTimePopPushInterval to set.
   */
  public final void setLongTimePopPushInterval(long value) {
    bitField0_ |= 0x02000000;
    longTimePopPushInterval_ = value;
  }
  /**
   * <code>int64 long_time_pop_push_interval = 31;</code>
   */
  private void clearLongTimePopPushInterval() {
    bitField0_ = (bitField0_ & ~0x02000000);
    longTimePopPushInterval_ = 0L;
  }

  public static final int LONG_TIME_POP_PUSH_COUNT_FIELD_NUMBER = 32;
  private int longTimePopPushCount_;
  /**
   * <code>int32 long_time_pop_push_count = 32;</code>
   * @return Whether the longTimePopPushCount field is set.
   */
  public boolean hasLongTimePopPushCount() {
    return ((bitField0_ & 0x04000000) != 0);
  }
  /**
   * <code>int32 long_time_pop_push_count = 32;</code>
   * @return The longTimePopPushCount.
   */
  public int getLongTimePopPushCount() {
    return longTimePopPushCount_;
  }
  /**
   * <code>int32 long_time_pop_push_count = 32;</code>
   * @param value The longTimePopPushCount to set.
   */
  public final void setLongTimePopPushCount(int value) {
    bitField0_ |= 0x04000000;
    longTimePopPushCount_ = value;
  }
  /**
   * <code>int32 long_time_pop_push_count = 32;</code>
   */
  private void clearLongTimePopPushCount() {
    bitField0_ = (bitField0_ & ~0x04000000);
    longTimePopPushCount_ = 0;
  }

  public static final int LOCK_DATE_FIELD_NUMBER = 33;
  private int lockDate_;
  /**
   * <code>int32 lock_date = 33;</code>
   * @return Whether the lockDate field is set.
   */
  public boolean hasLockDate() {
    return ((bitField0_ & 0x08000000) != 0);
  }
  /**
   * <code>int32 lock_date = 33;</code>
   * @return The lockDate.
   */
  public int getLockDate() {
    return lockDate_;
  }
  /**
   * <code>int32 lock_date = 33;</code>
   * @param value The lockDate to set.
   */
  public final void setLockDate(int value) {
    bitField0_ |= 0x08000000;
    lockDate_ = value;
  }
  /**
   * <code>int32 lock_date = 33;</code>
   */
  private void clearLockDate() {
    bitField0_ = (bitField0_ & ~0x08000000);
    lockDate_ = 0;
  }

  public static final int FUN_POP_CLOSE_COUNT_FIELD_NUMBER = 34;
  private int funPopCloseCount_;
  /**
   * <code>int32 fun_pop_close_count = 34;</code>
   * @return Whether the funPopCloseCount field is set.
   */
  public boolean hasFunPopCloseCount() {
    return ((bitField0_ & 0x10000000) != 0);
  }
  /**
   * <code>int32 fun_pop_close_count = 34;</code>
   * @return The funPopCloseCount.
   */
  public int getFunPopCloseCount() {
    return funPopCloseCount_;
  }
  /**
   * <code>int32 fun_pop_close_count = 34;</code>
   * @param value The funPopCloseCount to set.
   */
  public final void setFunPopCloseCount(int value) {
    bitField0_ |= 0x10000000;
    funPopCloseCount_ = value;
  }
  /**
   * <code>int32 fun_pop_close_count = 34;</code>
   */
  private void clearFunPopCloseCount() {
    bitField0_ = (bitField0_ & ~0x10000000);
    funPopCloseCount_ = 0;
  }

  public static final int NEW_USER_ACTIVE_STATUS_FIELD_NUMBER = 35;
  private boolean newUserActiveStatus_;
  /**
   * <code>bool new_user_active_status = 35;</code>
   * @return Whether the newUserActiveStatus field is set.
   */
  public boolean hasNewUserActiveStatus() {
    return ((bitField0_ & 0x20000000) != 0);
  }
  /**
   * <code>bool new_user_active_status = 35;</code>
   * @return The newUserActiveStatus.
   */
  public boolean getNewUserActiveStatus() {
    return newUserActiveStatus_;
  }
  /**
   * <code>bool new_user_active_status = 35;</code>
   * @param value The newUserActiveStatus to set.
   */
  public final void setNewUserActiveStatus(boolean value) {
    bitField0_ |= 0x20000000;
    newUserActiveStatus_ = value;
  }
  /**
   * <code>bool new_user_active_status = 35;</code>
   */
  private void clearNewUserActiveStatus() {
    bitField0_ = (bitField0_ & ~0x20000000);
    newUserActiveStatus_ = false;
  }

  public static final int NOT_BLOCK_APP_LIST_FIELD_NUMBER = 36;
  private java.lang.String notBlockAppList_;
  /**
   * <code>string not_block_app_list = 36;</code>
   * @return Whether the notBlockAppList field is set.
   */
  public boolean hasNotBlockAppList() {
    return ((bitField0_ & 0x40000000) != 0);
  }
  /**
   * <code>string not_block_app_list = 36;</code>
   * @return The notBlockAppList.
   */
  public java.lang.String getNotBlockAppList() {
    return notBlockAppList_;
  }
  /**
   * <code>string not_block_app_list = 36;</code>
   * @return The bytes for notBlockAppList.
   */
  public com.google.protobuf.ByteString
      getNotBlockAppListBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(notBlockAppList_);
  }
  /**
   * <code>string not_block_app_list = 36;</code>
   * @param value The notBlockAppList to set.
   */
  public final void setNotBlockAppList(
      java.lang.String value) {
    java.util.Objects.requireNonNull(value);
    bitField0_ |= 0x40000000;
    notBlockAppList_ = value;
  }
  /**
   * <code>string not_block_app_list = 36;</code>
   */
  private void clearNotBlockAppList() {
    bitField0_ = (bitField0_ & ~0x40000000);
    notBlockAppList_ = getDefaultInstance().getNotBlockAppList();
  }
  /**
   * <code>string not_block_app_list = 36;</code>
   * @param value The bytes for notBlockAppList to set.
   */
  private void setNotBlockAppListBytes(
      com.google.protobuf.ByteString value) {
    notBlockAppList_ = value.toStringUtf8();
    bitField0_ |= 0x40000000;
  }

  public static final int AD_NO_REQUEST_TIME_FIELD_NUMBER = 37;
  private long adNoRequestTime_;
  /**
   * <code>int64 ad_no_request_time = 37;</code>
   * @return Whether the adNoRequestTime field is set.
   */
  public boolean hasAdNoRequestTime() {
    return ((bitField0_ & 0x80000000) != 0);
  }
  /**
   * <code>int64 ad_no_request_time = 37;</code>
   * @return The adNoRequestTime.
   */
  public long getAdNoRequestTime() {
    return adNoRequestTime_;
  }
  /**
   * <code>int64 ad_no_request_time = 37;</code>
   * @param value The adNoRequestTime to set.
   */
  private void setAdNoRequestTime(long value) {
    bitField0_ |= 0x80000000;
    adNoRequestTime_ = value;
  }
  /**
   * <code>int64 ad_no_request_time = 37;</code>
   */
  private void clearAdNoRequestTime() {
    bitField0_ = (bitField0_ & ~0x80000000);
    adNoRequestTime_ = 0L;
  }

  public static final int LOW_BATTERY_STATUS_STAGE_ONE_FIELD_NUMBER = 38;
  private boolean lowBatteryStatusStageOne_;
  /**
   * <code>bool low_battery_status_stage_one = 38;</code>
   * @return Whether the lowBatteryStatusStageOne field is set.
   */
  public boolean hasLowBatteryStatusStageOne() {
    return ((bitField1_ & 0x00000001) != 0);
  }
  /**
   * <code>bool low_battery_status_stage_one = 38;</code>
   * @return The lowBatteryStatusStageOne.
   */
  public boolean getLowBatteryStatusStageOne() {
    return lowBatteryStatusStageOne_;
  }
  /**
   * <code>bool low_battery_status_stage_one = 38;</code>
   * @param value The lowBatteryStatusStageOne to set.
   */
  public final void setLowBatteryStatusStageOne(boolean value) {
    bitField1_ |= 0x00000001;
    lowBatteryStatusStageOne_ = value;
  }
  /**
   * <code>bool low_battery_status_stage_one = 38;</code>
   */
  private void clearLowBatteryStatusStageOne() {
    bitField1_ = (bitField1_ & ~0x00000001);
    lowBatteryStatusStageOne_ = false;
  }

  public static final int LOW_BATTERY_STATUS_STAGE_TWO_FIELD_NUMBER = 39;
  private boolean lowBatteryStatusStageTwo_;
  /**
   * <code>bool low_battery_status_stage_two = 39;</code>
   * @return Whether the lowBatteryStatusStageTwo field is set.
   */
  public boolean hasLowBatteryStatusStageTwo() {
    return ((bitField1_ & 0x00000002) != 0);
  }
  /**
   * <code>bool low_battery_status_stage_two = 39;</code>
   * @return The lowBatteryStatusStageTwo.
   */
  public boolean getLowBatteryStatusStageTwo() {
    return lowBatteryStatusStageTwo_;
  }
  /**
   * <code>bool low_battery_status_stage_two = 39;</code>
   * @param value The lowBatteryStatusStageTwo to set.
   */
  public final void setLowBatteryStatusStageTwo(boolean value) {
    bitField1_ |= 0x00000002;
    lowBatteryStatusStageTwo_ = value;
  }
  /**
   * <code>bool low_battery_status_stage_two = 39;</code>
   */
  private void clearLowBatteryStatusStageTwo() {
    bitField1_ = (bitField1_ & ~0x00000002);
    lowBatteryStatusStageTwo_ = false;
  }

  public static final int APP_INSTALL_TIME_FIELD_NUMBER = 40;
  private long appInstallTime_;
  /**
   * <code>int64 app_install_time = 40;</code>
   * @return Whether the appInstallTime field is set.
   */
  public boolean hasAppInstallTime() {
    return ((bitField1_ & 0x00000004) != 0);
  }
  /**
   * <code>int64 app_install_time = 40;</code>
   * @return The appInstallTime.
   */
  public long getAppInstallTime() {
    return appInstallTime_;
  }
  /**
   * <code>int64 app_install_time = 40;</code>
   * @param value The appInstallTime to set.
   */
  public final void setAppInstallTime(long value) {
    bitField1_ |= 0x00000004;
    appInstallTime_ = value;
  }
  /**
   * <code>int64 app_install_time = 40;</code>
   */
  private void clearAppInstallTime() {
    bitField1_ = (bitField1_ & ~0x00000004);
    appInstallTime_ = 0L;
  }

  public static final int LONG_TIME_STATUS_FIELD_NUMBER = 41;
  private boolean longTimeStatus_;
  /**
   * <code>bool long_time_status = 41;</code>
   * @return Whether the longTimeStatus field is set.
   */
  public boolean hasLongTimeStatus() {
    return ((bitField1_ & 0x00000008) != 0);
  }
  /**
   * <code>bool long_time_status = 41;</code>
   * @return The longTimeStatus.
   */
  public boolean getLongTimeStatus() {
    return longTimeStatus_;
  }
  /**
   * <code>bool long_time_status = 41;</code>
   * @param value The longTimeStatus to set.
   */
  public final void setLongTimeStatus(boolean value) {
    bitField1_ |= 0x00000008;
    longTimeStatus_ = value;
  }
  /**
   * <code>bool long_time_status = 41;</code>
   */
  private void clearLongTimeStatus() {
    bitField1_ = (bitField1_ & ~0x00000008);
    longTimeStatus_ = false;
  }

  public static final int NO_REQUEST_TIME_FIELD_NUMBER = 42;
  private long noRequestTime_;
  /**
   * <code>int64 no_request_time = 42;</code>
   * @return Whether the noRequestTime field is set.
   */
  public boolean hasNoRequestTime() {
    return ((bitField1_ & 0x00000010) != 0);
  }
  /**
   * <code>int64 no_request_time = 42;</code>
   * @return The noRequestTime.
   */
  public long getNoRequestTime() {
    return noRequestTime_;
  }
  /**
   * <code>int64 no_request_time = 42;</code>
   * @param value The noRequestTime to set.
   */
  public final void setNoRequestTime(long value) {
    bitField1_ |= 0x00000010;
    noRequestTime_ = value;
  }
  /**
   * <code>int64 no_request_time = 42;</code>
   */
  private void clearNoRequestTime() {
    bitField1_ = (bitField1_ & ~0x00000010);
    noRequestTime_ = 0L;
  }

  public static final int USER_ID_FIELD_NUMBER = 43;
  private java.lang.String userId_;
  /**
   * <code>string user_id = 43;</code>
   * @return Whether the userId field is set.
   */
  public boolean hasUserId() {
    return ((bitField1_ & 0x00000020) != 0);
  }
  /**
   * <code>string user_id = 43;</code>
   * @return The userId.
   */
  public java.lang.String getUserId() {
    return userId_;
  }
  /**
   * <code>string user_id = 43;</code>
   * @return The bytes for userId.
   */
  public com.google.protobuf.ByteString
      getUserIdBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(userId_);
  }
  /**
   * <code>string user_id = 43;</code>
   * @param value The userId to set.
   */
  public final void setUserId(
      java.lang.String value) {
    java.util.Objects.requireNonNull(value);
    bitField1_ |= 0x00000020;
    userId_ = value;
  }
  /**
   * <code>string user_id = 43;</code>
   */
  private void clearUserId() {
    bitField1_ = (bitField1_ & ~0x00000020);
    userId_ = getDefaultInstance().getUserId();
  }
  /**
   * <code>string user_id = 43;</code>
   * @param value The bytes for userId to set.
   */
  private void setUserIdBytes(
      com.google.protobuf.ByteString value) {
    userId_ = value.toStringUtf8();
    bitField1_ |= 0x00000020;
  }

  public static final int AD_LIMIT_FIELD_NUMBER = 44;
  private int adLimit_;
  /**
   * <code>int32 ad_limit = 44;</code>
   * @return Whether the adLimit field is set.
   */
  public boolean hasAdLimit() {
    return ((bitField1_ & 0x00000040) != 0);
  }
  /**
   * <code>int32 ad_limit = 44;</code>
   * @return The adLimit.
   */
  public int getAdLimit() {
    return adLimit_;
  }
  /**
   * <code>int32 ad_limit = 44;</code>
   * @param value The adLimit to set.
   */
  public final void setAdLimit(int value) {
    bitField1_ |= 0x00000040;
    adLimit_ = value;
  }
  /**
   * <code>int32 ad_limit = 44;</code>
   */
  private void clearAdLimit() {
    bitField1_ = (bitField1_ & ~0x00000040);
    adLimit_ = 0;
  }

  public static final int GAID_FIELD_NUMBER = 45;
  private java.lang.String gaid_;
  /**
   * <code>string gaid = 45;</code>
   * @return Whether the gaid field is set.
   */
  public boolean hasGaid() {
    return ((bitField1_ & 0x00000080) != 0);
  }
  /**
   * <code>string gaid = 45;</code>
   * @return The gaid.
   */
  public java.lang.String getGaid() {
    return gaid_;
  }
  /**
   * <code>string gaid = 45;</code>
   * @return The bytes for gaid.
   */
  public com.google.protobuf.ByteString
      getGaidBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(gaid_);
  }
  /**
   * <code>string gaid = 45;</code>
   * @param value The gaid to set.
   */
  public final void setGaid(
      java.lang.String value) {
    java.util.Objects.requireNonNull(value);
    bitField1_ |= 0x00000080;
    gaid_ = value;
  }
  /**
   * <code>string gaid = 45;</code>
   */
  private void clearGaid() {
    bitField1_ = (bitField1_ & ~0x00000080);
    gaid_ = getDefaultInstance().getGaid();
  }
  /**
   * <code>string gaid = 45;</code>
   * @param value The bytes for gaid to set.
   */
  private void setGaidBytes(
      com.google.protobuf.ByteString value) {
    gaid_ = value.toStringUtf8();
    bitField1_ |= 0x00000080;
  }

  public static final int SRC_FIELD_NUMBER = 46;
  private java.lang.String src_;
  /**
   * <code>string src = 46;</code>
   * @return Whether the src field is set.
   */
  public boolean hasSrc() {
    return ((bitField1_ & 0x00000100) != 0);
  }
  /**
   * <code>string src = 46;</code>
   * @return The src.
   */
  public java.lang.String getSrc() {
    return src_;
  }
  /**
   * <code>string src = 46;</code>
   * @return The bytes for src.
   */
  public com.google.protobuf.ByteString
      getSrcBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(src_);
  }
  /**
   * <code>string src = 46;</code>
   * @param value The src to set.
   */
  public final void setSrc(
      java.lang.String value) {
    java.util.Objects.requireNonNull(value);
    bitField1_ |= 0x00000100;
    src_ = value;
  }
  /**
   * <code>string src = 46;</code>
   */
  private void clearSrc() {
    bitField1_ = (bitField1_ & ~0x00000100);
    src_ = getDefaultInstance().getSrc();
  }
  /**
   * <code>string src = 46;</code>
   * @param value The bytes for src to set.
   */
  private void setSrcBytes(
      com.google.protobuf.ByteString value) {
    src_ = value.toStringUtf8();
    bitField1_ |= 0x00000100;
  }

  public static final int SUB_SRC_FIELD_NUMBER = 47;
  private java.lang.String subSrc_;
  /**
   * <code>string sub_src = 47;</code>
   * @return Whether the subSrc field is set.
   */
  public boolean hasSubSrc() {
    return ((bitField1_ & 0x00000200) != 0);
  }
  /**
   * <code>string sub_src = 47;</code>
   * @return The subSrc.
   */
  public java.lang.String getSubSrc() {
    return subSrc_;
  }
  /**
   * <code>string sub_src = 47;</code>
   * @return The bytes for subSrc.
   */
  public com.google.protobuf.ByteString
      getSubSrcBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(subSrc_);
  }
  /**
   * <code>string sub_src = 47;</code>
   * @param value The subSrc to set.
   */
  public final void setSubSrc(
      java.lang.String value) {
    java.util.Objects.requireNonNull(value);
    bitField1_ |= 0x00000200;
    subSrc_ = value;
  }
  /**
   * <code>string sub_src = 47;</code>
   */
  private void clearSubSrc() {
    bitField1_ = (bitField1_ & ~0x00000200);
    subSrc_ = getDefaultInstance().getSubSrc();
  }
  /**
   * <code>string sub_src = 47;</code>
   * @param value The bytes for subSrc to set.
   */
  private void setSubSrcBytes(
      com.google.protobuf.ByteString value) {
    subSrc_ = value.toStringUtf8();
    bitField1_ |= 0x00000200;
  }

  public static final int NEW_INSTALL_STATUS_FIELD_NUMBER = 48;
  private boolean newInstallStatus_;
  /**
   * <code>bool new_install_status = 48;</code>
   * @return Whether the newInstallStatus field is set.
   */
  public boolean hasNewInstallStatus() {
    return ((bitField1_ & 0x00000400) != 0);
  }
  /**
   * <code>bool new_install_status = 48;</code>
   * @return The newInstallStatus.
   */
  public boolean getNewInstallStatus() {
    return newInstallStatus_;
  }
  /**
   * <code>bool new_install_status = 48;</code>
   * @param value The newInstallStatus to set.
   */
  public final void setNewInstallStatus(boolean value) {
    bitField1_ |= 0x00000400;
    newInstallStatus_ = value;
  }
  /**
   * <code>bool new_install_status = 48;</code>
   */
  private void clearNewInstallStatus() {
    bitField1_ = (bitField1_ & ~0x00000400);
    newInstallStatus_ = false;
  }

  public static final int GP_ATTR_STATUS_FIELD_NUMBER = 49;
  private boolean gpAttrStatus_;
  /**
   * <code>bool gp_attr_status = 49;</code>
   * @return Whether the gpAttrStatus field is set.
   */
  public boolean hasGpAttrStatus() {
    return ((bitField1_ & 0x00000800) != 0);
  }
  /**
   * <code>bool gp_attr_status = 49;</code>
   * @return The gpAttrStatus.
   */
  public boolean getGpAttrStatus() {
    return gpAttrStatus_;
  }
  /**
   * <code>bool gp_attr_status = 49;</code>
   * @param value The gpAttrStatus to set.
   */
  public final void setGpAttrStatus(boolean value) {
    bitField1_ |= 0x00000800;
    gpAttrStatus_ = value;
  }
  /**
   * <code>bool gp_attr_status = 49;</code>
   */
  private void clearGpAttrStatus() {
    bitField1_ = (bitField1_ & ~0x00000800);
    gpAttrStatus_ = false;
  }

  public static final int FB_ATTR_STATUS_FIELD_NUMBER = 50;
  private boolean fbAttrStatus_;
  /**
   * <code>bool fb_attr_status = 50;</code>
   * @return Whether the fbAttrStatus field is set.
   */
  public boolean hasFbAttrStatus() {
    return ((bitField1_ & 0x00001000) != 0);
  }
  /**
   * <code>bool fb_attr_status = 50;</code>
   * @return The fbAttrStatus.
   */
  public boolean getFbAttrStatus() {
    return fbAttrStatus_;
  }
  /**
   * <code>bool fb_attr_status = 50;</code>
   * @param value The fbAttrStatus to set.
   */
  public final void setFbAttrStatus(boolean value) {
    bitField1_ |= 0x00001000;
    fbAttrStatus_ = value;
  }
  /**
   * <code>bool fb_attr_status = 50;</code>
   */
  private void clearFbAttrStatus() {
    bitField1_ = (bitField1_ & ~0x00001000);
    fbAttrStatus_ = false;
  }

  public static final int ACCU_FIELD_NUMBER = 51;
  private float accu_;
  /**
   * <code>float accu = 51;</code>
   * @return Whether the accu field is set.
   */
  public boolean hasAccu() {
    return ((bitField1_ & 0x00002000) != 0);
  }
  /**
   * <code>float accu = 51;</code>
   * @return The accu.
   */
  public float getAccu() {
    return accu_;
  }
  /**
   * <code>float accu = 51;</code>
   * @param value The accu to set.
   */
  private void setAccu(float value) {
    bitField1_ |= 0x00002000;
    accu_ = value;
  }
  /**
   * <code>float accu = 51;</code>
   */
  public final void clearAccu() {
    bitField1_ = (bitField1_ & ~0x00002000);
    accu_ = 0F;
  }

  public static final int LIMIT_CONFIG_FIELD_NUMBER = 52;
  public static final class LimitConfigDefaults {
    public static final MapEntryLite<
        java.lang.String, java.lang.Integer> limitConfigDefaultEntry =
            MapEntryLite.newDefaultInstance(
                com.google.protobuf.WireFormat.FieldType.STRING,
                "",
                com.google.protobuf.WireFormat.FieldType.INT32,
                0);
  }
  private com.google.protobuf.MapFieldLite<
      java.lang.String, java.lang.Integer> limitConfig_ =
      com.google.protobuf.MapFieldLite.emptyMapField();
  private com.google.protobuf.MapFieldLite<String, Integer>
  internalGetLimitConfig() {
    return limitConfig_;
  }
  private com.google.protobuf.MapFieldLite<String, Integer>
  internalGetMutableLimitConfig() {
    if (!limitConfig_.isMutable()) {
      limitConfig_ = limitConfig_.mutableCopy();
    }
    return limitConfig_;
  }
  /**
   * <code>map&lt;string, int32&gt; limit_config = 52;</code>
   */
  public int getLimitConfigCount() {
    return internalGetLimitConfig().size();
  }
  /**
   * <code>map&lt;string, int32&gt; limit_config = 52;</code>
   */
  public boolean containsLimitConfig(
      java.lang.String key) {
    java.util.Objects.requireNonNull(key);
    return internalGetLimitConfig().containsKey(key);
  }
  /**
   * Use {@link #getLimitConfigMap()} instead.
   */
  @java.lang.Deprecated
  public java.util.Map<java.lang.String, java.lang.Integer> getLimitConfig() {
    return getLimitConfigMap();
  }
  /**
   * <code>map&lt;string, int32&gt; limit_config = 52;</code>
   */
  public java.util.Map<java.lang.String, java.lang.Integer> getLimitConfigMap() {
    return java.util.Collections.unmodifiableMap(
        internalGetLimitConfig());
  }
  /**
   * <code>map&lt;string, int32&gt; limit_config = 52;</code>
   */
  public int getLimitConfigOrDefault(
      java.lang.String key,
      int defaultValue) {
    java.util.Objects.requireNonNull(key);
    com.google.protobuf.MapFieldLite<java.lang.String, java.lang.Integer> map =
        internalGetLimitConfig();
    return map.containsKey(key) ? map.get(key) : defaultValue;
  }
  /**
   * <code>map&lt;string, int32&gt; limit_config = 52;</code>
   */
  public int getLimitConfigOrThrow(
      java.lang.String key) {
    java.util.Objects.requireNonNull(key);
    com.google.protobuf.MapFieldLite<java.lang.String, java.lang.Integer> map =
        internalGetLimitConfig();
    if (!map.containsKey(key)) {
      throw new java.lang.IllegalArgumentException();
    }
    return map.get(key);
  }
  public final Map<String, Integer> getMutableLimitConfigMap() {
    return internalGetMutableLimitConfig();
  }

  public static final int LIMIT_DATE_FIELD_NUMBER = 53;
  private int limitDate_;
  /**
   * <code>int32 limit_date = 53;</code>
   * @return Whether the limitDate field is set.
   */
  public boolean hasLimitDate() {
    return ((bitField1_ & 0x00004000) != 0);
  }
  /**
   * <code>int32 limit_date = 53;</code>
   * @return The limitDate.
   */
  public int getLimitDate() {
    return limitDate_;
  }
  /**
   * <code>int32 limit_date = 53;</code>
   * @param value The limitDate to set.
   */
  public final void setLimitDate(int value) {
    bitField1_ |= 0x00004000;
    limitDate_ = value;
  }
  /**
   * <code>int32 limit_date = 53;</code>
   */
  private void clearLimitDate() {
    bitField1_ = (bitField1_ & ~0x00004000);
    limitDate_ = 0;
  }

  public static final int FIREBASE_FETCH_TIME_FIELD_NUMBER = 54;
  private long firebaseFetchTime_;
  /**
   * <code>int64 firebase_fetch_time = 54;</code>
   * @return Whether the firebaseFetchTime field is set.
   */
  public boolean hasFirebaseFetchTime() {
    return ((bitField1_ & 0x00008000) != 0);
  }
  /**
   * <code>int64 firebase_fetch_time = 54;</code>
   * @return The firebaseFetchTime.
   */
  public long getFirebaseFetchTime() {
    return firebaseFetchTime_;
  }
  /**
   * <code>int64 firebase_fetch_time = 54;</code>
   * @param value The firebaseFetchTime to set.
   */
  public final void setFirebaseFetchTime(long value) {
    bitField1_ |= 0x00008000;
    firebaseFetchTime_ = value;
  }
  /**
   * <code>int64 firebase_fetch_time = 54;</code>
   */
  private void clearFirebaseFetchTime() {
    bitField1_ = (bitField1_ & ~0x00008000);
    firebaseFetchTime_ = 0L;
  }

  public static final int SPEAKER_LAST_USE_TIME_FIELD_NUMBER = 55;
  private long speakerLastUseTime_;
  /**
   * <code>int64 speaker_last_use_time = 55;</code>
   * @return Whether the speakerLastUseTime field is set.
   */
  public boolean hasSpeakerLastUseTime() {
    return ((bitField1_ & 0x00010000) != 0);
  }
  /**
   * <code>int64 speaker_last_use_time = 55;</code>
   * @return The speakerLastUseTime.
   */
  public long getSpeakerLastUseTime() {
    return speakerLastUseTime_;
  }
  /**
   * <code>int64 speaker_last_use_time = 55;</code>
   * @param value The speakerLastUseTime to set.
   */
  public final void setSpeakerLastUseTime(long value) {
    bitField1_ |= 0x00010000;
    speakerLastUseTime_ = value;
  }
  /**
   * <code>int64 speaker_last_use_time = 55;</code>
   */
  private void clearSpeakerLastUseTime() {
    bitField1_ = (bitField1_ & ~0x00010000);
    speakerLastUseTime_ = 0L;
  }

  public static final int COMPRESS_LAST_USE_TIME_FIELD_NUMBER = 56;
  private long compressLastUseTime_;
  /**
   * <code>int64 compress_last_use_time = 56;</code>
   * @return Whether the compressLastUseTime field is set.
   */
  public boolean hasCompressLastUseTime() {
    return ((bitField1_ & 0x00020000) != 0);
  }
  /**
   * <code>int64 compress_last_use_time = 56;</code>
   * @return The compressLastUseTime.
   */
  public long getCompressLastUseTime() {
    return compressLastUseTime_;
  }
  /**
   * <code>int64 compress_last_use_time = 56;</code>
   * @param value The compressLastUseTime to set.
   */
  public final void setCompressLastUseTime(long value) {
    bitField1_ |= 0x00020000;
    compressLastUseTime_ = value;
  }
  /**
   * <code>int64 compress_last_use_time = 56;</code>
   */
  private void clearCompressLastUseTime() {
    bitField1_ = (bitField1_ & ~0x00020000);
    compressLastUseTime_ = 0L;
  }

  public static final int PHOTO_SORT_BY_FIELD_NUMBER = 57;
  private int photoSortBy_;
  /**
   * <code>int32 photo_sort_by = 57;</code>
   * @return Whether the photoSortBy field is set.
   */
  public boolean hasPhotoSortBy() {
    return ((bitField1_ & 0x00040000) != 0);
  }
  /**
   * <code>int32 photo_sort_by = 57;</code>
   * @return The photoSortBy.
   */
  public int getPhotoSortBy() {
    return photoSortBy_;
  }
  /**
   * <code>int32 photo_sort_by = 57;</code>
   * @param value The photoSortBy to set.
   */
  public final void setPhotoSortBy(int value) {
    bitField1_ |= 0x00040000;
    photoSortBy_ = value;
  }
  /**
   * <code>int32 photo_sort_by = 57;</code>
   */
  private void clearPhotoSortBy() {
    bitField1_ = (bitField1_ & ~0x00040000);
    photoSortBy_ = 0;
  }

  public static final int LARGE_FILE_REMINDER_STATUS_FIELD_NUMBER = 58;
  private boolean largeFileReminderStatus_ = true;
  /**
   * <code>bool large_file_reminder_status = 58;</code>
   * @return Whether the largeFileReminderStatus field is set.
   */
  public boolean hasLargeFileReminderStatus() {
    return ((bitField1_ & 0x00080000) != 0);
  }
  /**
   * <code>bool large_file_reminder_status = 58;</code>
   * @return The largeFileReminderStatus.
   */
  public boolean getLargeFileReminderStatus() {
    return largeFileReminderStatus_;
  }
  /**
   * <code>bool large_file_reminder_status = 58;</code>
   * @param value The largeFileReminderStatus to set.
   */
  public final void setLargeFileReminderStatus(boolean value) {
    bitField1_ |= 0x00080000;
    largeFileReminderStatus_ = value;
  }
  /**
   * <code>bool large_file_reminder_status = 58;</code>
   */
  private void clearLargeFileReminderStatus() {
    bitField1_ = (bitField1_ & ~0x00080000);
    largeFileReminderStatus_ = true;
  }

  public static final int SPEAKER_CLEANER_REMINDER_STATUS_FIELD_NUMBER = 59;
  private boolean speakerCleanerReminderStatus_ = true;
  /**
   * <code>bool speaker_cleaner_reminder_status = 59;</code>
   * @return Whether the speakerCleanerReminderStatus field is set.
   */
  public boolean hasSpeakerCleanerReminderStatus() {
    return ((bitField1_ & 0x00100000) != 0);
  }
  /**
   * <code>bool speaker_cleaner_reminder_status = 59;</code>
   * @return The speakerCleanerReminderStatus.
   */
  public boolean getSpeakerCleanerReminderStatus() {
    return speakerCleanerReminderStatus_;
  }
  /**
   * <code>bool speaker_cleaner_reminder_status = 59;</code>
   * @param value The speakerCleanerReminderStatus to set.
   */
  public final void setSpeakerCleanerReminderStatus(boolean value) {
    bitField1_ |= 0x00100000;
    speakerCleanerReminderStatus_ = value;
  }
  /**
   * <code>bool speaker_cleaner_reminder_status = 59;</code>
   */
  private void clearSpeakerCleanerReminderStatus() {
    bitField1_ = (bitField1_ & ~0x00100000);
    speakerCleanerReminderStatus_ = true;
  }

  public static final int PHOTO_COMPRESS_REMINDER_STATUS_FIELD_NUMBER = 60;
  private boolean photoCompressReminderStatus_ = true;
  /**
   * <code>bool photo_compress_reminder_status = 60;</code>
   * @return Whether the photoCompressReminderStatus field is set.
   */
  public boolean hasPhotoCompressReminderStatus() {
    return ((bitField1_ & 0x00200000) != 0);
  }
  /**
   * <code>bool photo_compress_reminder_status = 60;</code>
   * @return The photoCompressReminderStatus.
   */
  public boolean getPhotoCompressReminderStatus() {
    return photoCompressReminderStatus_;
  }
  /**
   * <code>bool photo_compress_reminder_status = 60;</code>
   * @param value The photoCompressReminderStatus to set.
   */
  public final void setPhotoCompressReminderStatus(boolean value) {
    bitField1_ |= 0x00200000;
    photoCompressReminderStatus_ = value;
  }
  /**
   * <code>bool photo_compress_reminder_status = 60;</code>
   */
  private void clearPhotoCompressReminderStatus() {
    bitField1_ = (bitField1_ & ~0x00200000);
    photoCompressReminderStatus_ = true;
  }

  public static final int REACH_VIRUS_STATUS_FIELD_NUMBER = 61;
  private boolean reachVirusStatus_;
  /**
   * <code>bool reach_virus_status = 61;</code>
   * @return Whether the reachVirusStatus field is set.
   */
  public boolean hasReachVirusStatus() {
    return ((bitField1_ & 0x00400000) != 0);
  }
  /**
   * <code>bool reach_virus_status = 61;</code>
   * @return The reachVirusStatus.
   */
  public boolean getReachVirusStatus() {
    return reachVirusStatus_;
  }
  /**
   * <code>bool reach_virus_status = 61;</code>
   * @param value The reachVirusStatus to set.
   */
  public final void setReachVirusStatus(boolean value) {
    bitField1_ |= 0x00400000;
    reachVirusStatus_ = value;
  }
  /**
   * <code>bool reach_virus_status = 61;</code>
   */
  private void clearReachVirusStatus() {
    bitField1_ = (bitField1_ & ~0x00400000);
    reachVirusStatus_ = false;
  }

  public static final int VIRUS_SCAN_COUNT_FIELD_NUMBER = 62;
  private int virusScanCount_;
  /**
   * <code>int32 virus_scan_count = 62;</code>
   * @return Whether the virusScanCount field is set.
   */
  public boolean hasVirusScanCount() {
    return ((bitField1_ & 0x00800000) != 0);
  }
  /**
   * <code>int32 virus_scan_count = 62;</code>
   * @return The virusScanCount.
   */
  public int getVirusScanCount() {
    return virusScanCount_;
  }
  /**
   * <code>int32 virus_scan_count = 62;</code>
   * @param value The virusScanCount to set.
   */
  public final void setVirusScanCount(int value) {
    bitField1_ |= 0x00800000;
    virusScanCount_ = value;
  }
  /**
   * <code>int32 virus_scan_count = 62;</code>
   */
  private void clearVirusScanCount() {
    bitField1_ = (bitField1_ & ~0x00800000);
    virusScanCount_ = 0;
  }

  public static final int VIRUS_SCAN_DATE_FIELD_NUMBER = 63;
  private int virusScanDate_;
  /**
   * <code>int32 virus_scan_date = 63;</code>
   * @return Whether the virusScanDate field is set.
   */
  public boolean hasVirusScanDate() {
    return ((bitField1_ & 0x01000000) != 0);
  }
  /**
   * <code>int32 virus_scan_date = 63;</code>
   * @return The virusScanDate.
   */
  public int getVirusScanDate() {
    return virusScanDate_;
  }
  /**
   * <code>int32 virus_scan_date = 63;</code>
   * @param value The virusScanDate to set.
   */
  public final void setVirusScanDate(int value) {
    bitField1_ |= 0x01000000;
    virusScanDate_ = value;
  }
  /**
   * <code>int32 virus_scan_date = 63;</code>
   */
  private void clearVirusScanDate() {
    bitField1_ = (bitField1_ & ~0x01000000);
    virusScanDate_ = 0;
  }

  public static final int SECURITY_REMINDER_STATUS_FIELD_NUMBER = 64;
  private boolean securityReminderStatus_ = true;
  /**
   * <code>bool security_reminder_status = 64;</code>
   * @return Whether the securityReminderStatus field is set.
   */
  public boolean hasSecurityReminderStatus() {
    return ((bitField1_ & 0x02000000) != 0);
  }
  /**
   * <code>bool security_reminder_status = 64;</code>
   * @return The securityReminderStatus.
   */
  public boolean getSecurityReminderStatus() {
    return securityReminderStatus_;
  }
  /**
   * <code>bool security_reminder_status = 64;</code>
   * @param value The securityReminderStatus to set.
   */
  public final void setSecurityReminderStatus(boolean value) {
    bitField1_ |= 0x02000000;
    securityReminderStatus_ = value;
  }
  /**
   * <code>bool security_reminder_status = 64;</code>
   */
  private void clearSecurityReminderStatus() {
    bitField1_ = (bitField1_ & ~0x02000000);
    securityReminderStatus_ = true;
  }

  public static final int APP_LAST_PUSH_TIME_FIELD_NUMBER = 65;
  private long appLastPushTime_;
  /**
   * <code>int64 app_last_push_time = 65;</code>
   * @return Whether the appLastPushTime field is set.
   */
  public boolean hasAppLastPushTime() {
    return ((bitField1_ & 0x04000000) != 0);
  }
  /**
   * <code>int64 app_last_push_time = 65;</code>
   * @return The appLastPushTime.
   */
  public long getAppLastPushTime() {
    return appLastPushTime_;
  }
  /**
   * <code>int64 app_last_push_time = 65;</code>
   * @param value The appLastPushTime to set.
   */
  public final void setAppLastPushTime(long value) {
    bitField1_ |= 0x04000000;
    appLastPushTime_ = value;
  }
  /**
   * <code>int64 app_last_push_time = 65;</code>
   */
  private void clearAppLastPushTime() {
    bitField1_ = (bitField1_ & ~0x04000000);
    appLastPushTime_ = 0L;
  }

  public static final int APP_PUSH_COUNT_FIELD_NUMBER = 66;
  private int appPushCount_;
  /**
   * <code>int32 app_push_count = 66;</code>
   * @return Whether the appPushCount field is set.
   */
  public boolean hasAppPushCount() {
    return ((bitField1_ & 0x08000000) != 0);
  }
  /**
   * <code>int32 app_push_count = 66;</code>
   * @return The appPushCount.
   */
  public int getAppPushCount() {
    return appPushCount_;
  }
  /**
   * <code>int32 app_push_count = 66;</code>
   * @param value The appPushCount to set.
   */
  public final void setAppPushCount(int value) {
    bitField1_ |= 0x08000000;
    appPushCount_ = value;
  }
  /**
   * <code>int32 app_push_count = 66;</code>
   */
  private void clearAppPushCount() {
    bitField1_ = (bitField1_ & ~0x08000000);
    appPushCount_ = 0;
  }

  public static final int CHARGE_LAST_PUSH_TIME_FIELD_NUMBER = 67;
  private long chargeLastPushTime_;
  /**
   * <code>int64 charge_last_push_time = 67;</code>
   * @return Whether the chargeLastPushTime field is set.
   */
  public boolean hasChargeLastPushTime() {
    return ((bitField1_ & 0x10000000) != 0);
  }
  /**
   * <code>int64 charge_last_push_time = 67;</code>
   * @return The chargeLastPushTime.
   */
  public long getChargeLastPushTime() {
    return chargeLastPushTime_;
  }
  /**
   * <code>int64 charge_last_push_time = 67;</code>
   * @param value The chargeLastPushTime to set.
   */
  public final void setChargeLastPushTime(long value) {
    bitField1_ |= 0x10000000;
    chargeLastPushTime_ = value;
  }
  /**
   * <code>int64 charge_last_push_time = 67;</code>
   */
  private void clearChargeLastPushTime() {
    bitField1_ = (bitField1_ & ~0x10000000);
    chargeLastPushTime_ = 0L;
  }

  public static final int CHARGE_PUSH_COUNT_FIELD_NUMBER = 68;
  private int chargePushCount_;
  /**
   * <code>int32 charge_push_count = 68;</code>
   * @return Whether the chargePushCount field is set.
   */
  public boolean hasChargePushCount() {
    return ((bitField1_ & 0x20000000) != 0);
  }
  /**
   * <code>int32 charge_push_count = 68;</code>
   * @return The chargePushCount.
   */
  public int getChargePushCount() {
    return chargePushCount_;
  }
  /**
   * <code>int32 charge_push_count = 68;</code>
   * @param value The chargePushCount to set.
   */
  public final void setChargePushCount(int value) {
    bitField1_ |= 0x20000000;
    chargePushCount_ = value;
  }
  /**
   * <code>int32 charge_push_count = 68;</code>
   */
  private void clearChargePushCount() {
    bitField1_ = (bitField1_ & ~0x20000000);
    chargePushCount_ = 0;
  }

  public static final int NEW_ACCU_FIELD_NUMBER = 69;
  private double newAccu_;
  /**
   * <code>double new_accu = 69;</code>
   * @return Whether the newAccu field is set.
   */
  public boolean hasNewAccu() {
    return ((bitField1_ & 0x40000000) != 0);
  }
  /**
   * <code>double new_accu = 69;</code>
   * @return The newAccu.
   */
  public double getNewAccu() {
    return newAccu_;
  }
  /**
   * <code>double new_accu = 69;</code>
   * @param value The newAccu to set.
   */
  public final void setNewAccu(double value) {
    bitField1_ |= 0x40000000;
    newAccu_ = value;
  }
  /**
   * <code>double new_accu = 69;</code>
   */
  public final void clearNewAccu() {
    bitField1_ = (bitField1_ & ~0x40000000);
    newAccu_ = 0D;
  }

  public static final int NOTIFY_GUIDE_TIME_FIELD_NUMBER = 71;
  private long notifyGuideTime_;
  /**
   * <code>int64 notify_guide_time = 71;</code>
   * @return Whether the notifyGuideTime field is set.
   */
  public boolean hasNotifyGuideTime() {
    return ((bitField1_ & 0x80000000) != 0);
  }
  /**
   * <code>int64 notify_guide_time = 71;</code>
   * @return The notifyGuideTime.
   */
  public long getNotifyGuideTime() {
    return notifyGuideTime_;
  }
  /**
   * <code>int64 notify_guide_time = 71;</code>
   * @param value The notifyGuideTime to set.
   */
  private void setNotifyGuideTime(long value) {
    bitField1_ |= 0x80000000;
    notifyGuideTime_ = value;
  }
  /**
   * <code>int64 notify_guide_time = 71;</code>
   */
  private void clearNotifyGuideTime() {
    bitField1_ = (bitField1_ & ~0x80000000);
    notifyGuideTime_ = 0L;
  }

  public static final int CITY_NAME_FIELD_NUMBER = 72;
  private java.lang.String cityName_;
  /**
   * <code>string city_name = 72;</code>
   * @return Whether the cityName field is set.
   */
  public boolean hasCityName() {
    return ((bitField2_ & 0x00000001) != 0);
  }
  /**
   * <code>string city_name = 72;</code>
   * @return The cityName.
   */
  public java.lang.String getCityName() {
    return cityName_;
  }
  /**
   * <code>string city_name = 72;</code>
   * @return The bytes for cityName.
   */
  public com.google.protobuf.ByteString
      getCityNameBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(cityName_);
  }
  /**
   * <code>string city_name = 72;</code>
   * @param value The cityName to set.
   */
  private void setCityName(
      java.lang.String value) {
    java.util.Objects.requireNonNull(value);
    bitField2_ |= 0x00000001;
    cityName_ = value;
  }
  /**
   * <code>string city_name = 72;</code>
   */
  private void clearCityName() {
    bitField2_ = (bitField2_ & ~0x00000001);
    cityName_ = getDefaultInstance().getCityName();
  }
  /**
   * <code>string city_name = 72;</code>
   * @param value The bytes for cityName to set.
   */
  private void setCityNameBytes(
      com.google.protobuf.ByteString value) {
    cityName_ = value.toStringUtf8();
    bitField2_ |= 0x00000001;
  }

  public static final int COUNTRY_CODE_FIELD_NUMBER = 73;
  private java.lang.String countryCode_;
  /**
   * <code>string country_code = 73;</code>
   * @return Whether the countryCode field is set.
   */
  public boolean hasCountryCode() {
    return ((bitField2_ & 0x00000002) != 0);
  }
  /**
   * <code>string country_code = 73;</code>
   * @return The countryCode.
   */
  public java.lang.String getCountryCode() {
    return countryCode_;
  }
  /**
   * <code>string country_code = 73;</code>
   * @return The bytes for countryCode.
   */
  public com.google.protobuf.ByteString
      getCountryCodeBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(countryCode_);
  }
  /**
   * <code>string country_code = 73;</code>
   * @param value The countryCode to set.
   */
  private void setCountryCode(
      java.lang.String value) {
    java.util.Objects.requireNonNull(value);
    bitField2_ |= 0x00000002;
    countryCode_ = value;
  }
  /**
   * <code>string country_code = 73;</code>
   */
  private void clearCountryCode() {
    bitField2_ = (bitField2_ & ~0x00000002);
    countryCode_ = getDefaultInstance().getCountryCode();
  }
  /**
   * <code>string country_code = 73;</code>
   * @param value The bytes for countryCode to set.
   */
  private void setCountryCodeBytes(
      com.google.protobuf.ByteString value) {
    countryCode_ = value.toStringUtf8();
    bitField2_ |= 0x00000002;
  }

  public static final int LOCATION_KEY_FIELD_NUMBER = 74;
  private java.lang.String locationKey_;
  /**
   * <code>string location_key = 74;</code>
   * @return Whether the locationKey field is set.
   */
  public boolean hasLocationKey() {
    return ((bitField2_ & 0x00000004) != 0);
  }
  /**
   * <code>string location_key = 74;</code>
   * @return The locationKey.
   */
  public java.lang.String getLocationKey() {
    return locationKey_;
  }
  /**
   * <code>string location_key = 74;</code>
   * @return The bytes for locationKey.
   */
  public com.google.protobuf.ByteString
      getLocationKeyBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(locationKey_);
  }
  /**
   * <code>string location_key = 74;</code>
   * @param value The locationKey to set.
   */
  private void setLocationKey(
      java.lang.String value) {
    java.util.Objects.requireNonNull(value);
    bitField2_ |= 0x00000004;
    locationKey_ = value;
  }
  /**
   * <code>string location_key = 74;</code>
   */
  private void clearLocationKey() {
    bitField2_ = (bitField2_ & ~0x00000004);
    locationKey_ = getDefaultInstance().getLocationKey();
  }
  /**
   * <code>string location_key = 74;</code>
   * @param value The bytes for locationKey to set.
   */
  private void setLocationKeyBytes(
      com.google.protobuf.ByteString value) {
    locationKey_ = value.toStringUtf8();
    bitField2_ |= 0x00000004;
  }

  public static final int LONGITUDE_FIELD_NUMBER = 75;
  private double longitude_;
  /**
   * <code>double longitude = 75;</code>
   * @return Whether the longitude field is set.
   */
  public boolean hasLongitude() {
    return ((bitField2_ & 0x00000008) != 0);
  }
  /**
   * <code>double longitude = 75;</code>
   * @return The longitude.
   */
  public double getLongitude() {
    return longitude_;
  }
  /**
   * <code>double longitude = 75;</code>
   * @param value The longitude to set.
   */
  private void setLongitude(double value) {
    bitField2_ |= 0x00000008;
    longitude_ = value;
  }
  /**
   * <code>double longitude = 75;</code>
   */
  private void clearLongitude() {
    bitField2_ = (bitField2_ & ~0x00000008);
    longitude_ = 0D;
  }

  public static final int LATITUDE_FIELD_NUMBER = 76;
  private double latitude_;
  /**
   * <code>double latitude = 76;</code>
   * @return Whether the latitude field is set.
   */
  public boolean hasLatitude() {
    return ((bitField2_ & 0x00000010) != 0);
  }
  /**
   * <code>double latitude = 76;</code>
   * @return The latitude.
   */
  public double getLatitude() {
    return latitude_;
  }
  /**
   * <code>double latitude = 76;</code>
   * @param value The latitude to set.
   */
  private void setLatitude(double value) {
    bitField2_ |= 0x00000010;
    latitude_ = value;
  }
  /**
   * <code>double latitude = 76;</code>
   */
  private void clearLatitude() {
    bitField2_ = (bitField2_ & ~0x00000010);
    latitude_ = 0D;
  }

  public static final int FORTUNE_REMINDER_STATUS_FIELD_NUMBER = 77;
  private boolean fortuneReminderStatus_ = true;
  /**
   * <code>bool fortune_reminder_status = 77;</code>
   * @return Whether the fortuneReminderStatus field is set.
   */
  public boolean hasFortuneReminderStatus() {
    return ((bitField2_ & 0x00000020) != 0);
  }
  /**
   * <code>bool fortune_reminder_status = 77;</code>
   * @return The fortuneReminderStatus.
   */
  public boolean getFortuneReminderStatus() {
    return fortuneReminderStatus_;
  }
  /**
   * <code>bool fortune_reminder_status = 77;</code>
   * @param value The fortuneReminderStatus to set.
   */
  private void setFortuneReminderStatus(boolean value) {
    bitField2_ |= 0x00000020;
    fortuneReminderStatus_ = value;
  }
  /**
   * <code>bool fortune_reminder_status = 77;</code>
   */
  private void clearFortuneReminderStatus() {
    bitField2_ = (bitField2_ & ~0x00000020);
    fortuneReminderStatus_ = true;
  }

  public static final int WEATHER_REMINDER_STATUS_FIELD_NUMBER = 78;
  private boolean weatherReminderStatus_ = true;
  /**
   * <code>bool weather_reminder_status = 78;</code>
   * @return Whether the weatherReminderStatus field is set.
   */
  public boolean hasWeatherReminderStatus() {
    return ((bitField2_ & 0x00000040) != 0);
  }
  /**
   * <code>bool weather_reminder_status = 78;</code>
   * @return The weatherReminderStatus.
   */
  public boolean getWeatherReminderStatus() {
    return weatherReminderStatus_;
  }
  /**
   * <code>bool weather_reminder_status = 78;</code>
   * @param value The weatherReminderStatus to set.
   */
  private void setWeatherReminderStatus(boolean value) {
    bitField2_ |= 0x00000040;
    weatherReminderStatus_ = value;
  }
  /**
   * <code>bool weather_reminder_status = 78;</code>
   */
  private void clearWeatherReminderStatus() {
    bitField2_ = (bitField2_ & ~0x00000040);
    weatherReminderStatus_ = true;
  }

  public static final int WEATHER_LAST_PUSH_TIME_FIELD_NUMBER = 79;
  private long weatherLastPushTime_;
  /**
   * <code>int64 weather_last_push_time = 79;</code>
   * @return Whether the weatherLastPushTime field is set.
   */
  public boolean hasWeatherLastPushTime() {
    return ((bitField2_ & 0x00000080) != 0);
  }
  /**
   * <code>int64 weather_last_push_time = 79;</code>
   * @return The weatherLastPushTime.
   */
  public long getWeatherLastPushTime() {
    return weatherLastPushTime_;
  }
  /**
   * <code>int64 weather_last_push_time = 79;</code>
   * @param value The weatherLastPushTime to set.
   */
  private void setWeatherLastPushTime(long value) {
    bitField2_ |= 0x00000080;
    weatherLastPushTime_ = value;
  }
  /**
   * <code>int64 weather_last_push_time = 79;</code>
   */
  private void clearWeatherLastPushTime() {
    bitField2_ = (bitField2_ & ~0x00000080);
    weatherLastPushTime_ = 0L;
  }

  public static final int FORTUNE_LAST_PUSH_TIME_FIELD_NUMBER = 80;
  private long fortuneLastPushTime_;
  /**
   * <code>int64 fortune_last_push_time = 80;</code>
   * @return Whether the fortuneLastPushTime field is set.
   */
  public boolean hasFortuneLastPushTime() {
    return ((bitField2_ & 0x00000100) != 0);
  }
  /**
   * <code>int64 fortune_last_push_time = 80;</code>
   * @return The fortuneLastPushTime.
   */
  public long getFortuneLastPushTime() {
    return fortuneLastPushTime_;
  }
  /**
   * <code>int64 fortune_last_push_time = 80;</code>
   * @param value The fortuneLastPushTime to set.
   */
  private void setFortuneLastPushTime(long value) {
    bitField2_ |= 0x00000100;
    fortuneLastPushTime_ = value;
  }
  /**
   * <code>int64 fortune_last_push_time = 80;</code>
   */
  private void clearFortuneLastPushTime() {
    bitField2_ = (bitField2_ & ~0x00000100);
    fortuneLastPushTime_ = 0L;
  }

  public static final int ENVIRONMENT_CODE_FIELD_NUMBER = 81;
  private int environmentCode_ = -2;
  /**
   * <code>int32 environment_code = 81;</code>
   * @return Whether the environmentCode field is set.
   */
  public boolean hasEnvironmentCode() {
    return ((bitField2_ & 0x00000200) != 0);
  }
  /**
   * <code>int32 environment_code = 81;</code>
   * @return The environmentCode.
   */
  public int getEnvironmentCode() {
    return environmentCode_;
  }
  /**
   * <code>int32 environment_code = 81;</code>
   * @param value The environmentCode to set.
   */
  public final void setEnvironmentCode(int value) {
    bitField2_ |= 0x00000200;
    environmentCode_ = value;
  }
  /**
   * <code>int32 environment_code = 81;</code>
   */
  private void clearEnvironmentCode() {
    bitField2_ = (bitField2_ & ~0x00000200);
    environmentCode_ = -2;
  }

  public static Config parseFrom(
      java.nio.ByteBuffer data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static Config parseFrom(
      java.nio.ByteBuffer data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static Config parseFrom(
      com.google.protobuf.ByteString data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static Config parseFrom(
      com.google.protobuf.ByteString data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static Config parseFrom(byte[] data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static Config parseFrom(
      byte[] data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static Config parseFrom(java.io.InputStream input)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static Config parseFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static Config parseDelimitedFrom(java.io.InputStream input)
      throws java.io.IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static Config parseDelimitedFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return parseDelimitedFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static Config parseFrom(
      com.google.protobuf.CodedInputStream input)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static Config parseFrom(
      com.google.protobuf.CodedInputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Builder newBuilder() {
    return DEFAULT_INSTANCE.createBuilder();
  }
  public static Builder newBuilder(Config prototype) {
    return DEFAULT_INSTANCE.createBuilder(prototype);
  }

  public static final class Builder extends
      com.google.protobuf.GeneratedMessageLite.Builder<
        Config, Builder> implements
      MessageLiteOrBuilder {
    public Builder() {
      super(DEFAULT_INSTANCE);
    }
    public final boolean getRateStatus() {
      return instance.getRateStatus();
    }
    public final void setRateStatus(boolean value) {
      copyOnWrite();
      instance.setRateStatus(value);
    }
    public final int getRateShowDate() {
      return instance.getRateShowDate();
    }
    public final void setRateShowDate(int value) {
      copyOnWrite();
      instance.setRateShowDate(value);
    }
    public final boolean getChargingReminderStatus() {
      return instance.getChargingReminderStatus();
    }
    public final void setChargingReminderStatus(boolean value) {
      copyOnWrite();
      instance.setChargingReminderStatus(value);
    }
    public final boolean getChargingReportReminderStatus() {
      return instance.getChargingReportReminderStatus();
    }
    public final void setChargingReportReminderStatus(boolean value) {
      copyOnWrite();
      instance.setChargingReportReminderStatus(value);
    }
    public final boolean getLowBatteryReminderStatus() {
      return instance.getLowBatteryReminderStatus();
    }
    public final void setLowBatteryReminderStatus(boolean value) {
      copyOnWrite();
      instance.setLowBatteryReminderStatus(value);
    }
    public final boolean getInstallReminderStatus() {
      return instance.getInstallReminderStatus();
    }
    public final void setInstallReminderStatus(boolean value) {
      copyOnWrite();
      instance.setInstallReminderStatus(value);
    }
    public final boolean getUninstallReminderStatus() {
      return instance.getUninstallReminderStatus();
    }
    public final void setUninstallReminderStatus(boolean value) {
      copyOnWrite();
      instance.setUninstallReminderStatus(value);
    }
    public final boolean getJunkReminderStatus() {
      return instance.getJunkReminderStatus();
    }
    public final void setJunkReminderStatus(boolean value) {
      copyOnWrite();
      instance.setJunkReminderStatus(value);
    }
    public final boolean getBoosterReminderStatus() {
      return instance.getBoosterReminderStatus();
    }
    public final void setBoosterReminderStatus(boolean value) {
      copyOnWrite();
      instance.setBoosterReminderStatus(value);
    }
    public final boolean getBatteryReminderStatus() {
      return instance.getBatteryReminderStatus();
    }
    public final void setBatteryReminderStatus(boolean value) {
      copyOnWrite();
      instance.setBatteryReminderStatus(value);
    }
    public final boolean getPrivacyStatus() {
      return instance.getPrivacyStatus();
    }
    public final void setPrivacyStatus(boolean value) {
      copyOnWrite();
      instance.setPrivacyStatus(value);
    }
    public final boolean getJunkPermissionStatus() {
      return instance.getJunkPermissionStatus();
    }
    public final void setJunkPermissionStatus(boolean value) {
      copyOnWrite();
      instance.setJunkPermissionStatus(value);
    }
    public final long getJunkLastUseTime() {
      return instance.getJunkLastUseTime();
    }
    public final void setJunkLastUseTime(long value) {
      copyOnWrite();
      instance.setJunkLastUseTime(value);
    }
    public final long getBoostLastUseTime() {
      return instance.getBoostLastUseTime();
    }
    public final void setBoostLastUseTime(long value) {
      copyOnWrite();
      instance.setBoostLastUseTime(value);
    }
    public final long getSafeLastUseTime() {
      return instance.getSafeLastUseTime();
    }
    public final void setSafeLastUseTime(long value) {
      copyOnWrite();
      instance.setSafeLastUseTime(value);
    }
    public final long getBatteryLastUseTime() {
      return instance.getBatteryLastUseTime();
    }
    public final void setBatteryLastUseTime(long value) {
      copyOnWrite();
      instance.setBatteryLastUseTime(value);
    }
    public final long getSpeedTestLastUseTime() {
      return instance.getSpeedTestLastUseTime();
    }
    public final void setSpeedTestLastUseTime(long value) {
      copyOnWrite();
      instance.setSpeedTestLastUseTime(value);
    }
    public final long getInstallPopLastPushTime() {
      return instance.getInstallPopLastPushTime();
    }
    public final void setInstallPopLastPushTime(long value) {
      copyOnWrite();
      instance.setInstallPopLastPushTime(value);
    }
    public final long getUninstallPopLastPushTime() {
      return instance.getUninstallPopLastPushTime();
    }
    public final void setUninstallPopLastPushTime(long value) {
      copyOnWrite();
      instance.setUninstallPopLastPushTime(value);
    }
    public final long getChargingTime() {
      return instance.getChargingTime();
    }
    public final void setChargingTime(long value) {
      copyOnWrite();
      instance.setChargingTime(value);
    }
    public final java.lang.String getFunPopLastPushType() {
      return instance.getFunPopLastPushType();
    }
    public final void setFunPopLastPushType(java.lang.String value) {
      copyOnWrite();
      instance.setFunPopLastPushType(value);
    }
    public final long getFunPopLastPushTime() {
      return instance.getFunPopLastPushTime();
    }
    public final void setFunPopLastPushTime(long value) {
      copyOnWrite();
      instance.setFunPopLastPushTime(value);
    }
    public final int getFunPopPushCount() {
      return instance.getFunPopPushCount();
    }
    public final void setFunPopPushCount(int value) {
      copyOnWrite();
      instance.setFunPopPushCount(value);
    }
    public final long getFunPopPushInterval() {
      return instance.getFunPopPushInterval();
    }
    public final void setFunPopPushInterval(long value) {
      copyOnWrite();
      instance.setFunPopPushInterval(value);
    }
    public final long getLongTimePopLastPushTime() {
      return instance.getLongTimePopLastPushTime();
    }
    public final void setLongTimePopLastPushTime(long value) {
      copyOnWrite();
      instance.setLongTimePopLastPushTime(value);
    }
    public final long getLongTimePopPushInterval() {
      return instance.getLongTimePopPushInterval();
    }
    public final void setLongTimePopPushInterval(long value) {
      copyOnWrite();
      instance.setLongTimePopPushInterval(value);
    }
    public final int getLongTimePopPushCount() {
      return instance.getLongTimePopPushCount();
    }
    public final void setLongTimePopPushCount(int value) {
      copyOnWrite();
      instance.setLongTimePopPushCount(value);
    }
    public final int getLockDate() {
      return instance.getLockDate();
    }
    public final void setLockDate(int value) {
      copyOnWrite();
      instance.setLockDate(value);
    }
    public final int getFunPopCloseCount() {
      return instance.getFunPopCloseCount();
    }
    public final void setFunPopCloseCount(int value) {
      copyOnWrite();
      instance.setFunPopCloseCount(value);
    }
    public final boolean getNewUserActiveStatus() {
      return instance.getNewUserActiveStatus();
    }
    public final void setNewUserActiveStatus(boolean value) {
      copyOnWrite();
      instance.setNewUserActiveStatus(value);
    }
    public final java.lang.String getNotBlockAppList() {
      return instance.getNotBlockAppList();
    }
    public final void setNotBlockAppList(java.lang.String value) {
      copyOnWrite();
      instance.setNotBlockAppList(value);
    }
    public final long getAdNoRequestTime() {
      return instance.getAdNoRequestTime();
    }
    public final void setAdNoRequestTime(long value) {
      copyOnWrite();
      instance.setAdNoRequestTime(value);
    }
    public final boolean getLowBatteryStatusStageOne() {
      return instance.getLowBatteryStatusStageOne();
    }
    public final void setLowBatteryStatusStageOne(boolean value) {
      copyOnWrite();
      instance.setLowBatteryStatusStageOne(value);
    }
    public final boolean getLowBatteryStatusStageTwo() {
      return instance.getLowBatteryStatusStageTwo();
    }
    public final void setLowBatteryStatusStageTwo(boolean value) {
      copyOnWrite();
      instance.setLowBatteryStatusStageTwo(value);
    }
    public final long getAppInstallTime() {
      return instance.getAppInstallTime();
    }
    public final void setAppInstallTime(long value) {
      copyOnWrite();
      instance.setAppInstallTime(value);
    }
    public final boolean getLongTimeStatus() {
      return instance.getLongTimeStatus();
    }
    public final void setLongTimeStatus(boolean value) {
      copyOnWrite();
      instance.setLongTimeStatus(value);
    }
    public final long getNoRequestTime() {
      return instance.getNoRequestTime();
    }
    public final void setNoRequestTime(long value) {
      copyOnWrite();
      instance.setNoRequestTime(value);
    }
    public final java.lang.String getUserId() {
      return instance.getUserId();
    }
    public final void setUserId(java.lang.String value) {
      copyOnWrite();
      instance.setUserId(value);
    }
    public final int getAdLimit() {
      return instance.getAdLimit();
    }
    public final void setAdLimit(int value) {
      copyOnWrite();
      instance.setAdLimit(value);
    }
    public final java.lang.String getGaid() {
      return instance.getGaid();
    }
    public final void setGaid(java.lang.String value) {
      copyOnWrite();
      instance.setGaid(value);
    }
    public final java.lang.String getSrc() {
      return instance.getSrc();
    }
    public final void setSrc(java.lang.String value) {
      copyOnWrite();
      instance.setSrc(value);
    }
    public final java.lang.String getSubSrc() {
      return instance.getSubSrc();
    }
    public final void setSubSrc(java.lang.String value) {
      copyOnWrite();
      instance.setSubSrc(value);
    }
    public final boolean getNewInstallStatus() {
      return instance.getNewInstallStatus();
    }
    public final void setNewInstallStatus(boolean value) {
      copyOnWrite();
      instance.setNewInstallStatus(value);
    }
    public final boolean getGpAttrStatus() {
      return instance.getGpAttrStatus();
    }
    public final void setGpAttrStatus(boolean value) {
      copyOnWrite();
      instance.setGpAttrStatus(value);
    }
    public final boolean getFbAttrStatus() {
      return instance.getFbAttrStatus();
    }
    public final void setFbAttrStatus(boolean value) {
      copyOnWrite();
      instance.setFbAttrStatus(value);
    }
    public final float getAccu() {
      return instance.getAccu();
    }
    public final void setAccu(float value) {
      copyOnWrite();
      instance.setAccu(value);
    }
    public final int getLimitDate() {
      return instance.getLimitDate();
    }
    public final void setLimitDate(int value) {
      copyOnWrite();
      instance.setLimitDate(value);
    }
    public final long getFirebaseFetchTime() {
      return instance.getFirebaseFetchTime();
    }
    public final void setFirebaseFetchTime(long value) {
      copyOnWrite();
      instance.setFirebaseFetchTime(value);
    }
    public final long getSpeakerLastUseTime() {
      return instance.getSpeakerLastUseTime();
    }
    public final void setSpeakerLastUseTime(long value) {
      copyOnWrite();
      instance.setSpeakerLastUseTime(value);
    }
    public final long getCompressLastUseTime() {
      return instance.getCompressLastUseTime();
    }
    public final void setCompressLastUseTime(long value) {
      copyOnWrite();
      instance.setCompressLastUseTime(value);
    }
    public final int getPhotoSortBy() {
      return instance.getPhotoSortBy();
    }
    public final void setPhotoSortBy(int value) {
      copyOnWrite();
      instance.setPhotoSortBy(value);
    }
    public final boolean getLargeFileReminderStatus() {
      return instance.getLargeFileReminderStatus();
    }
    public final void setLargeFileReminderStatus(boolean value) {
      copyOnWrite();
      instance.setLargeFileReminderStatus(value);
    }
    public final boolean getSpeakerCleanerReminderStatus() {
      return instance.getSpeakerCleanerReminderStatus();
    }
    public final void setSpeakerCleanerReminderStatus(boolean value) {
      copyOnWrite();
      instance.setSpeakerCleanerReminderStatus(value);
    }
    public final boolean getPhotoCompressReminderStatus() {
      return instance.getPhotoCompressReminderStatus();
    }
    public final void setPhotoCompressReminderStatus(boolean value) {
      copyOnWrite();
      instance.setPhotoCompressReminderStatus(value);
    }
    public final boolean getReachVirusStatus() {
      return instance.getReachVirusStatus();
    }
    public final void setReachVirusStatus(boolean value) {
      copyOnWrite();
      instance.setReachVirusStatus(value);
    }
    public final int getVirusScanCount() {
      return instance.getVirusScanCount();
    }
    public final void setVirusScanCount(int value) {
      copyOnWrite();
      instance.setVirusScanCount(value);
    }
    public final int getVirusScanDate() {
      return instance.getVirusScanDate();
    }
    public final void setVirusScanDate(int value) {
      copyOnWrite();
      instance.setVirusScanDate(value);
    }
    public final boolean getSecurityReminderStatus() {
      return instance.getSecurityReminderStatus();
    }
    public final void setSecurityReminderStatus(boolean value) {
      copyOnWrite();
      instance.setSecurityReminderStatus(value);
    }
    public final long getAppLastPushTime() {
      return instance.getAppLastPushTime();
    }
    public final void setAppLastPushTime(long value) {
      copyOnWrite();
      instance.setAppLastPushTime(value);
    }
    public final int getAppPushCount() {
      return instance.getAppPushCount();
    }
    public final void setAppPushCount(int value) {
      copyOnWrite();
      instance.setAppPushCount(value);
    }
    public final long getChargeLastPushTime() {
      return instance.getChargeLastPushTime();
    }
    public final void setChargeLastPushTime(long value) {
      copyOnWrite();
      instance.setChargeLastPushTime(value);
    }
    public final int getChargePushCount() {
      return instance.getChargePushCount();
    }
    public final void setChargePushCount(int value) {
      copyOnWrite();
      instance.setChargePushCount(value);
    }
    public final double getNewAccu() {
      return instance.getNewAccu();
    }
    public final void setNewAccu(double value) {
      copyOnWrite();
      instance.setNewAccu(value);
    }
    public final long getNotifyGuideTime() {
      return instance.getNotifyGuideTime();
    }
    public final void setNotifyGuideTime(long value) {
      copyOnWrite();
      instance.setNotifyGuideTime(value);
    }
    public final java.lang.String getCityName() {
      return instance.getCityName();
    }
    public final void setCityName(java.lang.String value) {
      copyOnWrite();
      instance.setCityName(value);
    }
    public final java.lang.String getCountryCode() {
      return instance.getCountryCode();
    }
    public final void setCountryCode(java.lang.String value) {
      copyOnWrite();
      instance.setCountryCode(value);
    }
    public final java.lang.String getLocationKey() {
      return instance.getLocationKey();
    }
    public final void setLocationKey(java.lang.String value) {
      copyOnWrite();
      instance.setLocationKey(value);
    }
    public final double getLongitude() {
      return instance.getLongitude();
    }
    public final void setLongitude(double value) {
      copyOnWrite();
      instance.setLongitude(value);
    }
    public final double getLatitude() {
      return instance.getLatitude();
    }
    public final void setLatitude(double value) {
      copyOnWrite();
      instance.setLatitude(value);
    }
    public final boolean getFortuneReminderStatus() {
      return instance.getFortuneReminderStatus();
    }
    public final void setFortuneReminderStatus(boolean value) {
      copyOnWrite();
      instance.setFortuneReminderStatus(value);
    }
    public final boolean getWeatherReminderStatus() {
      return instance.getWeatherReminderStatus();
    }
    public final void setWeatherReminderStatus(boolean value) {
      copyOnWrite();
      instance.setWeatherReminderStatus(value);
    }
    public final long getWeatherLastPushTime() {
      return instance.getWeatherLastPushTime();
    }
    public final void setWeatherLastPushTime(long value) {
      copyOnWrite();
      instance.setWeatherLastPushTime(value);
    }
    public final long getFortuneLastPushTime() {
      return instance.getFortuneLastPushTime();
    }
    public final void setFortuneLastPushTime(long value) {
      copyOnWrite();
      instance.setFortuneLastPushTime(value);
    }
    public final int getEnvironmentCode() {
      return instance.getEnvironmentCode();
    }
    public final void setEnvironmentCode(int value) {
      copyOnWrite();
      instance.setEnvironmentCode(value);
    }
    public final void clearAccu() {
      copyOnWrite();
      instance.clearAccu();
    }
    public final void clearNewAccu() {
      copyOnWrite();
      instance.clearNewAccu();
    }
    public final void clearLimitConfig() {
      copyOnWrite();
      instance.getMutableLimitConfigMap().clear();
    }
    public final void putLimitConfig(java.lang.String key, int value) {
      copyOnWrite();
      instance.getMutableLimitConfigMap().put(key, value);
    }


    /**
     * Marks the junk permission as granted.
     *
     * @return This builder for chaining.
     */
    public final Builder grantJunkPermission() {
      copyOnWrite();
      ((Config) instance).setJunkPermissionStatus(true);
      return this;
    }
  }
  @java.lang.Override
  @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
  public final java.lang.Object dynamicMethod(
      com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
      java.lang.Object arg0, java.lang.Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new Config();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[]{
            StringDecoder.decodeString(""),
            StringDecoder.decodeString(""),
            StringDecoder.decodeString(""),
            StringDecoder.decodeString(""),
            StringDecoder.decodeString(""),
            StringDecoder.decodeString(""),
            StringDecoder.decodeString(""),
            StringDecoder.decodeString(""),
            StringDecoder.decodeString(""),
            StringDecoder.decodeString(""),
            StringDecoder.decodeString(""),
            StringDecoder.decodeString(""),
            StringDecoder.decodeString(""),
            StringDecoder.decodeString(""),
            StringDecoder.decodeString(""),
            StringDecoder.decodeString(""),
            StringDecoder.decodeString(""),
            StringDecoder.decodeString(""),
            StringDecoder.decodeString(""),
            StringDecoder.decodeString(""),
            StringDecoder.decodeString(""),
            StringDecoder.decodeString(""),
            StringDecoder.decodeString(""),
            StringDecoder.decodeString(""),
            StringDecoder.decodeString(""),
            StringDecoder.decodeString(""),
            StringDecoder.decodeString(""),
            StringDecoder.decodeString(""),
            StringDecoder.decodeString(""),
            StringDecoder.decodeString(""),
            StringDecoder.decodeString(""),
            StringDecoder.decodeString(""),
            StringDecoder.decodeString(""),
            StringDecoder.decodeString(""),
            StringDecoder.decodeString(""),
            StringDecoder.decodeString(""),
            StringDecoder.decodeString(""),
            StringDecoder.decodeString(""),
            StringDecoder.decodeString(""),
            StringDecoder.decodeString(""),
            StringDecoder.decodeString(""),
            StringDecoder.decodeString(""),
            StringDecoder.decodeString(""),
            StringDecoder.decodeString(""),
            StringDecoder.decodeString(""),
            StringDecoder.decodeString(""),
            StringDecoder.decodeString(""),
            StringDecoder.decodeString(""),
            StringDecoder.decodeString(""),
            StringDecoder.decodeString(""),
            Config.LimitConfigDefaults.limitConfigDefaultEntry,
            StringDecoder.decodeString(""),
            StringDecoder.decodeString(""),
            StringDecoder.decodeString(""),
            StringDecoder.decodeString(""),
            StringDecoder.decodeString(""),
            StringDecoder.decodeString(""),
            StringDecoder.decodeString(""),
            StringDecoder.decodeString(""),
            StringDecoder.decodeString(""),
            StringDecoder.decodeString(""),
            StringDecoder.decodeString(""),
            StringDecoder.decodeString(""),
            StringDecoder.decodeString(""),
            StringDecoder.decodeString(""),
            StringDecoder.decodeString(""),
            StringDecoder.decodeString(""),
            StringDecoder.decodeString(""),
            StringDecoder.decodeString(""),
            StringDecoder.decodeString(""),
            StringDecoder.decodeString(""),
            StringDecoder.decodeString(""),
            StringDecoder.decodeString(""),
            StringDecoder.decodeString(""),
            StringDecoder.decodeString(""),
            StringDecoder.decodeString(""),
            StringDecoder.decodeString(""),
            StringDecoder.decodeString(""),
            StringDecoder.decodeString("")};
          String info = StringDecoder.decodeString(
            ""
        );
        return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        Parser<Config> parser = PARSER;
        if (parser == null) {
          synchronized (Config.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new com.google.protobuf.GeneratedMessageLite.DefaultInstanceBasedParser<Config>(DEFAULT_INSTANCE);
              PARSER = parser;
            }
          }
        }
        return parser;
      }
      case GET_MEMOIZED_IS_INITIALIZED: {
        return (byte) 1;
      }
      case SET_MEMOIZED_IS_INITIALIZED: {
        return null;
      }
    }
    throw new UnsupportedOperationException();
  }


  private static final Config DEFAULT_INSTANCE;
  static {
    Config defaultInstance = new Config();
    DEFAULT_INSTANCE = defaultInstance;
    com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
      Config.class, defaultInstance);
  }

  public static Config getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile Parser<Config> PARSER;

  public static Parser<Config> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}
