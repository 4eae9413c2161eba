/*
 * Reports the end of a consent form to the owning client's callback. It sends FORM_ERROR with the
 * error when one is given, and FORM_DISMISSED with null otherwise. Both outcomes pass Boolean.TRUE
 * as the second argument.
 */
package consent.ump;

import com.telvatro.phoneclean.core.ump.UMPClient;
import com.google.android.ump.ConsentForm;
import com.google.android.ump.FormError;

public final class ConsentDismissListener implements ConsentForm.OnConsentFormDismissedListener {
    public final UMPClient host;

    public ConsentDismissListener(UMPClient host) {
        this.host = host;
    }

    @Override // com.google.android.ump.ConsentForm.OnConsentFormDismissedListener
    public final void onConsentFormDismissed(FormError error) {
        UMPClient client = this.host;
        if (error != null) {
            client.callback.onResult(UMPClient.Result.FORM_ERROR, Boolean.TRUE, error);
        } else {
            client.callback.onResult(UMPClient.Result.FORM_DISMISSED, Boolean.TRUE, null);
        }
    }
}
