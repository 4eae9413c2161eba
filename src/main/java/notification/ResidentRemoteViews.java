/*
 * Builds the resident notification layout and wires its three tap targets. The logo and junk taps
 * launch activities through createPendingIntent, while the light tap sends a broadcast to
 * FlashLightReception. The light icon's boolean property is set from the controller's torch state
 * at the moment the view is built.
 */
package notification;

import android.app.PendingIntent;
import android.content.Intent;
import android.widget.RemoteViews;

import com.telvatro.phoneclean.PhoneCleanFinderManagerPro;
import com.telvatro.phoneclean.R;
import com.telvatro.phoneclean.data.enums.ActionType;
import com.telvatro.phoneclean.data.enums.OperateSource;
import com.telvatro.phoneclean.general.factory.PendingIntentType;
import com.telvatro.phoneclean.remote.notify.receiver.FlashLightReception;
import com.telvatro.phoneclean.ui.splash.StartPageActivity;
import com.telvatro.phoneclean.ui.splash.UmpRouterActivity;
import com.telvatro.phoneclean.utils.JunkRouter;

import flashlight.FlashlightController;
import pendingintent.PendingIntentFactory;
import strings.StringDecoder;

public final class ResidentRemoteViews extends RemoteViews {
    
    /**
     * withHead picks between the two layouts. The first argument is the package name that
     * RemoteViews needs to inflate the layout.
     */
    public ResidentRemoteViews(boolean withHead) {
        super(StringDecoder.decodeString(""), withHead ? R.layout.remote_resident_head : R.layout.remote_resident);
        setOnClickPendingIntent(R.id.layout_logo,createPendingIntent(StartPageActivity.class, null));
        setOnClickPendingIntent(R.id.layout_junk, createPendingIntent(JunkRouter.Companion.getTargetClass(), ActionType.JUNK_CLEAN));
        Intent intent = new Intent(PhoneCleanFinderManagerPro.helper.getApplication(), FlashLightReception.class);
        intent.setAction(StringDecoder.decodeString(""));
        setOnClickPendingIntent(R.id.layout_light, PendingIntentFactory.instance.create(PhoneCleanFinderManagerPro.helper.getApplication(), PendingIntentType.BROADCAST, intent));
        String decodeString = StringDecoder.decodeString("");
        // The torch state is read only here, at construction.
        setBoolean(R.id.img_light, decodeString, FlashlightController.instance.torchOn);
    }

    /**
     * Only StartPageActivity is launched directly, and any other target goes through
     * UmpRouterActivity. The intent carries the target class name, the resident-notification
     * source and the action type as extras. For the logo tap, the action type is null.
     */
    public final PendingIntent createPendingIntent(Class<?> cls, ActionType actionType) {
        Class<?> activity;
        PhoneCleanFinderManagerPro.AppHelper helper = PhoneCleanFinderManagerPro.helper;
        if (StartPageActivity.class.getName().equals(cls.getName())) {
            activity = StartPageActivity.class;
        } else {
            activity = UmpRouterActivity.class;
        }
        Intent intent = new Intent(helper.getApplication(), activity).addFlags(268468224).putExtra(StringDecoder.decodeString(""), cls.getName()).putExtra(StringDecoder.decodeString(""), OperateSource.RESIDENT_NOTIFICATION).putExtra(StringDecoder.decodeString(""), actionType);
        return PendingIntentFactory.instance.create(helper.getApplication(), PendingIntentType.ACTIVITY, intent);
    }
}
