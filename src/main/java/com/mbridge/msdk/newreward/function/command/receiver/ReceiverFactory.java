/*
 * Hands out receiver objects for command types in four families: show receivers, keyed receivers,
 * concrete receivers and command receivers. Most types get a new instance on every call.
 * FOREGROUND and CLICK receivers are kept in one map keyed by command type, and keyed receivers in
 * a second map keyed by ad unit id, so repeated calls return the same object until a remove method
 * drops it. Because the factory is a single shared instance from getInstance, both caches are
 * shared by every caller. A type that a method does not handle yields null, cast unchecked to the
 * caller's T.
 */
package com.mbridge.msdk.newreward.function.command.receiver;

import android.text.TextUtils;

import com.mbridge.msdk.newreward.function.command.CommandType;
import com.mbridge.msdk.newreward.function.command.receiver.concretereceiver.ActivityStartHelper;
import com.mbridge.msdk.newreward.function.command.receiver.concretereceiver.ClickReceiver;
import com.mbridge.msdk.newreward.function.command.receiver.concretereceiver.ClosePromptReceiver;
import com.mbridge.msdk.newreward.function.command.receiver.concretereceiver.ExitReceiver;
import com.mbridge.msdk.newreward.function.command.receiver.concretereceiver.PauseReceiver;
import com.mbridge.msdk.newreward.function.command.receiver.concretereceiver.ProgressReceiver;
import com.mbridge.msdk.newreward.function.command.receiver.concretereceiver.ResumeReceiver;
import com.mbridge.msdk.newreward.function.command.receiver.concretereceiver.ShowStartReceiver;
import com.mbridge.msdk.newreward.function.command.receiver.concretereceiver.TimeoutReceiver;
import com.mbridge.msdk.newreward.function.command.receiver.showreceiver.ChannelReceiver;
import com.mbridge.msdk.newreward.function.command.receiver.showreceiver.CloseReceiver;
import com.mbridge.msdk.newreward.function.command.receiver.showreceiver.DisplayReceiver;
import com.mbridge.msdk.newreward.function.command.receiver.showreceiver.EndReceiver;
import com.mbridge.msdk.newreward.function.command.receiver.showreceiver.FlowReceiver;
import com.mbridge.msdk.newreward.function.command.receiver.showreceiver.ForegroundCallback;
import com.mbridge.msdk.newreward.function.command.receiver.showreceiver.KeyedReceiver;
import com.mbridge.msdk.newreward.function.command.receiver.showreceiver.PlayReceiver;
import com.mbridge.msdk.newreward.function.command.receiver.showreceiver.SessionCallback;

import java.util.concurrent.ConcurrentHashMap;

/**
 * @Package: com.mbridge.msdk.newreward.function.command.receiver
 * @Description: 用于创建Receiver 的工厂类
 */
public class ReceiverFactory {
    //单一Receiver的缓存
    private ConcurrentHashMap<CommandType, Object> commandCache;
    /**
     * Volatile so that a thread reading a non-null value sees a fully built factory; the
     * double-checked locking in getInstance depends on this.
     */
    private static volatile ReceiverFactory instance;

    /**
     * Private, so getInstance is the only way to obtain a factory.
     */
    private ReceiverFactory() {
    }

    /**
     * The outer check skips the lock once the factory exists. The inner check stops two threads
     * that both saw null from each creating a factory and splitting the caches between them.
     */
    public static ReceiverFactory getInstance() {
        if (instance == null) {
            synchronized (ReceiverFactory.class) {
                if (instance == null) {
                    instance = new ReceiverFactory();
                }
            }
        }
        return instance;
    }

    /**
     * SESSION, CLOSE and DISPLAY give a fresh receiver on each call, and FOREGROUND gives the
     * cached one. Any other type returns null. T is inferred at the call site, so asking for the
     * wrong subtype fails with ClassCastException where the result is assigned, not here.
     */
    public final <T extends ShowReceiver> T getReceiver(CommandType commandType) {
        ShowReceiver commandReceiver = null;
        switch (commandType) {
            case SESSION:
                commandReceiver = new SessionCallback();
                break;
            case CLOSE:
                commandReceiver = new CloseReceiver();
                break;
            case DISPLAY:
                commandReceiver = new DisplayReceiver();
                break;
            case FOREGROUND:
                // The map is created on first use and is shared with the CLICK branch of
                // getCommandReceiver.
                if (commandCache == null) {
                    commandCache = new ConcurrentHashMap<>();
                }
                // If there is no entry, commandReceiver stays null and the next block creates one.
                // For example, the first FOREGROUND call creates and stores a receiver, and the
                // second call returns that same object.
                if (commandCache.containsKey(CommandType.FOREGROUND)) {
                    commandReceiver = (ForegroundCallback) commandCache.get(CommandType.FOREGROUND);
                }
                if (commandReceiver == null) {
                    commandReceiver = new ForegroundCallback();
                    // The stored receiver stays until removeCachedReceiver(FOREGROUND) is called,
                    // and the next request after that builds a new one.
                    commandCache.put(CommandType.FOREGROUND, commandReceiver);
                }
                break;
            default:
                break;
        }

        return (T) commandReceiver;
    }

    /**
     * Returns one KeyedReceiver per ad unit id, created on first request. Ids "a" and "b" get two
     * distinct receivers, and asking for "a" again returns the first one. Any type other than
     * KEYED returns null. adUnitId must not be null, because ConcurrentHashMap rejects null keys
     * with NullPointerException.
     */
    @SuppressWarnings("unchecked")
    public final <T extends ShowReceiver> T getKeyedReceiver(CommandType commandType, String adUnitId) {
        KeyedReceiver commandReceiver = null;
        if (commandType == CommandType.KEYED) {
            if (stringCache == null) {
                stringCache = new ConcurrentHashMap<>();
            }
            if (stringCache.containsKey(adUnitId)) {
                commandReceiver = (KeyedReceiver) stringCache.get(adUnitId);
            }
            if (commandReceiver == null) {
                commandReceiver = new KeyedReceiver();
                stringCache.put(adUnitId, commandReceiver);
            }
        }

        return (T) commandReceiver;
    }

    /**
     * 移除KeyedReceiver 缓存,如果缓存中没有,自动忽略
     *
     * @param adUnitId
     */
    public final void removeKeyedReceiver(String adUnitId) {
        // Null or empty ids are ignored, and so is the call if no keyed receiver was ever
        // requested.
        if (!TextUtils.isEmpty(adUnitId) && stringCache != null) {
            stringCache.remove(adUnitId);
        }
    }

    //按key缓存的KeyedReceiver
    private ConcurrentHashMap<String, Object> stringCache;

    /**
     * Matches on the ordinal position of the constant, not its name, so inserting or reordering
     * constants in CommandType changes which receiver each position yields. Every matched case
     * builds a new instance; unmatched positions return null.
     */
    @SuppressWarnings("unchecked")
    public final <T extends ConcreteReceiver> T getConcreteReceiver(CommandType commandType) {
        ConcreteReceiver commandReceiver = null;
        //按CommandType的序号匹配
        switch (commandType.ordinal()) {
            case 38:
                commandReceiver = new ExitReceiver();
                break;
            case 40:
                commandReceiver = new TimeoutReceiver();
                break;
            case 47:
                commandReceiver = new EndReceiver();
                break;
            case 41:
                commandReceiver = new ProgressReceiver();
                break;
            case 42:
                commandReceiver = new ResumeReceiver();
                break;
            case 33:
                commandReceiver = new PauseReceiver();
                break;
            case 4:
                commandReceiver = new PlayReceiver();
                break;
            default:
                break;
        }
        return (T) commandReceiver;
    }

    /**
     * CLICK is the only cached type here. Channel and flow types share one class each, which is
     * told its variant through the constructor.
     */
    @SuppressWarnings("unchecked")
    public final <T extends CommandReceiver> T getCommandReceiver(CommandType commandType) {
        CommandReceiver commandReceiver = null;
        switch (commandType) {
            case ACTIVITY_START:
                commandReceiver = new ActivityStartHelper();
                break;
            case CHANNEL_FIRST:
            case CHANNEL_SECOND:
            case CHANNEL_THIRD:
                // All three channel constants map to one class; the passed type is what tells
                // instances apart.
                commandReceiver = new ChannelReceiver(commandType);
                break;
            case SHOW_START:
                commandReceiver = new ShowStartReceiver();
                break;
            case CLICK:
                if (commandCache == null) {
                    commandCache = new ConcurrentHashMap<>();
                }
                // Same cache and lifetime as the FOREGROUND receiver. It is removed only through
                // removeCachedReceiver(CLICK).
                if (commandCache.containsKey(CommandType.CLICK)) {
                    commandReceiver = (CommandReceiver) commandCache.get(CommandType.CLICK);
                }
                if (commandReceiver == null) {
                    commandReceiver = new ClickReceiver();
                    commandCache.put(CommandType.CLICK, commandReceiver);
                }
                break;
            case CLOSE_PROMPT:
                commandReceiver = new ClosePromptReceiver();
                break;
            case FLOW_FIRST:
            case FLOW_SECOND:
                commandReceiver = new FlowReceiver(commandType);
                break;
            default:
                break;
        }
        return (T) commandReceiver;
    }

    /**
     * Only FOREGROUND and CLICK are ever stored in this map, so other types have nothing to
     * remove. A null type, or a map that was never created, makes the call do nothing.
     */
    public final void removeCachedReceiver(CommandType commandType) {
        if (commandType != null && null != commandCache) {
            commandCache.remove(commandType);
        }
    }
}
