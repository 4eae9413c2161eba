// Stand-in for the profile installer's device profile writer (its diagnostics callback is private in the served library).
package androidx.profileinstaller;

public final class sYMYNjZsjrNBYEcTsvs6_2 {
    public final ProfileInstaller.DiagnosticsCallback HhNEnHBkMQxkvhrYHMMMcEY;

    public sYMYNjZsjrNBYEcTsvs6_2(ProfileInstaller.DiagnosticsCallback diagnostics) {
        this.HhNEnHBkMQxkvhrYHMMMcEY = diagnostics;
    }
}
