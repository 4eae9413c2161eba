package cache;

import java.util.List;

import typeinfo.TypeCapture;

public final class StringListTokenA extends TypeCapture<List<? extends String>> {
}
