package app.model;

import androidx.annotation.NonNull;

import app.model.Records.Group.Platform.RecordValue;
import app.model.TextFormat;

public final class EmptyRecord extends RecordValue {

    @Override
    @NonNull
    public void getSource() {
	}

    @Override
    public String toString() {
		return TextFormat.wrapValue("", new StringBuilder(), null, "");
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof RecordValue) {
            RecordValue that = (RecordValue) o;
            that.getSource();
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
		// A record holds no source value, so all records are equal and share one hash
		return 0;
    }

}
