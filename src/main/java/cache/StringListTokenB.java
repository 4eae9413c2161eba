package cache;

import java.util.List;

import typeinfo.TypeCapture;

public final class StringListTokenB extends TypeCapture<List<? extends String>> {
}
