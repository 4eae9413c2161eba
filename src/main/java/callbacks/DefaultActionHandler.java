package callbacks;

import androidx.annotation.Nullable;

import Scopes.NetworkGate;

import app.strings.ReflectHelper;

public final class DefaultActionHandler implements ActionHandler {
    
    @Override
    public final void handle(@Nullable ResultCallback callback) {
        final NetworkGate connectionMonitor = NetworkGate.INSTANCE;
        ReflectHelper.decodeString("");
        connectionMonitor.setState(3);
    }
}
