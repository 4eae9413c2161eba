// Stand-in for an AppLovin SDK internal class (not in this source): the members its callers use, no logic.
package com.applovin.impl.mediation;

import android.app.Activity;

import com.applovin.impl.fi;
import com.applovin.impl.ge;
import com.applovin.impl.zj;

public class MediationServiceImpl {
    public static void xxBTBnHvb(MediationServiceImpl service, g listener, String payload, MaxAdapterParametersImpl parameters, ge response, Activity activity, com.applovin.impl.mediation.ads.a.a_2 callback) {
    }

    public static void bHNnsrMrYxwzcvhZkZ(MediationServiceImpl service, fi payload, g listener, MaxAdapterParametersImpl parameters, zj response, Activity activity, g.c callback) {
    }

    public static void wcnrnB6thZwMZcnQBns(MediationServiceImpl service, ge response, com.applovin.impl.mediation.ads.a.a_2 callback, String value) {
    }
}
